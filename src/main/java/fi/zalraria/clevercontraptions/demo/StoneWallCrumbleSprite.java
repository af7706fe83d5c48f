/*
 * Distinct subclass of b for the stone-wall crumble, built from x, y, width, height and a d
 * texture; it overrides nothing.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.b;
import org.anddev.andengine.opengl.a.b.d;

/**
 * Simple sprite without extra behaviour
 */
class StoneWallCrumbleSprite extends b
{
	/**
	 * Sets no color itself; all arguments pass unchanged to the base constructor.
	 */
	StoneWallCrumbleSprite(float x, float y, float width, float height, d texture) {
		super(x, y, width, height, texture);
	}
}
