package fi.zalraria.clevercontraptions.demo.objects;

/**
 * Queued task that shatters the given glass when run.
 */
class RefreshTask implements Runnable
{

    final Glass glass;

    RefreshTask(Glass _glass)
    {
        glass = _glass;
    }

    @Override
    public void run()
    {
        glass.shatter();
    }
}
