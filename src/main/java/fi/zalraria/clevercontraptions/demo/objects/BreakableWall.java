/*
 * A static brick wall, 16 pixels per length unit, that loses health from impacts. Contacts and
 * pushes are both turned into an impulse vector for applyImpact. That method subtracts the summed
 * absolute components from health once they reach a threshold, swaps in a cracked texture the
 * first time health drops below 0.45, and hands a WallCrumbleTask to the physics world once health
 * reaches zero. activate and deactivate keep the length between 2 and 8 by destroying the wall and
 * handing off a task that carries the changed length.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;

import fi.zalraria.clevercontraptions.demo.Effects;
import fi.zalraria.clevercontraptions.demo.GameActivity;
import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.SoundManager;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.d.c_2;

public class BreakableWall extends BaseActor implements Lifecycle {
	/** Scaling information */
	static int unitWidth = 16;
	private static int maxSize = 8;
	private static int minSize = 2;
	/** Status information */
	float health = 0.9f;
	/** Limiter for triggering events */
	float impactThreshold = 0.25f;
	private boolean split = false;

	public BreakableWall(float x, float y, float rotation, org.anddev.andengine.b.b.f scene,
			org.anddev.andengine.b.e.e layer, org.anddev.andengine.g.a.a.b physicsWorld, boolean overlapTest,
			LevelObject data) {
		super(scene, layer, physicsWorld, data, overlapTest);
		// A length of -1 means unset and becomes maxSize, which gives a 128-pixel-wide wall.
		if (data.length == -1) {
			data.length = maxSize;
		}
		org.anddev.andengine.opengl.a.b.b wallTexture = GameTextures.brickWall.clone();
		wallTexture.a(unitWidth * data.length);
		super.sprite = new org.anddev.andengine.b.d.c(x, y, unitWidth * data.length,
				16, wallTexture);
		sprite.c(rotation);
		body = org.anddev.andengine.g.a.a.c.a(physicsWorld, sprite,
				BodyType.StaticBody, FixtureDefs.WALL, 96);

		physicsWorld.a(new org.anddev.andengine.g.a.a.d(sprite, body, true, true, 96));
		layer.a((b_2) sprite);
		sprite.a(false);

		body.setTransform(body.getWorldCenter(), c_2.b(rotation));

		levelObject = data;
	}

	final void crumble() {
		// The effect is sized to the whole wall, unitWidth × length by 16.
		Effects.spawnBrickWallBreak(getCenter(), getAngle(),
				unitWidth * levelObject.length, 16);
		SoundManager.playSound(SoundManager.brickWallBreakSound);
		destroy();
	}

	@Override
	public void applyImpulse(Vector2 force) {
		super.applyImpulse(force);
		// Direct pushes, such as those from a bellows, also count as impacts.
		applyImpact(force);
	}

	@Override
	public void onBeginContact(ConnectedItem colliding, Contact contact) {
		Fixture aFixture = contact.getFixtureA();
		Fixture bFixture = contact.getFixtureB();
		Vector2 va, vb, direction, velocityDirection;
		float m, impulse;
		va = aFixture.getBody().getLinearVelocity();
		vb = bFixture.getBody().getLinearVelocity();
		// Get the body of the other item and its velocity
		Body b;
		// Whichever fixture belongs to this wall, va and m end up as the other body's velocity and
		// mass.
		if (aFixture.getBody() == body) {
			b = bFixture.getBody();
			m = bFixture.getBody().getMass();
			va = bFixture.getBody().getLinearVelocity();
			vb = aFixture.getBody().getLinearVelocity();
		} else {
			b = aFixture.getBody();
			m = aFixture.getBody().getMass();
			va = aFixture.getBody().getLinearVelocity();
			vb = bFixture.getBody().getLinearVelocity();
		}
		Vector2 contactPoint = null;
		final Vector2[] points = contact.getWorldManifold()
				.getPoints();
		// Use the last non-zero contact point
		for (final Vector2 point : points) {
			// All-zero entries are treated as unused, and a later non-zero point overwrites an
			// earlier one.
			if (point.x != 0 || point.y != 0) {
				contactPoint = point;
			}
		}
		direction = contactPoint.cpy().sub(
				b.getWorldCenter()).nor();
		velocityDirection = va.cpy().nor();
		// The dot product of the unit vectors from the other body's centre to the contact and
		// along its velocity: 1 when it moves straight in, near 0 when it glances, and negative
		// when it moves away.
		impulse = direction.x * velocityDirection.x;
		impulse = direction.y * velocityDirection.y + impulse;

		// Example: mass 2, velocity (1, 0) and a head-on hit give an impact of (2, 0), a force of
		// 2 that both cracks the wall and drops its health below zero.
		applyImpact(va.scl(m).scl(
				impulse));
	}

	public void applyImpact(Vector2 impulse) {
		// Manhattan size: (0.3, -0.2) gives 0.5, which passes the 0.25 threshold and takes health
		// from 0.9 to 0.4, below 0.45, so the wall cracks.
		final float force = Math.abs(impulse.x) + Math.abs(impulse.y);
		if (force >= impactThreshold) {
			health -= force;

			if (health < 0.45f && !split) {
				// Set first, so the texture swap happens only once while health keeps falling.
				split = true;
				// Replace wall texture
				float angle = sprite.n();
				org.anddev.andengine.opengl.a.b.b brokenWallTexture = GameTextures.brickWallCracks.clone();
				brokenWallTexture.a(unitWidth * levelObject.length);
				org.anddev.andengine.b.d.c wall2 = new org.anddev.andengine.b.d.c(sprite.f_(),
								sprite.k(),
								unitWidth * levelObject.length,
								16,
								brokenWallTexture);
				wall2.c(angle);
				wall2.a(false);
				scene.a((b_2) wall2);
				physicsWorld.a(new org.anddev.andengine.g.a.a.d(
						wall2, body, true, true, 96));
				scene.b((b_2) sprite);
				sprite = wall2;
			}

			if (health <= 0) {
				final Runnable destroyBrokenWall = new WallCrumbleTask(
						this);
				GameActivity.getPhysicsWorld()
						.b(destroyBrokenWall);
			}
		}
	}

	@Override
	public void activate() {
		// Each step changes the width by one unit of 16 pixels, and at the limit the call does
		// nothing.
		if (levelObject.length < maxSize) {
			levelObject.length++;
			destroy();
			GameActivity.instance.a(
					new NarrowTask(this));
		}
	}

	@Override
	public void deactivate() {
		if (levelObject.length > minSize) {
			levelObject.length--;
			destroy();
			GameActivity.instance.a(
					new WidenTask(this));
		}
	}
}
