/*
 * Drives a firework rocket's flight from per-frame updates. Once the owner is ignited, a
 * 1.5-second wait starts the rear phase: spin is stopped, the rear sprite is shown, and ignited is
 * cleared so the wait runs only once. During the rear phase, thrust is applied each frame. After
 * 1.2 seconds it spawns the fireworks effect, hides the sprite and queues the owner's destruction
 * with the physics world.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import fi.zalraria.clevercontraptions.demo.GameActivity;
import fi.zalraria.clevercontraptions.demo.GeometryUtils;
import fi.zalraria.clevercontraptions.demo.Effects;

import org.anddev.andengine.b.b_2;

class TimedPulse extends OffsetBodySprite {
	final Fireworks owner;

	private final org.anddev.andengine.b.b.f engine;

	TimedPulse(Fireworks fireworks, org.anddev.andengine.b.c.c paramPhysicsWorld,
			Body paramBody, boolean paramBoolean1, boolean paramBoolean2,
			float rotation, float zoom, float offset, org.anddev.andengine.b.b.f engine) {
		super(paramPhysicsWorld, paramBody, paramBoolean1,
				paramBoolean2, rotation, zoom, offset);
		this.owner = fireworks;
		this.engine = engine;
	}

	/**
	 * Both timers only count up. lockTime counts rear-phase seconds, and waitTime counts seconds
	 * since ignition.
	 */
	float lockTime = 0;
	float waitTime = 0;

	@Override
	public void a(float duration) {
		// Only allow a rear after ignition has been completed
		if (owner.ignited) {
			waitTime += duration;

			if (waitTime * 1000 > 1500) {
				owner.hasRear = true;
				// Clearing spin and adding damping keeps the rocket's heading stable while thrust
				// pushes along it.
				owner.body.setAngularVelocity(0);
				owner.body.setAngularDamping(0.5f);
				owner.ignited = false;

				// Show the rear sprite once ignition completes
				engine.e(1)
						.a((b_2) owner.rearSprite);
				owner.rearSprite.a(50, true);
			}
		}

		if (owner.hasRear) {
			// Apply thrust along the body's rotated negative y axis

			Vector2 center = a().getWorldCenter();

			// The impulse is mass × 20 × frame time, so the effect works like a steady force of 20
			// × mass. For example, mass 0.5 at a 0.016 s frame gives an impulse of 0.16.
			float pow = 20 * a().getMass() * duration;

			Vector2 vv = new Vector2(0, -pow);
			vv = GeometryUtils.rotateVector(vv, new Vector2(0, 0),
					owner.body.getAngle());

			a().applyLinearImpulse(vv, center, true);

			lockTime += duration;

			if (lockTime > 1.2f) {
				// The world center is multiplied by 96 to turn it back into pixel coordinates for
				// the effect.
				Vector2 c = center.cpy().scl(
						96f);
				Effects.spawnFireworks(c.x, c.y);

				owner.hasRear = false;
			
				// Hide the rear sprite once the thrust ends
				engine.e(1)
						.b((b_2) owner.rearSprite);
				owner.rearSprite.l();
				
				GameActivity.getPhysicsWorld()
						.b(new OwnerDestroyRunnable(this));
			}
		}

		super.a(duration);
	}
}
