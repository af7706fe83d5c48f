/*
 * Gives the fireworks explosion its own subclass of b, built from position, size and a d texture
 * region.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.b;
import org.anddev.andengine.opengl.a.b.d;

/**
 * Adds no behaviour; the constructor passes every argument straight to b.
 */
class FireworksExplosionSprite extends b {

	FireworksExplosionSprite(float pX, float pY, float pWidth, float pHeight, d pTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
	}
}
