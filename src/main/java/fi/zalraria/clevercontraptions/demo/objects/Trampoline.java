/*
 * A trampoline made of two static bodies that placeAt always moves together. The strip (body) sits
 * 16 px from the centre along the rotated negative y axis, and the frame (body2) sits at the
 * centre and carries the sprite. rotate keeps the frame centre, and moveAndRotate takes a top-left
 * pixel and converts it. onBeginContact reacts only to contacts that touch the strip: it estimates
 * the impact speed and, above 2, plays the bounce sound and the sprite animation.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;

import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.GeometryUtils;
import fi.zalraria.clevercontraptions.demo.SoundManager;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.d.c_2;

/**
 * It has two static bodies. A thin 60 × 2 px SURFACE strip detects impacts, and a FRAME body
 * matches the sprite and drives its position.
 */
public class Trampoline extends ItemBase {
	/**
	 * The frame body; the inherited body field holds the strip.
	 */
	Body body2;

	public Trampoline(float x, float y, float rotation,
			org.anddev.andengine.b.b.f scene,
			org.anddev.andengine.b.e.e layer, org.anddev.andengine.g.a.a.b physicsWorld,
			boolean overlapTest,
			LevelObject data) {
		super(scene, layer, physicsWorld, data, overlapTest);

		super.sprite = new org.anddev.andengine.b.d.b(x, y, 64, 32,
				GameTextures.trampolineAnim.clone());
		// Add physics
		org.anddev.andengine.b.a.d geometry = new org.anddev.andengine.b.a.d(2f + x, y - 1, 60, 2);
		geometry.c(rotation);
		sprite.c(rotation);
		// The strip is first built from geometry at (x+2, y-1), 60x2 px: 2 px in from each side of
		// the 64 px sprite and straddling its top edge. placeAt then repositions it.
		body = org.anddev.andengine.g.a.a.c.a(physicsWorld, geometry,
				BodyType.StaticBody, FixtureDefs.SURFACE, 96);

		body2 = org.anddev.andengine.g.a.a.c.a(physicsWorld, sprite,
				BodyType.StaticBody, FixtureDefs.FRAME, 96);

		// Only the frame is linked to the sprite, so the sprite follows body2 and never the strip.
		physicsWorld.a(new org.anddev.andengine.g.a.a.d(sprite,
				body2, true, true, 96));
		layer.a((b_2) this.sprite);
		this.sprite.a(false);

		placeAt(this.body2.getWorldCenter(),
				c_2.b(rotation));
		itemData = data;
	}

	@Override
	public void placeAt(Vector2 position, float rotation) {
		Vector2 localBase = position.cpy();
		// The strip sits 16 px (0.1667 m) from the centre, at the edge of the 32 px tall sprite.
		// It is then rotated about the centre so it stays on that edge at any angle.
		localBase.y -= 0.16666667f;
		Vector2 basePosition = GeometryUtils.rotateVector(localBase, position,
				rotation);
		body.setTransform(basePosition, rotation);
		body2.setTransform(position, rotation);
		propagatePower(this);
	}

	@Override
	public void onBeginContact(ConnectedItem colliding, Contact contact) {
		Body a = contact.getFixtureA().getBody();
		Body b = contact.getFixtureB().getBody();
		// Only contacts with the surface strip count. Touching the frame body never triggers the
		// animation.
		if (a == body || b == body) {
			// Get the bodies from the other item and check velocity
			float va, vb, vc, vd, impulse;
			// Index 0 is the strip, a static body, so its velocity is zero and va and vb are 0.
			va =
					getBodies()[0].getLinearVelocity().x;
			vb =
					getBodies()[0].getLinearVelocity().y;
			// Only the other item's first body is read; for a Skateboard that is the deck.
			vc =
					colliding.getBodies()[0].getLinearVelocity().x;
			vd =
					colliding.getBodies()[0].getLinearVelocity().y;
			// A unit vector pointing from the other item's centre toward this one.
			Vector2 direction = getCenter().cpy().sub(
					colliding.getCenter()).nor();
			// This is the relative speed projected onto the line between the two centres. Example:
			// an item falling at 3 m/s straight onto the still bridge gives 3, which is above 2,
			// so the bounce plays.
			impulse = Math.abs((va - vc) * direction.x) + Math.abs((vb - vd) * direction.y);
			// The comparison is strict, so a speed of exactly 2 makes no sound.
			if (impulse > 2) {
				SoundManager.playSound(SoundManager.trampolineBounceSound);
				((org.anddev.andengine.b.d.b) sprite).a(50L, false);
			}
		}
	}

	@Override
	public boolean containsPoint(float x, float y) {
		return sprite.a(x, y);
	}

	@Override
	public void rotate(float rotation) {
		// The rotation is recorded and the frame's current centre is kept, so the trampoline turns
		// in place.
		itemData.rotation = rotation;
		sprite.c(rotation);
		placeAt(body2.getWorldCenter(), c_2.b(rotation));
	}

	@Override
	public void moveAndRotate(Vector2 localPosition, float rotation) {
		sprite.c(localPosition.x, localPosition.y);
		sprite.c(rotation);
		// localPosition is the sprite's top-left pixel. For example, (100,200) becomes the centre
		// (132,216) px, about (1.375, 2.25) m.
		itemData.posX = localPosition.x;
		itemData.posY = localPosition.y;
		// Adding the 32 × 16 px half size turns the top-left pixel into the centre before
		// converting to metres.
		placeAt(localPosition.cpy().add(32, 16).scl(1 / 96f), c_2.b(rotation));
	}

	@Override
	public Body[] getBodies() {
		// The order matters: onBeginContact reads index 0 as the strip.
		return new Body[] {
				body, body2
		};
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
	public Vector2 getHalfSize() {
		// A constant that matches the 64x32 sprite, whatever the rotation.
		return new Vector2(32, 16);
	}
}
