/*
 * A dynamic physics vase loses health to impulses at or above a minimum. Once its health reaches
 * zero or below, it hands a BreakTask to the physics world. Shattering spawns the break effect,
 * plays its sound and destroys the actor.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import fi.zalraria.clevercontraptions.demo.Effects;
import fi.zalraria.clevercontraptions.demo.GameActivity;
import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.SoundManager;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.d.c_2;

public class BreakableVase extends BaseActor {

	/**
	 * With health 0.12 and minDamage 0.04, impulses of 0.05, 0.05 and 0.03 leave 0.02, because the
	 * 0.03 is ignored; a further 0.04 brings health to -0.02 and queues the break.
	 */
	float health = 0.12f;
	float minDamage = 0.04f;
	
	public BreakableVase(float pX, float pY, float pAngle, org.anddev.andengine.b.b.f scene, org.anddev.andengine.b.e.e layer, org.anddev.andengine.g.a.a.b physicsWorld,boolean project_mode, LevelObject data) {
		super(scene,layer,physicsWorld,data,project_mode);
		
		this.sprite = new org.anddev.andengine.b.d.c(pX, pY, 20, 40, GameTextures.mingVase);
		this.sprite.c(pAngle);
		this.body = org.anddev.andengine.g.a.a.c.a(physicsWorld, this.sprite, BodyType.DynamicBody, FixtureDefs.vase, 96);
 
		physicsWorld.a(new org.anddev.andengine.g.a.a.d(this.sprite, body, true, true, 96));

		layer.a((b_2) this.sprite);
		this.sprite.a(false);
		
		
		body.setTransform(body.getWorldCenter(), c_2.b(pAngle));
		
		this.levelObject = data; 
		 
	}

	final void shatter(){
		Effects.spawnVaseBreak(getCenter(), getSpriteAngle());
		SoundManager.playSound(SoundManager.vaseBreakSound);
		destroy();
	}
	
	@Override
	public void applyImpulse(Vector2 power) {
		super.applyImpulse(power);
		// Damage is the sum of the absolute components, so an impulse of (0.03, -0.02) counts as
		// 0.05.
		this.onPowerChange(null, Math.abs(power.x)+Math.abs(power.y));
	}
	
	/***
	 * Impulses at or above the minimum damage reduce health; the vase breaks once health is exhausted.
	 */
	@Override
	public void onPowerChange(ConnectedItem item, float power){
		Log.d("Ming vase","impulseStrength: "+power);
		if (power >= this.minDamage) {
			this.health -= power ;
		
			Log.d("Ming vase", "Health: "+health);
			if (this.health <= 0){
				// Shattering runs later, through the task handed to the physics world, not inside
				// this call; while health stays at or below zero, each later qualifying hit queues
				// another task.
				GameActivity.getPhysicsWorld().b(new BreakTask(this));
			}
		}
 		
	}
	
	
}
