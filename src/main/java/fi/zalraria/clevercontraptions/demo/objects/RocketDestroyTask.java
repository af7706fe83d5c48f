/*
 * Holds one Rocket, fixed at construction, so its destroy() call can be queued; every run() calls
 * it again.
 */
package fi.zalraria.clevercontraptions.demo.objects;

class RocketDestroyTask implements Runnable
{

    final Rocket rocket;

    RocketDestroyTask(Rocket _rocket)
    {
        rocket = _rocket;
    }

    @Override
    public void run()
    {
        // Runnable that destroys the given rocket when executed.
        rocket.destroy();
    }
}
