/*
 * Scroll listener that shifts every sprite in the list by the drag's deltaX, keeping each sprite's
 * second value from k(). Before the shift, deltaX is clamped so that the first sprite's f_ value
 * cannot pass above 250 and the last sprite's cannot fall below 250.
 */
package fi.zalraria.clevercontraptions.demo;

import java.util.ArrayList;

import org.anddev.andengine.b.d.c;
import org.anddev.andengine.c.a.a.a;
import org.anddev.andengine.c.a.a.b;

class ScrollLimiter implements a {

	final EpisodeLevelLoader scene;
	private final ArrayList sprites;

	ScrollLimiter(EpisodeLevelLoader episodeLevelLoader, ArrayList sprites)
	{
        scene = episodeLevelLoader;
        this.sprites = sprites;
	}
	
	@Override
	public void a(b modifier, org.anddev.andengine.c.a.a_2 touchEvent, float deltaX, float deltaY){
        int a = 250;
        // For a first f_ of 200 and a deltaX of 80, the sum 280 exceeds 250, so deltaX becomes 50.
        // An empty list throws here.
        if (((c)sprites.get(0)).f_() + deltaX > a) {
            deltaX = a - ((c)sprites.get(0)).f_();
        }
        // This check runs second, so it overrides the first clamp when both apply.
        if (((c)sprites.get(sprites.size()-1)).f_() + deltaX < a) {
            deltaX = a - ((c)sprites.get(sprites.size()-1)).f_();
        }
        for (Object spriteObject : sprites) {
            c sprite = (c) spriteObject;
            sprite.A();
            sprite.c(sprite.f_() + deltaX, sprite.k());
        }
	}
}
