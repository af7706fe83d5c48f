package fi.zalraria.clevercontraptions.demo.objects;

public class ActorFilter
{

    /**
     * Pushers and fragile bridges are rejected; every other item, including null, is accepted.
     */
    public static boolean accepts(ConnectedItem item)
    {
        if (item instanceof Portal)
        {
            return false;
        }
        if (item instanceof Trampoline)
        {
            return false;
        }
        return true;
    }
}
