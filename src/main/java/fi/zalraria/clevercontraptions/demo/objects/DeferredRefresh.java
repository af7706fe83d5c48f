package fi.zalraria.clevercontraptions.demo.objects;

/**
 * Wraps the crate's body sync so it can be queued and run later.
 */
class DeferredRefresh implements Runnable
{

    final Spikes spikes;
    private final Crate crate;

    DeferredRefresh(Spikes _spikes, Crate pBrick)
    {
        spikes = _spikes;
        crate = pBrick;
    }

    @Override
    public void run()
    {
        crate.syncBody();
    }
}
