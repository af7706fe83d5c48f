/*
 * Holds one Balloon fixed at construction; each execution of run calls pop on it and nothing else.
 */
package fi.zalraria.clevercontraptions.demo.objects;

/**
 * Runs Balloon.pop, which spawns a balloon-pop effect and destroys the balloon.
 */
class PopTask implements Runnable
{

    final Balloon outer;

    PopTask(Balloon balloon)
    {
        outer = balloon;
    }

    @Override
    public void run()
    {
        outer.pop();

    }
}
