package fi.zalraria.clevercontraptions.demo.objects;

/**
 * Wraps the crate's body sync so it can be queued and run later.
 */
class SpikesPopTask implements Runnable
{

    final Spikes spikes;
    private final Balloon crate;

    SpikesPopTask(Spikes _spikes, Balloon pBrick)
    {
        spikes = _spikes;
        crate = pBrick;
    }

    @Override
    public void run()
    {
        crate.pop();
    }
}
