/*
 * Makes a static concrete block whose width follows levelObject.length. activate and deactivate
 * change that length by one, destroy the current block and queue a shift task with GameActivity.
 * The task moves posX by half a unit and has ItemFactory build a new block from the same level
 * data. A resize therefore appears as a rebuilt block.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import fi.zalraria.clevercontraptions.demo.GameActivity;
import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.d.c_2;

/**
 * Block whose length, in steps of unitWidth, grows or shrinks by one between 2 and 8.
 */
public class ConcreteBlock extends BaseActor implements Lifecycle {

	/**
	 * Pixels per length step. The shift tasks also read it and move posX by half of it, 8 px.
	 */
	static int unitWidth = 16;

	private static int maxLevel = 8;
	private static int minLevel = 2;

	public ConcreteBlock(float posX, float posY, float rotation, org.anddev.andengine.b.b.f engine,
			org.anddev.andengine.b.e.e pScene, org.anddev.andengine.g.a.a.b pPhysicsWorld,
			boolean sensor, LevelObject p) {
		super(engine, pScene, pPhysicsWorld, p, sensor);

		// -1 marks an unset length, which becomes maxLevel; the value is written back into the
		// level data.
		if (p.length == -1) {
			p.length = maxLevel;
		}

		// Width is length * 16; the default of 8 gives 128.
		this.sprite = new org.anddev.andengine.b.d.c(posX, posY, p.length * unitWidth,
				16f, GameTextures.concreteLong
					);
		this.sprite.c(rotation);

		this.body = org.anddev.andengine.g.a.a.c.a(pPhysicsWorld,
				this.sprite, BodyType.StaticBody, FixtureDefs.concrete,
				96f);
		pPhysicsWorld.a(new org.anddev.andengine.g.a.a.d(
				sprite, body, true, true, 96));
		pScene.a((b_2) this.sprite);
		this.sprite.a(false);

		// The body is made from the sprite, then given the angle through c_2.b while its centre is
		// kept.
		body.setTransform(body.getWorldCenter(),
				c_2.b(rotation));

		this.levelObject = p;
	}

	/**
	 * At maxLevel nothing happens. Otherwise the block is destroyed and a ConcreteShiftLeftTask is queued with
	 * GameActivity.
	 */
	@Override
	public void activate() {
		if (levelObject.length < maxLevel) {
			// Length is raised before destroy and the queued task, because the task rebuilds from
			// this same level object; 7 becomes 8, width 128.
			levelObject.length++;
			destroy();
			GameActivity.instance.a(new ConcreteShiftLeftTask(this));
		}
	}

	/**
	 * At minLevel nothing happens. A length loaded outside 2..8 is only ever moved toward that
	 * range.
	 */
	@Override
	public void deactivate() {
		if (levelObject.length > minLevel) {
			// Example: 3 becomes 2, width 32, and the rebuilt block is shifted right by 8 px.
			levelObject.length--;
			destroy();
			GameActivity.instance.a(new ConcreteShiftRightTask(this));
		}
	}
}
