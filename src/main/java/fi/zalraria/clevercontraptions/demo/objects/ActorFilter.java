package fi.zalraria.clevercontraptions.demo.objects;

public class ActorFilter
{

    /**
     * Pushers and fragile bridges are rejected; every other item, including null, is accepted.
     */
    public static boolean accepts(ConnectedItem item)
    {
        if (item instanceof Pusher)
        {
            return false;
        }
        if (item instanceof FragileBridge)
        {
            return false;
        }
        return true;
    }
}
