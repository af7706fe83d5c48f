/*
 * Static glass slab, length cells of 16 units wide and 16 tall, that takes damage from impulses
 * and breaks once its health reaches zero or below. Contacts and outside impulses both feed
 * applyImpulse2. When an impulse of at least minImpulse arrives, it subtracts the summed absolute
 * impulse from health and then hands a GlassShatterTask to the physics world instead of destroying
 * the slab on the spot. activate and deactivate change the length by one cell within 2 to 8. Each
 * then destroys the current body and passes a ShiftLeftTask or ShiftRightTask to the activity.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import android.util.Log;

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

public class Glass extends BaseActor implements Lifecycle {

	public Glass(float pX, float pY, float rotation, org.anddev.andengine.b.b.f scene,
			org.anddev.andengine.b.e.e engine, org.anddev.andengine.g.a.a.b physicsWorld, boolean sensor,
			LevelObject data) {
		super(scene, engine, physicsWorld, data, sensor);
		// A length of -1 is replaced in the shared level data with the maximum of 8 cells, so a
		// default slab is 8*16 = 128 units wide.
		if (data.length == -1) {
			data.length = maxSize;
		}
		sprite = new org.anddev.andengine.b.d.c(pX, pY, data.length*cellWidth, 16.0f,
				GameTextures.glass);
		sprite.c(rotation);
		body = org.anddev.andengine.g.a.a.c.a(physicsWorld, sprite, BodyType.StaticBody,
				FixtureDefs.glass, 96.0f);
		physicsWorld.a(new org.anddev.andengine.g.a.a.d(sprite, body,
				true, true, 96.0f));
		engine.a((b_2) sprite);
		sprite.a(false);

		body.setTransform(body.getWorldCenter(), c_2.b(rotation));
		this.levelObject = data;
		
		
	}

	
	/**
	 * Center and angle are read before destroy(), and the effect gets the same width as the sprite
	 * (length*16) and the same height of 16.
	 */
	final void shatter() {
		Log.d("Glass", "onDestroy");
		Effects.spawnGlassShatter(getCenter(), getAngle(), levelObject.length*cellWidth, 16.0f);
		
		SoundManager.playSound(SoundManager.glassBlockShatterSound);
		destroy();
	}

	/**
	 * cellWidth sizes both the sprite and the shatter effect; maxSize and minSize bound length in
	 * activate and deactivate.
	 */
	static int cellWidth = 16;
	private static int maxSize = 8;
	private static int minSize = 2;

	@Override
	public void applyImpulse(Vector2 impulse) {
		// Impulses applied from outside both move the body through the base class and count as
		// damage.
		super.applyImpulse(impulse);

		applyImpulse2(impulse);
	}

	@Override
	public void onBeginContact(ConnectedItem pOtherShape, Contact contact) {
		Fixture a = contact.getFixtureA();
		Fixture b = contact.getFixtureB();

		Vector2 velocity1 = a.getBody().getLinearVelocity();
		Vector2 velocity2 = b.getBody().getLinearVelocity();

		Vector2 otherVel, ourVel;
		Body otherBody;
		float otherMass;

		// Whichever fixture belongs to this glass decides which side supplies the other body's
		// mass and velocity.
		if (a.getBody() == body) {
			otherBody = b.getBody();
			otherMass = b.getBody().getMass();
			otherVel = b.getBody().getLinearVelocity();

			ourVel = a.getBody().getLinearVelocity();
		} else {
			otherBody = a.getBody();
			otherMass = a.getBody().getMass();
			otherVel = a.getBody().getLinearVelocity();

			ourVel = b.getBody().getLinearVelocity();
		}

		// Points at exactly (0,0) are skipped, and the last remaining point is the one used; a
		// contact without one, such as a sensor's, does no damage.
		Vector2[] points = contact.getWorldManifold().getPoints();
		Vector2 contactPoint = null;
		for (Vector2 point : points) {
			if (point.x != 0 || point.y != 0) {
				Log.d("GLASS", "point: " + point);
				contactPoint = point;
			}
		}
		if (contactPoint == null) {
			return;
		}

		// Direction from the other body's center to the contact point
		Vector2 toCenter = contactPoint.cpy()
				.sub(otherBody.getWorldCenter()).nor();
		
		// similarity is the cosine between the other body's direction of travel and the direction
		// toward the contact point: 1 when moving straight into it, 0 when sliding past, negative
		// when moving away.
		Vector2 results = otherVel.cpy().nor();

		float similarity = toCenter.x * results.x + toCenter.y * results.y;

		// Momentum scaled by alignment. A 0.5 kg body moving at (0, -2) straight into the point
		// gives (0, -1), of strength 1, far above the health of 0.15.
		Vector2 impulse = otherVel.scl(otherMass).scl(similarity);
		
		applyImpulse2(impulse);
	}
	
	/**
	 * health starts at 0.15 and is only ever decreased; impulses below minImpulse do no damage.
	 */
	float health = 0.15f;
	float minImpulse = .05f;
	
	public void applyImpulse2(Vector2 impulse) {
		// Strength is |x| + |y|, so a negative similarity still damages. For example, (0.1, -0.1)
		// counts as 0.2, which takes health from 0.15 to -0.05 and triggers the shatter task.
		float impulseStrength = Math.abs(impulse.x) + Math.abs(impulse.y) ;
		Log.d("Glass", "impulseStrength: "+impulseStrength);
		if (impulseStrength >= minImpulse) {
			health -= impulseStrength;
			
			if (health <= 0) {
				GameActivity.getPhysicsWorld().b(new GlassShatterTask(this));
			}
		}
	
	}
	

	@Override
	public void activate() {
		// Widening stops at maxSize; at 8 cells the call does nothing.
		if (levelObject.length < maxSize) {
			levelObject.length += 1;
			destroy();
			 GameActivity.instance.a(new ShiftLeftTask(this));
		}
	}
	
	@Override
	public void deactivate() {
		// Narrowing stops at minSize; at 2 cells the call does nothing.
		if (levelObject.length > minSize) {
			levelObject.length -= 1;
			destroy();
			GameActivity.instance.a(new ShiftRightTask(this));
		}
	}

}
