/*
 * Captures a Spikes and a Balloon at construction; run() calls pop() on that balloon each time it
 * executes.
 */
package fi.zalraria.clevercontraptions.demo.objects;

/**
 * Wraps the balloon's pop so it can be queued and run later.
 */
class SpikesPopTask implements Runnable
{

    final Spikes spikes;
    private final Balloon balloon;

    SpikesPopTask(Spikes _spikes, Balloon pBalloon)
    {
        spikes = _spikes;
        balloon = pBalloon;
    }

    @Override
    public void run()
    {
        balloon.pop();
    }
}
