/*
 * Distinct subclass of b for the explosion effect; it adds no fields and overrides nothing.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.b;
import org.anddev.andengine.opengl.a.b.d;

/**
 * only forwards position, size and texture region to the superclass
 */
class ExplosionSprite extends b {

	ExplosionSprite(float pX, float pY, float pWidth, float pHeight, d pTextureRegion){
		super(pX, pY, pWidth, pHeight, pTextureRegion);
	}

}
