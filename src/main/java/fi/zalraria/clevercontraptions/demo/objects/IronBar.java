/*
 * Builds a static iron bar sized by levelObject.length in 16 px units, using a cloned texture
 * region widened to match. activate and deactivate change the length by two units, destroy the bar
 * and queue MoveLeftTask or MoveRightTask with GameActivity. Each task receives this bar.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import fi.zalraria.clevercontraptions.demo.GameActivity;
import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.d.c_2;

/**
 * A static iron bar whose width is levelObject.length units of 16; activate and deactivate grow or
 * shrink it by STEP.
 */
public class IronBar extends BaseActor implements Lifecycle {

	/**
	 * From an even starting length, steps of 2 keep the length even and within 2..40.
	 */
	private static int MAX_THROTTLE = 40;
	private static int MIN_THROTTLE = 2;
	static int UNIT = 16;
	private static int DEFAULT_LEVEL = 8;
	private static int STEP = 2;

	public IronBar(float x, float y, float angle, org.anddev.andengine.b.b.f scene,
			org.anddev.andengine.b.e.e engine, org.anddev.andengine.g.a.a.b physicsWorld, boolean interactive, LevelObject obj) {
		super(scene, engine, physicsWorld, obj, interactive);
		
		// -1 in the level data means no length was set, so the bar falls back to 8 units, 8 * 16 =
		// 128 wide.
		if (obj.length == -1) {
			obj.length = DEFAULT_LEVEL;
		}
		// The shared region is cloned before it is widened below, so only this bar's copy is
		// changed.
		org.anddev.andengine.opengl.a.b.b texture = GameTextures.ironBar.clone();
		// Texture width and sprite width both follow the length.
		texture.a(obj.length * UNIT);
		sprite = new org.anddev.andengine.b.d.c(x, y, obj.length * UNIT, 16, texture);
		sprite.c(angle);
		body = org.anddev.andengine.g.a.a.c.a(physicsWorld, sprite,
				BodyType.StaticBody, FixtureDefs.ironBar, 96f);
		physicsWorld.a(new org.anddev.andengine.g.a.a.d(sprite, body, true, true,
				96f));
		engine.a((b_2) sprite);
		sprite.a(false);
		// The body is made from the sprite, then turned to c_2.b(angle) while its world centre is
		// kept.
		body.setTransform(body.getWorldCenter(), c_2.b(angle));
		this.levelObject = obj;
	}

	@Override
	public void activate() {
		// The bound is checked before stepping: 38 becomes 40, and at 40 nothing happens.
		if (levelObject.length < MAX_THROTTLE) {
			levelObject.length += STEP;
			// The bar is destroyed before the move task is queued.
			destroy();
			GameActivity.instance
					.a(new MoveLeftTask(this));
		}
	}

	@Override
	public void deactivate() {
		// Stops at MIN_THROTTLE: 4 becomes 2, and at 2 nothing happens.
		if (levelObject.length > MIN_THROTTLE) {
			levelObject.length -= STEP;
			destroy();
			GameActivity.instance
					.a(new MoveRightTask(this));
		}
	}


}
