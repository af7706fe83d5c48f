/*
 * Wraps the scroll detector passed to super. When the event's e() returns 1, it starts an f
 * modifier on every sprite, moving from its f_ value to that value minus an offset, with speed 1.0
 * and a ScrollMoveCallback. Other events go to the superclass.
 */
package fi.zalraria.clevercontraptions.demo;

import java.util.ArrayList;

import org.anddev.andengine.b.d.c;
import org.anddev.andengine.c.a.a.a;
import org.anddev.andengine.c.a.a.b;
import org.anddev.andengine.d.a.a.d;

class ScrollMoveModifier extends b {

    final EpisodeLevelLoader scene;
    private float speed = 1.0f;
    private final ArrayList sprites;

    ScrollMoveModifier(EpisodeLevelLoader episodeLevelLoader, a test, ArrayList sprites)
	{
		super(test);
        scene = episodeLevelLoader;
        this.sprites = sprites;
	}
	
	@Override
	public boolean a(org.anddev.andengine.b.b.f entity, org.anddev.andengine.c.a.a_2 touchEvent){
        if (touchEvent.e() == 1) {

            // Snap the sprites to the nearest 500-pixel page
            float n = ((c)sprites.get(0)).f_();
            float period = 500.0f;
            float a = 250.0f;
            // Java's % keeps the sign of the dividend. For n = 1030, y = 280 - 500 = -220, so the
            // target is 1250. For n = -520, y = -270 + 500 = 230.
            float y = ((n - a) % period);
            // These branches keep y within -250..250, so the move is at most half a page in either
            // direction.
            if (y < -a) y += period;
            else if (y > a) y -= period;

            // The offset comes from the first sprite only and is subtracted from every sprite, so
            // the spacing between sprites stays the same.
            for (Object spriteObject : sprites) {
                c sprite = (c) spriteObject;
                sprite.A();
                sprite.a(new org.anddev.andengine.b.c.a.f(speed, sprite.f_(), sprite.f_() - y, new ScrollMoveCallback(this), d.a()));
            }
            // Returning true here keeps the superclass from handling this event.
            return true;

        }
		return super.a(entity, touchEvent);
	}
}
