/*
 * Static yellow slab of 32 by 16 units. The constructor builds a sprite with the given position
 * and rotation and a static body from that sprite using the platform fixture and a 96 ratio. It
 * then links sprite and body, and placeAt keeps the body's world center while applying the
 * rotation.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.d.c_2;

import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

public class Platform extends BaseActor {

	
	public Platform(float pX, float pY, float rotation, org.anddev.andengine.b.b.f scene,
			org.anddev.andengine.b.e.e engine, org.anddev.andengine.g.a.a.b physicsWorld, boolean sensor,
			LevelObject data) {
		super(scene, engine, physicsWorld, data, sensor);
		sprite = new org.anddev.andengine.b.d.c(pX, pY, 32.0f, 16.0f, GameTextures.slabYellow);
		sprite.c(rotation);
		body = org.anddev.andengine.g.a.a.c.a(physicsWorld, sprite, BodyType.StaticBody, FixtureDefs.platform, 96.0f);
		physicsWorld.a(new org.anddev.andengine.g.a.a.d(sprite, body, true, true, 96.0f));
		engine.a((b_2) sprite);
		sprite.a(false);

		placeAt(body.getWorldCenter(), c_2.b(rotation));
		this.levelObject = data;
		
	}

}
