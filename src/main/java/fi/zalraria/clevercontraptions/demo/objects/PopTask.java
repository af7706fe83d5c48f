package fi.zalraria.clevercontraptions.demo.objects;

/**
 * Runs Balloon.pop, which spawns an arrow effect and destroys the balloon.
 */
class PopTask implements Runnable
{

    final Balloon outer;

    PopTask(Balloon crate)
    {
        outer = crate;
    }

    @Override
    public void run()
    {
        outer.pop();

    }
}
