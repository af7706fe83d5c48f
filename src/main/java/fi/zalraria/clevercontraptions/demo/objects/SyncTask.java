package fi.zalraria.clevercontraptions.demo.objects;

/**
 * Runs Balloon.pop, which spawns an arrow effect and destroys the balloon.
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
        outer.pop();

    }
}
