/*
 * Builds a static stone sprite and body and links them with a connector. Every impulse passed to
 * applyImpulse goes to the base class first and is then measured. An impulse large enough queues a
 * DestroyTask on the physics world rather than destroying the wall inside the call. crumble spawns
 * the crumble effect and then destroys the wall.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import fi.zalraria.clevercontraptions.demo.Effects;
import fi.zalraria.clevercontraptions.demo.GameActivity;
import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.d.c_2;

/**
 * A static 64x16 stone block that is destroyed once an impulse is large enough.
 */
public class StoneWall extends BaseActor {

	/**
	 * Compared with |x| + |y| of an impulse, e.g. (0.15, -0.1) sums to 0.25 and exceeds 0.2.
	 */
	float threshold = 0.2f;

	public StoneWall(float x, float y, float angle, org.anddev.andengine.b.b.f scene,
			org.anddev.andengine.b.e.e engine, org.anddev.andengine.g.a.a.b physicsWorld, boolean interactive, LevelObject obj) {
		super(scene, engine, physicsWorld, obj, interactive);
		org.anddev.andengine.b.d.c sprite = new org.anddev.andengine.b.d.c(x, y, 64, 16, GameTextures.stonewallSprite);
		this.sprite = sprite;
		sprite.c(angle);
		body = org.anddev.andengine.g.a.a.c.a(physicsWorld, sprite,
				BodyType.StaticBody, FixtureDefs.stoneWall, 96f);
		physicsWorld.a(new org.anddev.andengine.g.a.a.d(sprite, body, true, true,
				96f));
		engine.a((b_2) sprite);
		sprite.a(false);
		// The body keeps its own world centre and only its angle is set, to c_2.b(angle); the
		// sprite's rotation was applied before the body was built.
		body.setTransform(body.getWorldCenter(), c_2.b(angle));

		levelObject = obj;
	}

	final void crumble() {
		// Centre and angle are read before destroy(), so the effect is placed where the wall
		// stood.
		Effects.spawnStoneWallCrumble(getCenter(), getAngle());
		this.destroy();
	}

	@Override
	public void applyImpulse(Vector2 impulse) {
		// The base class handles the impulse first, and the destroy check follows.
		super.applyImpulse(impulse);
		checkImpulse(impulse);
	}
	
	public void checkImpulse(Vector2 impulse) {
		// The test is strict: an impulse of (0.1, 0.1) sums to exactly 0.2 and does not queue a
		// task.
		if (Math.abs(impulse.x) + Math.abs(impulse.y) > threshold) {
			// Destruction is handed to the physics world as a task, not done inside the impulse
			// call.
			GameActivity.getPhysicsWorld().b(new DestroyTask(this));
		}
	}
}
