/*
 * Builds a dynamic ball item with one BodyAttachment. Placement first moves the body through the
 * base class and then moves the attachment to the same point. Contacts with other items are rated
 * by the relative speed along the line between centers to decide whether a bounce sound plays.
 * Both unregister and destroy first destroy any tool on the attachment and then run the base
 * teardown.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;

import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.SoundManager;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import org.anddev.andengine.b.b_2;

/**
 * Dynamic ball with continuous collision and one attachment point that follows its position.
 */
public class Basketball extends SingleSpriteItem implements Multipart {
	/**
	 * Wraps the ball's body; getParts exposes it as the only part.
	 */
	BodyAttachment attachment;

	public Basketball(final float x, final float y, final org.anddev.andengine.b.b.f engine,
			final org.anddev.andengine.b.e.e scene, final org.anddev.andengine.g.a.a.b physics,
			final boolean isLevel, final LevelObject data) {
		super(engine, scene, physics, data, isLevel);

		// Create sprite
		sprite = new org.anddev.andengine.b.d.c(x, y, 32, 32, GameTextures.basketball);

		// Create physics
		body = org.anddev.andengine.g.a.a.c.b(physics, sprite,
				BodyDef.BodyType.DynamicBody,
				FixtureDefs.ball, 96.0f);
		physics.a(new org.anddev.andengine.g.a.a.d(sprite, body, true, true, 96.0f));
		sprite.a(false);

		this.data = data;

		// Box2D bullet mode uses continuous collision, so a fast ball does not pass through thin
		// bodies.
		body.setBullet(true);

		// Created before moveAndRotate, because the placeAt override writes the attachment.
		attachment = new BodyAttachment(this.body);
		moveAndRotate(new Vector2(x, y), 0);

		scene.a((b_2) sprite);
	}

	@Override
	public void placeAt(final Vector2 newPos, final float newRotation) {
		super.placeAt(newPos, newRotation);
		// The base placement runs first. The position is copied, so later changes to newPos do not
		// move the attachment.
		attachment.setPosition(newPos.cpy());
	}

	@Override
	public void onBeginContact(ConnectedItem other, Contact contact) {
		// Only the first body of each item is used for velocity.
		Vector2 v1 = getBodies()[0].getLinearVelocity();
		// Absolute values are summed per axis, so components cannot cancel and the strength is
		// never negative.
		Vector2 v2 = other.getBodies()[0].getLinearVelocity();

		// Unit direction from the other item's center to this one.
		Vector2 impact = getCenter().cpy().sub(other.getCenter()).nor();

		// z=|x|+|y|
		float impactStrength = Math.abs((v1.x - v2.x) * impact.x)
				+ Math.abs((v1.y - v2.y) * impact.y);

		// Example: relative velocity (4,0) along impact (1,0) gives 4, which is above 3 and plays
		// the sound.
		if (impactStrength > 3 && ImpactSounds.isAllowed(other)) {

			SoundManager.playSound(SoundManager.basketballBounceSound);
		}
	}

	@Override
	public BodyAttachment[] getParts() {
		// A new one-element array is built on each call, so callers cannot replace the stored
		// attachment through it.
		BodyAttachment[] ret = new BodyAttachment[1];

		ret[0] = attachment;

		return ret;
	}

	@Override
	public void unregister() {
		// Any tool on the attachment is destroyed before the base unregister runs.
		for (BodyAttachment attachment : getParts()) {
			if (attachment.getTool() != null) {
				attachment.getTool().destroy();
			}
		}
		super.unregister();
	}

	@Override
	public void destroy() {
		// This class destroys its ropes here, whereas the blocks only release joints.
		for (BodyAttachment attachment : getParts()) {
			if (attachment.getTool() != null) {
				attachment.getTool().destroy();
			}
		}
		super.destroy();
	}
}
