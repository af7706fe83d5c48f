/*
 * Creates a small dynamic ball: the constructor builds the sprite, body and connector, adds the
 * sprite to the layer and marks the body as a bullet. Everything else is inherited from
 * SingleSpriteItem.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import org.anddev.andengine.b.b_2;

import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

/**
 * Small dynamic 12x12 ball. Its shape is built from the sprite at 96 pixels per meter.
 */
public class TennisBall extends SingleSpriteItem {

		
		public TennisBall(float pX, float pY, float rotation, org.anddev.andengine.b.b.f scene,
				org.anddev.andengine.b.e.e engine, org.anddev.andengine.g.a.a.b physicsWorld,
				boolean sensor, LevelObject data) {
			// The boolean goes into the same base-constructor slot that the other items fill with
			// isLevel or interactive.
			super(scene, engine, physicsWorld, data, sensor);
			sprite = new org.anddev.andengine.b.d.c(pX, pY, 12, 12, GameTextures.tennisball);
			// The body's shape is taken from the 12x12 sprite, scaled at 96 pixels per metre, with
			// FixtureDefs.tennisBall settings.
			body = org.anddev.andengine.g.a.a.c.b(physicsWorld, sprite, BodyType.DynamicBody, FixtureDefs.tennisBall, 96.0f);
			engine.a((b_2) sprite);

			physicsWorld.a(new org.anddev.andengine.g.a.a.d(sprite, body,
					true, true, 96.0f));
			sprite.a(false);
			// The same data object also went to the super constructor.
			this.data = data;
			// Bullet mode gives this body continuous collision, so it is less likely to pass
			// through thin bodies between physics steps.
			body.setBullet(true);
		}

}
