/*
 * Distinct subclass of b for the glass-shatter effect, built from x, y, width, height and a d
 * texture; it overrides nothing.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.b;
import org.anddev.andengine.opengl.a.b.d;

/**
 * Boring old sprite without extra behaviour
 */
class GlassShatterSprite extends b
{
	/**
	 * All arguments pass unchanged to the base constructor; no state is added.
	 */
	GlassShatterSprite(float x, float y, float width, float height, d texture) {
		super(x, y, width, height, texture);
	}
}
