/*
 * Holds one Glass fixed at construction; every execution of run calls shatter on that glass once.
 */
package fi.zalraria.clevercontraptions.demo.objects;

/**
 * Queued task that shatters the given glass when run.
 */
class GlassShatterTask implements Runnable
{

    final Glass glass;

    GlassShatterTask(Glass _glass)
    {
        glass = _glass;
    }

    @Override
    public void run()
    {
        glass.shatter();
    }
}
