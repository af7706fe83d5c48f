/*
 * Each update, a ConveyorBelt's physics connector checks the outline points of items in the belt's
 * contacts. For each point it finds the belt side the point lies on. It then queues a MoveTask
 * whose displacement is the belt's speed times direction, turned for that side, rotated by the
 * belt body's angle and scaled by elapsed seconds.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import fi.zalraria.clevercontraptions.demo.GeometryUtils;

class ConveyorSensor extends org.anddev.andengine.g.a.a.d{
	final ConveyorBelt owner;
	private final org.anddev.andengine.g.a.a.b world;
 
	ConveyorSensor(ConveyorBelt owner, org.anddev.andengine.b.c.c shape, Body body,
			boolean fixedRotation, boolean updatePhysics, float pixelToMeterRatio, org.anddev.andengine.g.a.a.b w) {
		 
		super(shape, body, fixedRotation, updatePhysics, pixelToMeterRatio);
		
		this.owner = owner;
		this.world = w;
	}

	@Override
	public void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		
		if (owner.contacts.size() > 0 )Log.d("conveyer", "Contacting items: " + owner.contacts.size());
		
		for (ItemOutline outline:owner.contacts){
			// check which side of the belt is touched 
			for (Vector2 v:outline.outline){
				
				// points with a zero coordinate are skipped
				if (v.x == 0 || v.y == 0) continue;
				
				Log.d("conveyer", "contact: " + v.toString());
				
				// With speed 2 and direction -1, x is -2; on the bottom side x becomes 2, on the
				// left y is 2, and on the right y is -2.
				float x = owner.speed* owner.direction;
				float y = 0;
				
				if (owner.isPointInSegment(owner.topSegment,v)){
					// top side moves along the belt
				}else if (owner.isPointInSegment(owner.bottomSegment,v)){
					x = -x;
					y = 0f;  
				}else if (owner.isPointInSegment(owner.leftSegment,v)){
					y = -x;
					x = 0f;
				}else if (owner.isPointInSegment(owner.rightSegment,v)){
					y = x;
					x = 0f; 
				}else{
					Log.d("conveyer", "ei osunu mihkään sivuun?");
					Log.d("conveyer", "contact: " + v.toString());
					// A point that lies on no side ends the scan of this outline, so its remaining
					// points are skipped.
					break;
				}
				
				
				
				ConnectedItem item = outline.item;
	
				Vector2 move = new Vector2(x,y);

				Vector2 temp = new Vector2(0,0);
				move = GeometryUtils.rotateVector(move, temp,owner.body.getAngle());
				
				 
				move.scl(pSecondsElapsed);
			 
				// One MoveTask is queued for each qualifying point, so an item touching at several
				// points gets several moves.
				world.a(new MoveTask(this, item, move));
			}
		}
		
		
		
	}

	
}
