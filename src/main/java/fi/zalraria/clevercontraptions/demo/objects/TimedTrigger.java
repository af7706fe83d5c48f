/*
 * Connector that, once its grenade is triggered, sums frame time and calls explode.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.physics.box2d.Body;

class TimedTrigger extends org.anddev.andengine.g.a.a.d {
	final Grenade owner;
	float elapsed = 0;
	TimedTrigger(final Grenade owner, org.anddev.andengine.b.c.c pShape, Body pBody, boolean pUpdateShapePosition, boolean pUpdateShapeRotation, float pPixelToMeterRatio) {
		super(pShape, pBody, pUpdateShapePosition, pUpdateShapeRotation, pPixelToMeterRatio);
		this.owner = owner;
	}

	@Override public void a(float pSecondsElapsed) {
		if (owner.triggered) {
			boolean exploded = false;
			elapsed += pSecondsElapsed;
			// elapsed is kept in seconds but compared in milliseconds, so 2.016 s gives 2016,
			// which is above 2000, and explode runs.
			if (elapsed*1000 > 2000 && !exploded) {
				exploded = true;
				owner.explode();
			}
		}
		
		super.a(pSecondsElapsed);
	}
}
