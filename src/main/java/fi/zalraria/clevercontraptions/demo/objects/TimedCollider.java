/*
 * Counts time once its Cannon owner is triggered and calls owner.complete() after more than two
 * seconds. The inherited update always runs afterwards.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.physics.box2d.Body;

class TimedCollider extends org.anddev.andengine.g.a.a.d {
	final Cannon owner;
	float elapsed = 0;

	TimedCollider(Cannon paramScene, org.anddev.andengine.b.c.c paramPhysicsWorld, Body paramBody,
			boolean paramBoolean1, boolean paramBoolean2, float paramFloat) {
		super(paramPhysicsWorld, paramBody, paramBoolean1,
				paramBoolean2, paramFloat);
		owner = paramScene;
	}

	@Override
	public void a(float pSecondsElapsed) {
		if (owner.triggered) {
			// elapsed is never reset, so once past 2000 ms, complete() runs again on every update
			// while triggered stays true.
			elapsed += pSecondsElapsed;
			float time = elapsed * 1000;
			if (time > 2000 && 0 == 0) {
				owner.complete();
			}
		}

		super.a(pSecondsElapsed);
	}
}
