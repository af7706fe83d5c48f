/*
 * Creates a fragile dynamic 16 × 32 vial that breaks when power of 0.02 or more reaches it. On
 * such a hit, the explosion effect and the push on nearby entities happen at once. The shatter is
 * deferred as a ShatterTask queued with the physics world. shatter() logs the event and then
 * destroys the vial.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import android.util.Log;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import fi.zalraria.clevercontraptions.demo.GameActivity;
import fi.zalraria.clevercontraptions.demo.Effects;
import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.d.c_2;

public class Vial extends BaseActor {

	/**
	 * Each instance builds its own FixtureDef, which the constructor passes when creating the
	 * body.
	 */
	FixtureDef fixture = org.anddev.andengine.g.a.a.c.a(0.1f, 0.2f, 0.2f);

	/**
	 * Lowest power magnitude that breaks the vial. Equal values count as a hit.
	 */
	float minImpulse = 0.02f;

	public Vial(float posX, float posY, float rotation, org.anddev.andengine.b.b.f engine,
			org.anddev.andengine.b.e.e pScene, org.anddev.andengine.g.a.a.b pPhysicsWorld,
			boolean sensor, LevelObject p) {
		super(engine, pScene, pPhysicsWorld, p, sensor);

		this.sprite = new org.anddev.andengine.b.d.c(posX, posY, 16, 32, GameTextures.vial);
		this.sprite.c(rotation);

		this.body = org.anddev.andengine.g.a.a.c.a(pPhysicsWorld,
				this.sprite, BodyType.DynamicBody, fixture,
				96f);
		pScene.a((b_2) this.sprite);


		pPhysicsWorld.a(new org.anddev.andengine.g.a.a.d(
				sprite, body, true, true, 96));
		this.sprite.a(false);
		body.setTransform(body.getWorldCenter(),
				c_2.b(rotation));
		this.levelObject = p;
	}

	final void shatter() {
		Log.d("Vial", "onDestroy");
		destroy();
	}

	@Override
	public void onPowerChange(ConnectedItem other, float mag) {
		Log.d("Vial", "impulseStrength: " + mag);
		// Every qualifying call queues another ShatterTask. Weaker or negative values are only
		// logged.
		if (mag >= minImpulse) {
			Effects.spawnExplosion(getCenter());
			// Both effects use the pixel-space center, read before the vial is destroyed.
			Effects.pushEntities(getCenter(), 120.0f);
			GameActivity.getPhysicsWorld().b(
					new ShatterTask(this));
		}
	}
}
