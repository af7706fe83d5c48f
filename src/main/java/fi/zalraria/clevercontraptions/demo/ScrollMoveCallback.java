/*
 * Modifier callback whose untyped a method casts its second argument to org.anddev.andengine.b.c.c
 * and forwards it to the typed overload.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.c.a.c;
import org.anddev.andengine.d.a.b;

class ScrollMoveCallback implements c {
    final ScrollMoveModifier scrollMoveModifier;

    ScrollMoveCallback(ScrollMoveModifier scroll) {
        scrollMoveModifier = scroll;
    }

    @Override
    public void a(b modifier, Object o) {
        // An argument of any other type makes this cast throw ClassCastException.
        a(modifier, (org.anddev.andengine.b.c.c) o);
    }

    public void a(b modifier, org.anddev.andengine.b.c.c item) {
    }
}
