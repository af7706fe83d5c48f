/*
 * Dynamic physics actor that breaks after enough strong hits. The constructor ties its 64x32
 * sprite to a body and adds the sprite to the scene. applyImpulse passes |x|+|y| to onPowerChange,
 * which subtracts from health only values at or above impactThreshold. At zero or below it hands a
 * ShipShatterTask to the physics world. shatter plays the effect and sound, then calls destroy.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import fi.zalraria.clevercontraptions.demo.Effects;
import fi.zalraria.clevercontraptions.demo.GameActivity;
import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.SoundManager;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.d.c_2;

public class DamageableShip extends BaseActor {

	float health = 0.15f;
	float impactThreshold = 0.05f;

	public DamageableShip(final float x, final float y, final float rotation, final org.anddev.andengine.b.b.f engine,
			final org.anddev.andengine.b.e.e scene, final org.anddev.andengine.g.a.a.b physics,
			final boolean isLevel, final LevelObject data) {
		super(engine, scene, physics, data, isLevel);
		
		// Create sprite
		sprite = new org.anddev.andengine.b.d.c(x, y, 64, 32, GameTextures.shipInBottle);
		
		sprite.c(rotation);
		
		// Create physics
		body = org.anddev.andengine.g.a.a.c.a(physics, sprite, BodyDef.BodyType.DynamicBody, FixtureDefs.shipInBottle, 96.0f);
		physics.a(new org.anddev.andengine.g.a.a.d(sprite, body, 
				true, true, 96.0f));
		scene.a((b_2) sprite);
		sprite.a(false);
		
		body.setTransform(body.getWorldCenter(), c_2.b(rotation));
		
		this.levelObject = data;
	}

	/**
	 * Plays the ship-in-a-bottle break effect and shatter sound, then destroys the ship.
	 */
	final void shatter() {
		Effects.spawnShipInBottleBreak(getCenter(), getSpriteAngle());
		SoundManager.playSound(SoundManager.glassBlockShatterSound);
		destroy();
	}
	
	@Override
	public void applyImpulse(final Vector2 impulse) {
		super.applyImpulse(impulse);
		
		onPowerChange(null, Math.abs(impulse.x) + Math.abs(impulse.y));
	}
	
	@Override
	public void onPowerChange(ConnectedItem body, float impulseStrength) {
		
		Log.d("ShipInBottle", "impulseStrength: " + impulseStrength);
		// With health 0.15 and threshold 0.05, an impulse of (0.03, -0.04) gives 0.07 and leaves
		// 0.08 health, and a third such hit reaches -0.06 and queues the task.
		if (impulseStrength >= impactThreshold) {
			health -= impulseStrength;
			
			Log.d("ShipInBottle", "Health: " + health);
			
			// Health is never reset, so each further qualifying hit queues another task.
			if (health <= 0) {
				GameActivity.getPhysicsWorld().b(new ShipShatterTask(this));
			}
		}
	}
}
