package fi.zalraria.clevercontraptions.demo.objects;

/**
 * Runs Crate.syncBody, which spawns an arrow effect and destroys the crate.
 */
class SyncTask implements Runnable
{

    final Crate outer;

    SyncTask(Crate crate)
    {
        outer = crate;
    }

    @Override
    public void run()
    {
        outer.syncBody();

    }
}
