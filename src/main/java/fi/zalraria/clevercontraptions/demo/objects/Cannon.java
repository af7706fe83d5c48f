/*
 * Builds a cannon from a static 48x48 base body and a dynamic barrel body. A motorized revolute
 * joint joins them at the base's center, and a fuse animation is drawn at a wheel point.
 * moveAndRotate is the main placement path: it positions the door sprite, the base sprite and the
 * fuse, writes position and rotation into the level record, and then calls placeAt in meters,
 * which moves both bodies and propagates power. Firing takes two steps: ignite starts the fuse
 * once, and complete launches a BallLauncher once, guarded by the triggered and completed flags.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import fi.zalraria.clevercontraptions.demo.GameActivity;
import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.GeometryUtils;
import fi.zalraria.clevercontraptions.demo.SoundManager;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.d.c_2;

/**
 * A cannon is a static base body and a dynamic wheel body joined by a revolute joint. The wheel
 * body carries the outline shape, and the door sprite follows it.
 */
public class Cannon extends ItemBase implements Linkable {
	
	/**
	 * Drawn on the wheel body through the TimedCollider registered in the constructor; its angle
	 * serves as the cannon's sprite angle.
	 */
	org.anddev.andengine.b.d.c doorSprite;
	/**
	 * updateWheel replaces this with a new vector each time, so arrays returned earlier by
	 * getAnchorPoints keep the old point.
	 */
	private Vector2 handlePos = new Vector2(0,0);
	private org.anddev.andengine.b.d.b wheelSprite;
	Body wheelBody;
	/**
	 * Set once by ignite; together with completed it blocks a second ignition.
	 */
	boolean triggered = false;
	private boolean completed = false;
	org.anddev.andengine.b.b.f scene2;
	org.anddev.andengine.b.e.e world2;
	public Cannon(float x, float y, float rotation,
			org.anddev.andengine.b.b.f scene,
			org.anddev.andengine.b.e.e world2,
			org.anddev.andengine.g.a.a.b physicsWorld, boolean tool,
			LevelObject data) {
		super(scene, world2, physicsWorld, data, tool);
		scene2 = scene;
		this.world2 = world2; 
		wheelSprite = new org.anddev.andengine.b.d.b(x, y, GameTextures.fuseAnim.clone());
		sprite = new org.anddev.andengine.b.d.c(x, y, 48.0f, 48.0f, GameTextures.cannonHolder);
		doorSprite = new CannonSprite(this, x, y, 128.0f, 48.0f, GameTextures.cannonBarrel);
		// Gives the barrel body its position and size; the outline gives its shape.
		org.anddev.andengine.b.a.d obstacleRect =  new org.anddev.andengine.b.a.d(x, y, 128.0f, 48.0f);

		final ArrayList<Vector2> outline = new ArrayList<Vector2>();
        
        outline.add(new Vector2(22.0f, 4.0f));
        outline.add(new Vector2(59.0f, 4.0f));
        outline.add(new Vector2(240.0f, 20.0f));
        outline.add(new Vector2(240.0f, 70.0f));
        outline.add(new Vector2(53.0f, 85.0f));
        outline.add(new Vector2(20.0f, 83.0f));
        outline.add(new Vector2(0.0f, 53.0f));
        outline.add(new Vector2(0.0f, 28.0f));
        

        // Each point is shifted by (128, 48), halved and divided by 96. For example, (240, 20)
        // becomes (112, -28), then (56, -14), then about (0.583, -0.146). The divisor matches the
        // 96 passed to the body factory calls.
        for (Vector2 v : outline) {
	        v.sub(128.0f, 48.0f);
        	v.x *= 0.5f;
        	v.y *= 0.5f;
        	v.scl(1.0f/96.0f);
        }
        
        final List<List<Vector2>> outlines = new org.anddev.andengine.g.a.a.a.a.a()
                .a(outline);
        // Used for the static base body below; the barrel body uses CANNON_BARREL.
        final FixtureDef wheelDef = org.anddev.andengine.g.a.a.c.a(1, 0.5f, 0.5f); 

        wheelBody = org.anddev.andengine.g.a.a.c.a(physicsWorld, obstacleRect, outlines, BodyType.DynamicBody, FixtureDefs.CANNON_BARREL, 96.0f);

		// Built from the base sprite, so the body takes that sprite's 48x48 size.
		body = org.anddev.andengine.g.a.a.c.a(physicsWorld, sprite, BodyType.StaticBody, wheelDef, 96.0f);
		physicsWorld.a(new org.anddev.andengine.g.a.a.d(sprite, body, true, true, 96.0f));
		// Registered with the door sprite and the wheel body, with both flags true and 96 px per
		// meter.
		physicsWorld.a(new TimedCollider(this, doorSprite, wheelBody, true, true, 96.0f));
		
		sprite.a(false);
		doorSprite.a(false);
		doorSprite.d(1);
		sprite.d(3);
		wheelSprite.d(2);
		
		Filter wheelFilter = new Filter();
		// Both bodies end up in category 2.
		wheelFilter.categoryBits = 2;
		// The wheel fixtures get the filter before maskBits is changed. Only the base fixtures are
		// set after maskBits becomes 4, so keep this order.
		for(Fixture f : wheelBody.getFixtureList()) {
			f.setFilterData(wheelFilter);
		}
		wheelFilter.maskBits = 4;
		for(Fixture f : body.getFixtureList()) {
			f.setFilterData(wheelFilter);
		}
		
		// With motor speed 0, the motor holds the wheel still against up to 5 units of torque, so
		// the wheel does not spin freely.
		RevoluteJointDef joint = new RevoluteJointDef();
		// The joint pivots at the base's world center, where the barrel turns.
		joint.initialize(body, wheelBody, body.getWorldCenter());
		joint.enableMotor = true;
		joint.motorSpeed = 0;
		joint.maxMotorTorque = 5.0f;
		physicsWorld.a(joint);
		this.itemData = data;
		// itemData must be assigned first, because moveAndRotate writes posX, posY and rotation
		// into it.
		moveAndRotate(new Vector2(x, y), rotation);
		updateWheel();
	    world2.a(wheelSprite);
	    world2.a(doorSprite); 
	    world2.a(sprite);
	}
	
	final void complete() {
		// The completed flag makes the launch happen at most once, even if this is called again.
		if (!completed) {
			completed = true;
			SoundManager.playSound(SoundManager.cannonSound);
			// The launch point is right of the base by the door width plus 25, at half the base
			// height. It is then rotated about the center by the wheel angle.
			Vector2 pos = new Vector2(sprite.f_()+this.doorSprite.e()+25, sprite.k()+ (sprite.d()/2.0f));
			// Example: with base f_() 100, k() 200, door e() 128 and base d() 48, the point is
			// (253, 224) before rotation.
			pos = GeometryUtils.rotateVector(pos, this.getCenter(), wheelBody.getAngle());
			// The BallLauncher gets this cannon and the launch point and is passed to the physics
			// world through b.
			GameActivity.getPhysicsWorld().b(new BallLauncher(this, pos));
		}
	}
	
	final void updateWheel() {
		// The wheel point is the base sprite center moved left by half the width plus 16. The
		// handle sits 8 further left. Both are rotated about getCenter() by the wheel angle plus a
		// fixed 45 offset.
		Vector2 v = new Vector2(sprite.f_(), sprite.k());
		// Example: with the base at (100, 200) and e() and d() both 48, v is (124, 224) and then
		// (84, 224), and the handle is (76, 224) before rotation.
		v.add(sprite.e()/2, sprite.d()/2);
		v.x -=(sprite.e()/2+16);
		handlePos = v.cpy();
		
		handlePos.x -= 8;
		handlePos = GeometryUtils.rotateVector(handlePos, getCenter(), wheelBody.getAngle() + c_2.b(45.0f));
		
		v = GeometryUtils.rotateVector(v, getCenter(), wheelBody.getAngle() + c_2.b(45.0f));
		// The fuse sprite is placed 16 px up and to the left of the rotated point.
		wheelSprite.c(v.x-16.0f, v.y-16.0f);
		// Its angle is the door sprite's angle plus 135.
		wheelSprite.c(135.0f+getSpriteAngle());
	}

	@Override
	protected void placeAt(Vector2 pos, float rotation) {
		// The wheel body sits 0.5 world units along the rotated x axis from pos. The base body
		// always keeps angle 0.
		Vector2 wheelPos = GeometryUtils.rotateVector(pos.cpy().add(0.5f, 0), pos, rotation);
		wheelBody.setTransform(wheelPos, rotation);
		body.setTransform(pos, 0);
		ConnectedItem.propagatePower(this);
	}

	@Override
	public boolean containsPoint(float x, float y) {
		// The door is tested first; a hit on either sprite counts.
		if (doorSprite.a(x, y)) {
			return true;
		}
		return  sprite.a(x, y);
	}

	@Override
	public void rotate(float rotation) {
		// Keeps the current sprite position; only the angle changes, and moveAndRotate updates the
		// level record.
		moveAndRotate(getPosition(), rotation);
	}

	@Override
	public void moveAndRotate(Vector2 pos, float rotation) {
		// The door is offset by how far a point 40 px along x moves under the rotation, so it
		// turns about that point.
		Vector2 temp = new Vector2(40.0f, 0.0f);
		temp = GeometryUtils.rotateVector(temp, new Vector2(0.0f, 0.0f), c_2.b(rotation));
		// Example: if the rotation turns (40, 0) into (-40, 0), the offset is (-80, 0), so the
		// door moves 80 px left of pos.
		temp.sub(40.0f, 0.0f);
		doorSprite.c(pos.x+temp.x, pos.y+temp.y);
		doorSprite.c(rotation);
		sprite.c(pos.x, pos.y);
		// The base sprite is always reset to angle 0, matching the base body.
		sprite.c(0);
		updateWheel();
		itemData.posX = pos.x;
		itemData.posY = pos.y;
		itemData.rotation = rotation;
		// The body position is the sprite top-left plus 24, half the 48 px base sprite, scaled by
		// 1/96.
		placeAt(new Vector2(pos.x+24, pos.y+24).scl(1.0f/96.0f), c_2.b(rotation));
	}

	@Override
	public org.anddev.andengine.b.d.d[] getSprites() {
		return new org.anddev.andengine.b.d.d[] { sprite, doorSprite, wheelSprite };
	}

	@Override
	public void ignite(Vector2 p) {
		// Ignition happens once. Once triggered or completed, later activations start neither the
		// fuse animation nor the sound.
		if (!completed && !triggered) {
			triggered = true;
			wheelSprite.a(250, false);
			SoundManager.playSound(SoundManager.fuseSound);
		}
	}

	@Override
	public Body[] getBodies() {
		// A new array on each call: base body first, barrel body second.
		return new Body[] { body, wheelBody };
	}

	@Override
	public float getSpriteAngle() {
		// The door's angle stands for the whole cannon, because the base never turns.
		return doorSprite.n();
	}

	@Override
	public boolean isInteractive() {
		return true;
	}

	@Override
	public Vector2 getHalfSize() {
		return new Vector2(sprite.e()/2.0f, sprite.d()/2.0f);
	}
	
	@Override
	public Vector2 getPosition() {
		// Top-left corner of the base sprite in pixels; moveAndRotate takes the same form, so
		// rotate can pass this value straight back.
		return new Vector2(sprite.f_(), sprite.k());
	}

	@Override
	public Vector2[] getAnchorPoints() {
		return new Vector2[] { handlePos };
	}
}
