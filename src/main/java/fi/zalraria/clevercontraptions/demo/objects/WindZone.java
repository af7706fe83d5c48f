package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import fi.zalraria.clevercontraptions.demo.GameActivity;
import fi.zalraria.clevercontraptions.demo.GeometryUtils;
import fi.zalraria.clevercontraptions.demo.GameItemManager;
import fi.zalraria.clevercontraptions.demo.SoundManager;

import java.util.ArrayList;

import org.anddev.andengine.b.b_2;

/**
 * Physics connector of an AntiGravityPad. Each tick it pushes the items in its zone and switches the pad's
 * wind effect and sound.
 */
class WindZone extends org.anddev.andengine.g.a.a.d{
	final AntiGravityPad owner;
	private final org.anddev.andengine.g.a.a.b world;

	WindZone(AntiGravityPad pad, org.anddev.andengine.b.c.c shape, Body body, boolean fixedRotation, boolean updatePhysics, float pixelToMeterRatio, org.anddev.andengine.g.a.a.b physicsWorld) {
		super(shape, body, fixedRotation, updatePhysics, pixelToMeterRatio);
		this.owner = pad;
		this.world = physicsWorld; 
	}

	@Override
	public void a(float secondsElapsed) {
		super.a(secondsElapsed);

		ArrayList<ConnectedItem> items = GameItemManager.getInstance().findDynamicInArea(this.owner.startPoint,this.owner.endPoint,this.owner.body.getAngle());
		
		if (items.size() > 0){
			for (ConnectedItem item:items){
				//TODO better multi body support
				Body body = item.getBodies()[0];
				
				// impulse against gravity, scaled by mass and elapsed time
				Vector2 wind = world.b().cpy();
				// cpy keeps scl, which changes a vector in place, off the vector world.b()
				// returned.
				wind.scl(-2f);
				 
				// Scaling by mass gives every body the same velocity change. Scaling by
				// secondsElapsed ties that change to frame time.
				Vector2 impulse =  wind.scl(body.getMass());
				impulse.scl(secondsElapsed);
				Vector2 impulseRotated = GeometryUtils.rotateVector(impulse,new Vector2(0f,0f), this.owner.body.getAngle());
					
				body.applyLinearImpulse(impulseRotated, body.getWorldCenter(), true);
				
			}
			 
			// The flag means the effect is attached and the sound started once per entry, not
			// every tick. The else branch undoes both once no item is left.
			if (this.owner.active == false){
				GameActivity.engine.c().e(1).a((b_2) this.owner.animSprite);
				this.owner.animSprite.a(250,true);
				this.owner.active = true;
				SoundManager.playSound(SoundManager.antigravSound);
			}
			
		}else {
			
			if (this.owner.active==true){
				this.owner.animSprite.l();
				GameActivity.engine.c().e(1).b((b_2) this.owner.animSprite);
				this.owner.active = false;
				SoundManager.stopSound(SoundManager.antigravSound);
			}
			
		}
	}
	
};
