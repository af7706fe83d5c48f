/*
 * A dynamic wooden beam 16 pixels per length unit, from 2 to 8 units, with an attachment point
 * near each end. Every placeAt repositions both BodyAttachment ends from the new centre and
 * rotation. activate and deactivate change the length, destroy the beam and hand off a task that
 * carries it. unregister and destroy first destroy any tool held at either end, then run the
 * superclass.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import fi.zalraria.clevercontraptions.demo.GameActivity;
import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.GeometryUtils;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.d.c_2;

public class ResizableBeam extends BaseActor implements Multipart, Lifecycle {
	/** Scaling information */
	static int unitWidth = 16;
	private static int maxSize = 8;
	private static int minSize = 2;

	public float height = 16;
	private BodyAttachment leftEnd;
	private BodyAttachment rightEnd;

	public ResizableBeam(float x, float y, float rotation, org.anddev.andengine.b.b.f scene,
			org.anddev.andengine.b.e.e layer, org.anddev.andengine.g.a.a.b physicsWorld, boolean overlapTest,
			LevelObject data) {
		super(scene, layer, physicsWorld, data, overlapTest);
		// -1 marks an unset length and becomes 8 units, 128 pixels.
		if (data.length == -1) {
			data.length = maxSize;
		}
		float width = unitWidth * data.length;
		super.sprite = new org.anddev.andengine.b.d.c(x, y, width, height, GameTextures.wood);
		sprite.c(rotation);
		body = org.anddev.andengine.g.a.a.c.a(physicsWorld, new org.anddev.andengine.b.a.d(x, y, sprite
				.e() - 2, sprite.d()
				- 1), BodyType.DynamicBody,
				FixtureDefs.SOLID, 96);
		physicsWorld.a(new org.anddev.andengine.g.a.a.d(sprite, body, true, true, 96));
		layer.a((b_2) sprite);
		sprite.a(false);

		leftEnd = new BodyAttachment(body);
		rightEnd = new BodyAttachment(body);

		placeAt(body.getWorldCenter(),
				c_2.b(rotation));

		levelObject = data;
	}

	@Override
	protected void placeAt(Vector2 position, float rotation) {
		super.placeAt(position, rotation);
		final float halfSize = unitWidth * levelObject.length / 2;
		// Ends sit 2 pixels inside each edge; for length 8, the half size is 64 and the offset is
		// 62 / 96, about 0.646 m.
		final float endPointOffset = (halfSize - 2) / 96f;
		Vector2 rightPos;
		Vector2 leftPos;
		// Local positions
		rightPos = position.cpy();
		rightPos.add(endPointOffset, 0);
		leftPos = position.cpy();
		leftPos.sub(endPointOffset, 0);
		// Rotated world positions
		rightPos = GeometryUtils.rotateVector(rightPos, position, rotation);
		leftPos = GeometryUtils.rotateVector(leftPos, position, rotation);
		rightEnd.setPosition(rightPos);
		leftEnd.setPosition(leftPos);
	}

	@Override
	public void activate() {
		// Length grows by one unit up to maxSize; at the limit nothing happens.
		if (levelObject.length < maxSize) {
			levelObject.length++;
			destroy();
			GameActivity.instance.a(
					new NudgeLeftTask(this));
		}
	}

	@Override
	public void deactivate() {
		if (levelObject.length > minSize) {
			levelObject.length--;
			destroy();
			GameActivity.instance.a(
					new NudgeRightTask(this));
		}
	}

	@Override
	public BodyAttachment[] getParts() {
		return new BodyAttachment[] {
				leftEnd, rightEnd
		};
	}

	@Override
	public void unregister() {
		for (BodyAttachment part : getParts()) {
			// Ends with no tool are skipped; the tools go before the superclass runs.
			if (part.getTool() != null)
				part.getTool().destroy();
		}
		super.unregister();
	}

	@Override
	public void destroy() {
		for (BodyAttachment part : getParts()) {
			if (part.getTool() != null)
				part.getTool().destroy();
		}
		super.destroy();
	}
}
