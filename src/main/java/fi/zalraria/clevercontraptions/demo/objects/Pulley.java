/*
 * Places a static pulley block and exposes its one rope attachment point through getParts. The
 * constructor builds the sprite and body and links them with a connector. It then creates the
 * attachment and calls placeAt, which moves the attachment to the given centre before the base
 * class places the item. Both unregister and destroy walk getParts: unregister destroys any
 * attached tool and returns the item to the inventory, and destroy releases the tools' joints
 * before the base teardown.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.ui.Inventory;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.d.c_2;

/**
 * Static 16x16 block with one attachment point at its body's world center. Its sprite also gets
 * d(2).
 */
public class Pulley extends SingleSpriteItem implements Multipart {
	/**
	 * Static and not final, so these sizes are shared by every Pulley and read each time a sprite
	 * is built; a change affects only pulleys built afterwards.
	 */
	public static float width = 16, height = 16;
	
	/**
	 * Null until the constructor sets it, and placeAt dereferences it without a check.
	 */
	BodyAttachment attachment;

	public Pulley(final float x, final float y, final float rotation, final org.anddev.andengine.b.b.f engine,
			final org.anddev.andengine.b.e.e scene, final org.anddev.andengine.g.a.a.b physics,
			final boolean isLevel, LevelObject data) {
		super(engine, scene, physics, data, isLevel);
		
		// Create sprite
		sprite = new org.anddev.andengine.b.d.c(x, y, width, height, GameTextures.pulley);
		
		sprite.c(rotation);
		
		// Create physics
		body = org.anddev.andengine.g.a.a.c.b(physics, sprite, BodyDef.BodyType.StaticBody, FixtureDefs.staticBlock, 96.0f);
		physics.a(new org.anddev.andengine.g.a.a.d(sprite, body, 
				true, true, 96.0f));
		scene.a((b_2) sprite);
		sprite.a(false);
		sprite.d(2);
		
		// Created before placeAt, because the override writes the attachment position.
		attachment = new BodyAttachment(this.body);
		// The body's own world centre is passed back in, so the position does not change; only the
		// rotation goes through c_2.b first.
		placeAt(body.getWorldCenter(), c_2.b(rotation));
		
		// The same data object was already handed to the super constructor.
		this.data = data;
	}
	@Override
	protected void placeAt(final Vector2 newPos, final float newRotation) {
		// Attachment listeners are notified before the base placement runs.
		attachment.setPosition(newPos);
		
		super.placeAt(newPos, newRotation);
	}
	
	@Override
	public BodyAttachment[] getParts() {
		// A new one-element array is built on every call, so the loops below never share an array
		// with other callers.
		BodyAttachment[] ret = new BodyAttachment[1];
		
		ret[0] = attachment;
		
		return ret;
	}
	
	/**
	 * Marks the level data hidden and gives the item back to the inventory. Attached ropes are
	 * destroyed, then the block is.
	 */
	@Override public void unregister() {
		data.hidden = true;
		Inventory.getInstance().incrementItem(data.typeId);
		for (BodyAttachment attachment : getParts()) {
			if (attachment.getTool() != null) {
				attachment.getTool().destroy();
			}
		}
		// This dispatches to the destroy override below, so tool joints are released before the
		// base destroy runs.
		destroy();
	}
	
	/**
	 * Rope joints are released before the base destroy removes the body.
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
