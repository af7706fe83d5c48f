/*
 * Builds a static block whose length, counted in 16-pixel units, is stored in its LevelObject and
 * can be stepped up or down. The constructor sizes the cloned texture and the sprite from that
 * length and registers a static body. activate and deactivate change the length by one, destroy
 * this instance, and post a task carrying it to GameActivity.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import fi.zalraria.clevercontraptions.demo.GameActivity;
import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.d.c_2;

/**
 * Like ConcreteBlock, but the length runs from 2 to 40 with a default of 8, and it uses a
 * per-instance texture.
 */
public class ResizableBlock extends BaseActor implements Lifecycle {

	static int unitWidth = 16;

	private static int maxLevel = 40;
	private static int minLevel = 2;
	private static int defaultLevel = 8;
	private static int step = 1;

	public ResizableBlock(float posX, float posY, float rotation, org.anddev.andengine.b.b.f engine,
			org.anddev.andengine.b.e.e pScene, org.anddev.andengine.g.a.a.b pPhysicsWorld,
			boolean sensor, LevelObject p) {
		super(engine, pScene, pPhysicsWorld, p, sensor);

		// A length of -1 means unset and becomes 8, giving a block 8 × 16 = 128 pixels long.
		if (p.length == -1) {
			p.length = defaultLevel;
		}

		final org.anddev.andengine.opengl.a.b.b texture = GameTextures.noticezone.clone();

		texture.a(p.length * unitWidth);

		this.sprite = new org.anddev.andengine.b.d.c(posX, posY, p.length * unitWidth,
				16f, texture);
		this.sprite.c(rotation);

		this.body = org.anddev.andengine.g.a.a.c.a(pPhysicsWorld,
				this.sprite, BodyType.StaticBody, FixtureDefs.solid,
				96f);
		pPhysicsWorld.a(new org.anddev.andengine.g.a.a.d(
				sprite, body, true, true, 96));
		pScene.a((b_2) this.sprite);
		this.sprite.a(false);

		body.setTransform(body.getWorldCenter(),
				c_2.b(rotation));

		this.levelObject = p;
	}

	@Override
	public void activate() {
		// Growth stops at 40: a length of 39 becomes 40, and later calls do nothing. The new
		// length is written to levelObject, which the constructor reads for sizing, before destroy
		// runs.
		if (levelObject.length < maxLevel) {
			levelObject.length += step;
			destroy();
			GameActivity.instance.a(new ShiftLeftKTask(this));
		}
	}

	@Override
	public void deactivate() {
		// Shrinking stops at 2 by the same rule.
		if (levelObject.length > minLevel) {
			levelObject.length -= step;
			destroy();
			GameActivity.instance.a(new ShiftRightKTask(this));
		}
	}
}
