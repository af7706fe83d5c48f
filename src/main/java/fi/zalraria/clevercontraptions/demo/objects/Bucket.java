/*
 * Builds a dynamic bucket from an eight-point outline, welds a sensor box to it and exposes one
 * BodyAttachment near the top of the box as its part. Collision filters set the two bodies apart:
 * the bucket fixtures take category 0x0002, and the sensor fixtures take the same category plus a
 * mask of 0x004. All later placement goes through placeAt, which moves the bucket body, the sensor
 * body and the attachment point together and then propagates power, so the sensor and the link
 * must exist before the first moveAndRotate. Unregister and destroy release any tool on the
 * attachment first.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;

import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.GeometryUtils;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.b.b_2;

/**
 * A bucket-shaped dynamic body plus a sensor body welded to it. getBodies returns both bodies, and
 * the sensor's BodyAttachment is the part that can hold a tool.
 */
public class Bucket extends ItemBase implements Multipart{

public float width = 64;
public float height = 64;

/**
 * Dynamic sensor welded to the bucket; placeAt moves it with the bucket, and getBodies returns it
 * second.
 */
private Body sensorBody;
/**
 * Attached to the bucket body; its position is set only in placeAt.
 */
private BodyAttachment link;

	public Bucket(float x, float y, float rotation, org.anddev.andengine.b.b.f scene, org.anddev.andengine.b.e.e layer, org.anddev.andengine.g.a.a.b physicsWorld,boolean project_mode,LevelObject data) { 
		super(scene,layer,physicsWorld,data,project_mode);
		
		// Gives the body factory position and size; the outline below supplies the shape.
		org.anddev.andengine.b.a.d bounds = new org.anddev.andengine.b.a.d(x, y, width, height);
		
		 ArrayList<Vector2> vectors = new ArrayList <Vector2>();
		 
		 // Pixel outline of the bucket inside the 64x64 sprite box, listed as one closed loop.
		 vectors.add(new Vector2(0,20));
		 vectors.add(new Vector2(2,20));
		 vectors.add(new Vector2(12,60));
		 vectors.add(new Vector2(52,60));
		 vectors.add(new Vector2(61,20));
		 vectors.add(new Vector2(63,20));
		 vectors.add(new Vector2(54,63));
		 vectors.add(new Vector2(10,63));
		 
		 
		 for (Vector2 vector:vectors){
			 // Shift to the box center, then divide by 96, the pixel-to-meter ratio passed below.
			 // For example, (0,20) becomes (-32,-12) px, then (-0.333,-0.125) m.
			 vector.sub(32f,32f);
			 vector.scl(0.010416667F);
		 }
		 
		 // Outline points must already be centered and in meters when they reach the helper.
		 List<Vector2> bodyFixtures = new org.anddev.andengine.g.a.a.a.a.a().a(vectors); 

		 	 
		this.sprite = new org.anddev.andengine.b.d.c(x, y, width, height , GameTextures.bucket);
		this.sprite.d(20);
		// The 96 px per meter factor here matches the 0.010416667 scale applied to the outline.
		body = org.anddev.andengine.g.a.a.c.a(physicsWorld, bounds, bodyFixtures, BodyType.DynamicBody, FixtureDefs.bucket, 96);
		physicsWorld.a(new org.anddev.andengine.g.a.a.d(this.sprite, body, true, true, 96));

		Filter filter = new Filter();
		// Category 0x0002 goes to every bucket fixture, and the same Filter object is reused for
		// the sensor below.
		filter.categoryBits = 0x0002;
		
		for (Fixture fixture : body.getFixtureList()){
			fixture.setFilterData(filter);
		}
		
		// The sensor box is 40 px tall (64 * 0.625). It is created at the bucket's corner and
		// moved into place by placeAt.
		org.anddev.andengine.b.a.d sensor = new org.anddev.andengine.b.a.d(x, y, width, height*0.625f);
		// A sensor fixture reports overlaps but produces no collision response.
		FixtureDef sensorFixture =  org.anddev.andengine.g.a.a.c.a(0.001f,0.0f, 0f); 
		sensorFixture.isSensor = true; 
		sensorBody =  org.anddev.andengine.g.a.a.c.b(physicsWorld, sensor, BodyType.DynamicBody,sensorFixture, 96);
		
		// the sensor only collides with category 0x004
		filter.maskBits = 0x004;
		
		// setFilterData copies the values, so the mask set above reaches only the sensor fixtures,
		// while the bucket fixtures keep the filter they already received.
		for (Fixture fixture : sensorBody.getFixtureList()){
			fixture.setFilterData(filter);
		}
		
		WeldJointDef jointDef = new WeldJointDef();
		
		// The weld anchor is given in pixels and converted by the same 1/96 factor, keeping the
		// sensor fixed to the bucket.
		Vector2 pos= new Vector2 (x+1,y+20);
		pos.scl(0.010416667F); 
	
		// The weld keeps the two bodies' current relative placement, so moving one body pulls the
		// other along.
		jointDef.initialize(body, sensorBody, pos);
		
		physicsWorld.a(jointDef);
		
		link = new BodyAttachment(body);

		// Runs only after the sensor body and the link exist, because placeAt writes both.
		this.moveAndRotate(getPosition(), rotation); 
		layer.a((b_2) sprite);
		sprite.a(false);
		 
		this.itemData = data;
	}
	
	
	 
	
	@Override
	protected void placeAt(Vector2 pos, float angle) {
		 body.setTransform(pos,angle);
		 // pos is in meters here and goes straight to setTransform. The offsets turn with the body
		 // around pos: 0.125 m is 12 px and 0.322916667 m is 31 px.
		 sensorBody.setTransform(GeometryUtils.rotateVector(pos.cpy().add(0f, -0.125f), pos, angle), angle);
		 link.setPosition(GeometryUtils.rotateVector(pos.cpy().add(0f, -0.322916667f), pos, angle));  
		// Power is propagated after every placement, once the bodies are in place.
		propagatePower(this);
	}
	 
	@Override
	public boolean containsPoint(final float pX, final float pY) {
		return sprite.a(pX, pY);
	}

	@Override
	public void rotate(float angle) {		
		this.itemData.rotation = angle;
		// Keeps the current position; only the angle changes.
		moveAndRotate(this.getPosition(), angle);
	}
	
	@Override
	public void moveAndRotate(Vector2 pos, float angle){
		super.moveAndRotate(pos, angle);

		
	}

	@Override
	public Body[] getBodies() {		
		// A new two-element array on each call: bucket body first, sensor body second.
		return new Body[] {body,sensorBody};
	}

	@Override
	public BodyAttachment[] getParts() {
		return new BodyAttachment[] {link};
	}
	

	@Override
	public void unregister(){
		// Tools held by the link are unregistered before the bucket's own teardown. Parts without a
		// tool are skipped.
		for (BodyAttachment part:getParts()){
			if (part.getTool() != null) part.getTool().destroy();
		}
		super.unregister();
	} 
	
	@Override
	public void destroy(){
		// Same tool cleanup as unregister, run before super.destroy.
		for (BodyAttachment part:getParts()){
			if (part.getTool() != null) part.getTool().destroy();
		}
		super.destroy();
	}


	@Override
	public float getSpriteAngle() {
		return sprite.n();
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
