package fi.zalraria.clevercontraptions.demo.objects;

/**
 * Runs Balloon.syncBody, which spawns an arrow effect and destroys the crate.
 */
class SyncTask implements Runnable
{

    final Balloon outer;

    SyncTask(Balloon crate)
    {
        outer = crate;
    }

    @Override
    public void run()
    {
        outer.syncBody();

    }
}
