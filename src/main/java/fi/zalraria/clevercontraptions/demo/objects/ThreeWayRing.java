/*
 * A dynamic 20x20 ring with three attachment points, all on one body. placeAt works out each point
 * from the centre and the rotation, writes them to the attachments and then calls the base
 * placeAt. getParts returns the three points in a fixed order, and both unregister and destroy
 * walk that array: unregister destroys any attached tool, while destroy releases joints before the
 * base teardown.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.GeometryUtils;
import fi.zalraria.clevercontraptions.demo.ui.Inventory;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.d.c_2;

public class ThreeWayRing extends SingleSpriteItem implements Multipart {
	/**
	 * Static and mutable; the sprite is built from these values, and the offsets below are
	 * computed from height.
	 */
	public static float width = 20, height = 20;
	
	/**
	 * Worked example: 20*31/64 = 9.6875 px, which is about 0.1009 m. rightOffset is 10.9375 px,
	 * about 0.1139 m.
	 */
	public static float leftOffset = height * 31/64.0f / 96.0f;
	/**
	 * Both offsets are computed once, when the class loads, from the height declared above;
	 * changing height later does not update them.
	 */
	public static float rightOffset = height * 35/64.0f / 96.0f;
	
	BodyAttachment torso;
	BodyAttachment leftLeg;
	BodyAttachment rightLeg;

	public ThreeWayRing(final float x, final float y, final float rotation, final org.anddev.andengine.b.b.f engine,
			final org.anddev.andengine.b.e.e scene, final org.anddev.andengine.g.a.a.b physics,
			final boolean isLevel, LevelObject data) {
		super(engine, scene, physics, data, isLevel);
		
		// Create sprite
		sprite = new org.anddev.andengine.b.d.c(x, y, width, height, GameTextures.ring3);
		
		sprite.c(rotation);
		
		// Create physics
		body = org.anddev.andengine.g.a.a.c.b(physics, sprite, BodyDef.BodyType.DynamicBody, FixtureDefs.threeWayRing, 96.0f);
		physics.a(new org.anddev.andengine.g.a.a.d(sprite, body, 
				true, true, 96.0f));
		scene.a((b_2) sprite);
		sprite.a(false);
		
		// All three are created before placeAt, because the override writes each of them.
		torso = new BodyAttachment(this.body);
		leftLeg = new BodyAttachment(this.body);
		rightLeg = new BodyAttachment(this.body);
		placeAt(body.getWorldCenter(), c_2.b(rotation));
		
		this.data = data;
	}
	@Override
	protected void placeAt(final Vector2 newPos, final float newRotation) {
		
		// The torso point lies leftOffset from the center along rotated negative y.
		Vector2 tor = new Vector2(0, -leftOffset);
		// At newRotation 0 with centre (1,1) m, the torso point is (0,-0.1009) rotated by nothing,
		// giving (1, 0.8991).
		tor = GeometryUtils.rotateVector(tor, new Vector2(0, 0), newRotation);
		
		// Both legs have the same length, 0.1139 m; only their angles differ.
		Vector2 lef = new Vector2(0, -rightOffset);
		// The legs use rightOffset, turned 225 and 135 through the same conversion as the
		// constructor's rotation, which mirrors them about the torso axis.
		lef = GeometryUtils.rotateVector(lef, new Vector2(0, 0), c_2.b(225) + newRotation);
		
		Vector2 rig = new Vector2(0, -rightOffset);
		rig = GeometryUtils.rotateVector(rig, new Vector2(0, 0), c_2.b(135) + newRotation);
		
		
		// add changes the freshly built vectors and returns them, so newPos is not modified.
		torso.setPosition(tor.add(newPos));
		leftLeg.setPosition(lef.add(newPos));
		rightLeg.setPosition(rig.add(newPos));
		
		// The base placement runs only after all three attachment positions are written.
		super.placeAt(newPos, newRotation);
	}
	
	@Override
	public BodyAttachment[] getParts() {
		// Part order is fixed: torso, then left leg, then right leg.
		BodyAttachment[] ret = new BodyAttachment[3];
		// A new array is built on each call, so callers cannot replace the stored fields through
		// it.
		ret[0] = torso;
		ret[1] = leftLeg;
		ret[2] = rightLeg;
		return ret;
	}
	
	/**
	 * Marks the data hidden and returns the item to the inventory. Ropes are destroyed before the
	 * body goes.
	 */
	@Override public void unregister() {
		data.hidden = true;
		Inventory.getInstance().incrementItem(data.typeId);
		for (BodyAttachment attachment : getParts()) {
			if (attachment.getTool() != null) {
				attachment.getTool().destroy();
			}
		}
		// This calls the override below, which releases joints before super.destroy().
		destroy();
	}
	
	/**
	 * Joints are released before the base destroy.
	 */
	@Override public void destroy() {
		for (BodyAttachment attachment : getParts()) {
			if (attachment.getTool() != null) {
				attachment.getTool().releaseJoints();
			}
		}
		super.destroy();
	}
}
