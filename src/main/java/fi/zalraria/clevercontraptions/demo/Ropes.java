/*
 * Registry of Rope objects for the whole process. It is reached through a single instance that
 * getInstance creates on first use and that clone refuses to copy.
 */
package fi.zalraria.clevercontraptions.demo;

import java.util.ArrayList;

import fi.zalraria.clevercontraptions.demo.objects.Rope;

public class Ropes {
    private static Ropes instance;
    ArrayList ropes = new ArrayList(1);

    public static void createInstance() {
        instance = new Ropes();
    }

    /**
     * Calling createInstance directly replaces the instance and drops every registered rope.
     */
    public synchronized static Ropes getInstance() {
        if (instance == null) createInstance();
        return instance;
    }


    /**
     * Flags are matched by exact value, not bit by bit: asking for 3 does not return a rope whose
     * flags are 1. The method returns a new list, which is empty when nothing matches.
     */
    public ArrayList getRopesWithFlags(int flags) {
        ArrayList ropeColl = new ArrayList(1);
        for (Rope r : (ArrayList<Rope>) ropes) {
            if (r.flags == flags) ropeColl.add(r);
        }
        return ropeColl;
    }

    public void addRope(Rope rope) {
        ropes.add(rope);
    }

    public void removeRope(Rope rope) {
        ropes.remove(rope);
    }

    public void clearRopes() {
        ropes.clear();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }
}
