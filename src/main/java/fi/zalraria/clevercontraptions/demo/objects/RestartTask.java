package fi.zalraria.clevercontraptions.demo.objects;

class RestartTask implements Runnable
{

    final Rocket rocket;

    RestartTask(Rocket _rocket)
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
