/*
 * Builds a skateboard from three dynamic bodies: a deck shaped from a pixel outline and two
 * wheels. Each body is linked to its own sprite by a connector, and each wheel is joined to the
 * deck by a revolute joint. Placement flows through moveAndRotate, which takes the deck's top-left
 * pixel, places the sprites, records itemData and then calls placeAt with the deck centre in
 * metres. placeAt moves all three bodies with setTransform. getSprites and getBodies both list the
 * deck, the left wheel and the right wheel in that order.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.GeometryUtils;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.d.c_2;

/**
 * A deck body with two wheel bodies on revolute joints. Offsets are in pixels: ARM_OFFSET (48,4)
 * is half the 96x8 deck, taking its top-left corner to its center, and the wheel offsets are
 * measured from that center.
 */
public class Skateboard extends ItemBase{

	/**
	 * These shared vectors are only passed to add and sub, never changed in place; the wheel
	 * offsets are copied with cpy() before rotateVector sees them.
	 */
	public static final Vector2 ARM_OFFSET = new Vector2(48f,4f);
 
	/**
	 * Wheel centres sit 36 px either side of the deck centre and 8 px below it. With a 6 px radius
	 * a wheel spans 2 to 14 px below the centre, overlapping the deck's lower half, which ends at
	 * 4 px.
	 */
	public static final Vector2 LEFT_WHEEL_OFFSET = new Vector2(-36f,8f);
	public static final Vector2 RIGHT_WHEEL_OFFSET = new Vector2(36f,8f);
	
	org.anddev.andengine.b.d.c leftWheel; 
	org.anddev.andengine.b.d.c rightWheel; 
	Body leftWheelBody;
	Body rightWheelBody;
	
	 
	public Skateboard(float posX, float posY, float angle, org.anddev.andengine.b.b.f scene, org.anddev.andengine.b.e.e layer, org.anddev.andengine.g.a.a.b physicsWorld,
			boolean project_mode, LevelObject data) {
		super(scene,layer,physicsWorld,data,project_mode);
		// This shape is used only to build the deck body below; it is never added to the layer.
		org.anddev.andengine.b.a.d trolley = new org.anddev.andengine.b.a.d(posX, posY,96, 8);
	
		
		 ArrayList<Vector2> vectors = new ArrayList <Vector2>();
		 
		 // Pixel outline of a 128x8 deck, listed as one closed loop.
		 vectors.add(new Vector2(0,0));
		 vectors.add(new Vector2(5,0));
		 vectors.add(new Vector2(10,4));
		 vectors.add(new Vector2(118,4));
		 vectors.add(new Vector2(123,0));
		 vectors.add(new Vector2(127,0));
		 vectors.add(new Vector2(121,7));
		 vectors.add(new Vector2(7,7));
		 
		 for (Vector2 vector:vectors){
			 // Center on (64,4), squeeze x by 0.75 to the 96 px sprite width, then divide by 96
			 // for meters. For example, (127,0) gives (63,-4), then (47.25,-4), then about
			 // (0.492,-0.042).
			 vector.sub(64f,4f);
			 vector.x = vector.x * 0.75f;
			 vector.y = vector.y;
			 vector.scl(0.010416667F);
		 }
		 
		 // The converted loop goes to this object's a(), and the returned list is what the deck
		 // body is built from.
		 List<Vector2> trolleyFixtures = new org.anddev.andengine.g.a.a.a.a.a().a(vectors); 

		this.sprite = new org.anddev.andengine.b.d.c(posX, posY, 96, 8 , GameTextures.skateboard);

		// Subtracting 6 turns the 12 px wheel's center into its top-left corner. The left wheel
		// center lands at (posX+12, posY+12) and the right one at (posX+84, posY+12).
		this.leftWheel = new org.anddev.andengine.b.d.c(posX+ Skateboard.ARM_OFFSET.x+Skateboard.LEFT_WHEEL_OFFSET.x-6,
							posY + Skateboard.ARM_OFFSET.y+ Skateboard.LEFT_WHEEL_OFFSET.y-6,
							12, 12 , GameTextures.skateboardWheel.clone());
		
		this.rightWheel = new org.anddev.andengine.b.d.c(posX+ Skateboard.ARM_OFFSET.x+Skateboard.RIGHT_WHEEL_OFFSET.x-6,
				posY + Skateboard.ARM_OFFSET.y+ Skateboard.RIGHT_WHEEL_OFFSET.y-6,
				12, 12 , GameTextures.skateboardWheel.clone());

		
		this.body = org.anddev.andengine.g.a.a.c.a(physicsWorld, trolley, trolleyFixtures, BodyType.DynamicBody, FixtureDefs.skateboard, 96);
 
		physicsWorld.a(new org.anddev.andengine.g.a.a.d(this.sprite, body, true, true, 96));
		
		// Wheel bodies start at their sprites' built positions, so the joint anchors below are
		// taken from those centres.
		this.leftWheelBody     = org.anddev.andengine.g.a.a.c.b(physicsWorld, this.leftWheel,BodyType.DynamicBody,FixtureDefs.skateboard, 96);
		this.rightWheelBody     = org.anddev.andengine.g.a.a.c.b(physicsWorld, this.rightWheel,BodyType.DynamicBody,FixtureDefs.skateboard, 96);
	
		physicsWorld.a(new org.anddev.andengine.g.a.a.d(this.leftWheel, leftWheelBody, true, true, 96));
		physicsWorld.a(new org.anddev.andengine.g.a.a.d(this.rightWheel, rightWheelBody, true, true, 96));
				 
		this.sprite.a(false);
		this.leftWheel.a(false);
		this.rightWheel.a(false);
		 
		  // Define the first revolute joint
		RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		// Each anchor is the wheel's world centre at build time. Box2D keeps joint anchors local
		// to each body, so the later setTransform calls move deck and wheels together without
		// breaking the joints.
		revoluteJointDef.initialize(body, leftWheelBody, leftWheelBody.getWorldCenter());
		// Deck and wheel never collide with each other; they only turn about the wheel center.
		revoluteJointDef.collideConnected = false;
		physicsWorld.a(revoluteJointDef);
		
		revoluteJointDef = new RevoluteJointDef();
		revoluteJointDef.initialize(body, rightWheelBody, rightWheelBody.getWorldCenter());
		revoluteJointDef.collideConnected = false;
		physicsWorld.a(revoluteJointDef);

		
		// Must be assigned before moveAndRotate on the last line, which writes posX, posY and
		// rotation into it.
		this.itemData = data; 
		layer.a((b_2) this.sprite);
		layer.a((b_2) this.leftWheel);
		layer.a((b_2) this.rightWheel);
		// getPosition reads the deck sprite, so the board stays where it was built and only the
		// angle is applied.
		this.moveAndRotate(getPosition(), angle);
	}
	
	
	
	 
	@Override
	protected void placeAt(Vector2 pos, float angle) {
		// set the position: pos is the deck centre in metres, turned to the deck's pixel top-left
		pos = pos.cpy().scl(96f).sub(ARM_OFFSET);
		// ARM_OFFSET is subtracted and then added back, so bodyPos is the incoming centre in
		// pixels. For example, (1,1) m gives (96,96) px and is scaled back to (1,1) m.
		Vector2 bodyPos = pos.cpy().add(ARM_OFFSET);
		
		// Wheel offsets turn with angle, but ARM_OFFSET is added unturned.
		Vector2 leftWheelPos = GeometryUtils.rotateVector(LEFT_WHEEL_OFFSET.cpy(),new Vector2(0f,0f), angle);
		Vector2 rightWheelPos = GeometryUtils.rotateVector(RIGHT_WHEEL_OFFSET.cpy(),new Vector2(0f,0f), angle);
		
		 leftWheelPos.add(ARM_OFFSET);
		 rightWheelPos.add(ARM_OFFSET);
		 
		 // With pos (1,1) m and angle 0, the left wheel is (-36,8)+(48,4)+(48,92) = (60,104) px,
		 // about (0.625,1.083) m, which is the deck centre plus its offset.
		 leftWheelPos.add(pos);
		 rightWheelPos.add(pos);
		 
		 bodyPos.scl(0.010416667F);
		 leftWheelPos.scl(0.010416667F);
		 rightWheelPos.scl(0.010416667F);
		 
		 // All three bodies get the same angle, so the wheels are reset to the deck's orientation
		 // on every placement.
		 body.setTransform(bodyPos, angle);
		 leftWheelBody.setTransform(leftWheelPos,angle);
		 rightWheelBody.setTransform(rightWheelPos,angle);
	
		propagatePower(this);
	}
	
	@Override
	public boolean containsPoint(final float pX, final float pY) {
		// Wheels are tested first, so a touch on either wheel also selects the skateboard.
		if (leftWheel.a(pX, pY)) return true; 
		// The deck sprite is tested last.
		if (rightWheel.a(pX, pY)) return true;
		return sprite.a(pX, pY);
	}

	@Override
	public void rotate(float angle) {
		// The top-left pixel is kept and the whole placement is redone with the new angle.
		this.moveAndRotate(this.getPosition(), angle); 
	}
	
	@Override
	public void moveAndRotate(Vector2 position, float angle){
		// Sprites take angle as given, while bodies get c_2.b(angle), as placeAt does.
		float rangle = c_2.b(angle);

		Vector2 leftWheelPos = GeometryUtils.rotateVector(LEFT_WHEEL_OFFSET.cpy(),new Vector2(0f,0f), rangle);
		Vector2 rightWheelPos = GeometryUtils.rotateVector(RIGHT_WHEEL_OFFSET.cpy(),new Vector2(0f,0f), rangle);
		 
		 // position is the deck's top-left pixel; adding ARM_OFFSET and the rotated offset gives
		 // the wheel centre. For example, (100,200) at angle 0 puts the left wheel centre at
		 // (112,212).
		 leftWheelPos.add(ARM_OFFSET);
		 rightWheelPos.add(ARM_OFFSET);
		 
		 leftWheelPos.add(position);
		 rightWheelPos.add(position);
		 
		 
		// Sprites are placed first, then itemData is updated, and placeAt reads its position back
		// from itemData last.
		sprite.c(position.x,position.y);
		sprite.c(angle);
		// Subtracting 6 turns the centre into the 12 px sprite's top-left corner, so (112,212)
		// becomes (106,206).
		this.leftWheel.c(leftWheelPos.x-6,leftWheelPos.y-6);
		this.leftWheel.c(angle);
		this.rightWheel.c(rightWheelPos.x-6,rightWheelPos.y-6);
		this.rightWheel.c(angle);
		// update itemData
		this.itemData.posX = position.x;
		this.itemData.posY = position.y;
		this.itemData.rotation = angle;
		
		// The top-left pixel becomes the centre in metres: (100,200)+(48,4) = (148,204), divided
		// by 96 gives about (1.542, 2.125).
		this.placeAt(new Vector2(this.itemData.posX, this.itemData.posY).add(ARM_OFFSET).scl(0.010416667F), c_2.b(angle));
	} 

	@Override
	public org.anddev.andengine.b.d.d[] getSprites() {
		// A new array is built each call; its index order matches getBodies.
		return new org.anddev.andengine.b.d.d[] { sprite,leftWheel,rightWheel };
	}

	@Override
	public Body[] getBodies() {
		return new Body[] { body,leftWheelBody,rightWheelBody };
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
	
	@Override
	public Vector2 getPosition() {
		return new Vector2(this.sprite.f_(),this.sprite.k());
	}
	
	
}
