/*
 * Static type filter over ConnectedItem. Two instanceof checks decide the result, so subclasses of
 * Portal or Trampoline are rejected too.
 */
package fi.zalraria.clevercontraptions.demo.objects;

public class ImpactSounds
{

    /**
     * Portals and trampolines are rejected; every other item, including null, is accepted.
     */
    public static boolean isAllowed(ConnectedItem item)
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
