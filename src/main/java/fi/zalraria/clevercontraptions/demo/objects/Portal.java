/*
 * Builds a portal from three static bodies: two small edge boxes and a sensor bar between them,
 * kept aligned by placeAt. A contact on the sensor plays the sprite animation and queues a
 * ContactTask for each other portal in group 12. When applyHit is called, it plays a sound and
 * turns the item's body velocities. It then records the item in contacts and moves it to this
 * portal's centre. After 1000 ms, a Timer runs RemoveTask for that item.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.WorldManifold;

import fi.zalraria.clevercontraptions.demo.GameItemManager;
import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.GeometryUtils;
import fi.zalraria.clevercontraptions.demo.SoundManager;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import java.util.ArrayList;
import java.util.Timer;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.d.c_2;

/**
 * Static portal with two solid edge bodies at the ends and a sensor body between them. An item
 * touching the sensor is queued, through ContactTask, toward each other Portal found by
 * findByGroup(12).
 */
public class Portal extends ItemBase{
	/**
	 * The edge bodies are positioned only by placeAt; just mainBody is linked to the sprite.
	 */
	private Body leftBody;
	private Body rightBody;
	public Body mainBody;
	private static final BodyType bodyType = BodyType.StaticBody;

	/**
	 * onBeginContact skips any item held in this list.
	 */
	ArrayList contacts = new ArrayList(1);
	
	 /**
	  * Each portal has its own fixture definition, so setting isSensor in the constructor affects
	  * only this portal.
	  */
	 FixtureDef sensorDef = org.anddev.andengine.g.a.a.c.a(0.6f, 0.5f, 0.5f); 
	
	

	public Portal(float x, float y, float rotation, org.anddev.andengine.b.b.f scene, org.anddev.andengine.b.e.e layer, org.anddev.andengine.g.a.a.b physicsWorld,boolean project_mode,LevelObject data) {
		super(scene,layer,physicsWorld,data,project_mode);
		 
		// This must be set before mainBody is created below, or the middle body would be solid.
		sensorDef.isSensor = true; 
		this.sprite = new org.anddev.andengine.b.d.b(x, y, 16, 64, GameTextures.portalBlueAnim);

		// This is the center line of the 16 px wide sprite. The edges are 4x2 px boxes at each
		// end, and the sensor is a 2x58 px bar between them.
		float posX = x + 8;

		// Example: with x=100 and y=200, posX is 108. The left box is at (106, 201), the right box
		// at (106, 263) and the main bar at (107, 203), so the bar spans y 203 to 261 between the
		// edges.
		org.anddev.andengine.b.a.d left = new org.anddev.andengine.b.a.d(posX-2, y+1, 4, 2);
		org.anddev.andengine.b.a.d right = new org.anddev.andengine.b.a.d(posX-2, y+64-1, 4, 2);
		org.anddev.andengine.b.a.d main = new org.anddev.andengine.b.a.d(posX-1, y+3, 2, 58);
		this.leftBody = org.anddev.andengine.g.a.a.c.a(physicsWorld, left, bodyType, FixtureDefs.portalEdge, 96);
		this.rightBody = org.anddev.andengine.g.a.a.c.a(physicsWorld, right, bodyType, FixtureDefs.portalEdge, 96);
		this.mainBody = org.anddev.andengine.g.a.a.c.a(physicsWorld, main, bodyType, sensorDef, 96);
		
		physicsWorld.a(new org.anddev.andengine.g.a.a.d(this.sprite, mainBody, true, true, 96));

		this.sprite.c(rotation);
		layer.a((b_2) this.sprite);
		this.sprite.a(false); 

		// Repositions all three bodies around the sensor's centre with the converted angle.
		placeAt(this.mainBody.getWorldCenter(), c_2.b(rotation));
	}
	
	/**
	 * The item is added to contacts before the timer starts, so it is skipped for the whole 1000
	 * ms.
	 */
	private void scheduleRemoval(ConnectedItem item){
		this.contacts.add(item);
		// Each call starts a new java.util.Timer, whose task runs after 1000 ms on the timer's own
		// thread.
		new Timer().schedule(new RemoveTask(this,item), 1000);
		
	}
	
	
	 
	@Override
	public void placeAt(Vector2 pos, float angle) {    
		 // ±0.33333334 m is ±32 px, half the 64 px sprite, so the edges sit at the ends. Both
		 // offsets are turned by angle around pos.
		 Vector2 v1 = pos.cpy().add(0f, 0.33333334F); 
		 Vector2 v2 = pos.cpy().add(0f, -0.33333334F);

		Vector2 left =  GeometryUtils.rotateVector(v1, pos,angle);
		Vector2 right =  GeometryUtils.rotateVector(v2, pos,angle);
		
		

		// All three bodies take the same angle; only their positions differ.
		this.mainBody.setTransform(pos,angle); 
		
		this.leftBody.setTransform(left,angle); 
		
		this.rightBody.setTransform(right,angle); 
		
		propagatePower(this);
	}
	
	@Override
	public void onBeginContact(ConnectedItem item, Contact contact){
		
		  WorldManifold world_manifold = contact.getWorldManifold();

		  Vector2[] points = world_manifold.getPoints();
		 
		 // Only contacts on the sensor bar count. Touching an edge body does nothing here.
		 if (contact.getFixtureA().getBody() == this.mainBody || contact.getFixtureB().getBody() == mainBody){
			 
			 // items already being moved by a portal are skipped
			 if (this.contacts.contains(item) == false) {
				 // Every other Portal gets its own ContactTask, so with several partners the item
				 // is queued once per partner.
				 for (ConnectedItem portal:GameItemManager.getInstance().findByGroup(12)){
					 // The instanceof check drops non-portal items in group 12, and this portal is
					 // excluded as a target.
					 if (portal instanceof Portal && portal != this){
						 ((org.anddev.andengine.b.d.b) this.sprite).a(40,false);
						 
						 // the move itself is queued to the physics world
						 world.a(new ContactTask(this,(Portal)portal,item,contact));
					 }
				 }
			 }
			 
	     }
	}
	
	public void applyHit(ConnectedItem item, Portal portal, Contact contact){
		SoundManager.playSound(SoundManager.teleportSound);
		 
		((org.anddev.andengine.b.d.b) this.sprite).a(40,false);

		// The centre is read before any body moves; the item lands there.
		Vector2 pos = this.mainBody.getWorldCenter();
		 
		// Each body keeps its speed but its direction turns by the sum of both pushers' angles.
		float angle = portal.getAngle() + getAngle();
		
		for (Body body : item.getBodies()){
			// Rotation about the zero vector changes only direction, so a velocity of length 3
			// stays length 3.
			body.setLinearVelocity(GeometryUtils.rotateVector(body.getLinearVelocity(),new Vector2(0f,0f),angle));
		}
		

		// The item is recorded before placeAt, so the contact it makes with this sensor on arrival
		// is skipped by onBeginContact.
		this.scheduleRemoval(item);
		 // pos is copied so the item gets its own vector, not the one getWorldCenter returned.
		 item.placeAt(pos.cpy(), angle + item.getAngle() );
	}
	
	
	@Override
	public boolean containsPoint(final float pX, final float pY) {
		return sprite.a(pX, pY);
	}

	@Override
	public void rotate(float angle) {
		// itemData keeps the raw angle, while the bodies get c_2.b(angle), as in the constructor.
		this.itemData.rotation = angle;
		this.sprite.c(angle);
		this.placeAt(this.mainBody.getWorldCenter(), c_2.b(angle));
	}

	@Override
	public org.anddev.andengine.b.d.d[] getSprites() {
		return new org.anddev.andengine.b.d.d[] { sprite };
	}

	@Override
	public Body[] getBodies() {
		// Returned in the order left, right, main.
		return new Body[] { leftBody, rightBody, mainBody };
	}
	
	@Override
	public float getAngle() {
		// mainBody's angle stands for all three bodies, since placeAt gives each of them the same
		// angle.
		return this.mainBody.getAngle();
	}
	

	@Override
	public float getSpriteAngle() {
		return this.sprite.n();
	}
	@Override
	public boolean isInteractive() {
		return true;
	}
	
	@Override
	public Vector2 getHalfSize(){
		return new Vector2(this.sprite.e()/2,this.sprite.d()/2);
	}	
}
