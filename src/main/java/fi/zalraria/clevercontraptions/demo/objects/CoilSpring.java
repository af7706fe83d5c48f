/*
 * Builds a static 32x32 pad whose body is made from the sprite and then turned to the level
 * rotation. When a contact begins, its manifold points are tested against three probe circles
 * around the pad. On the first hit, every visible nearby item except typeId 11 gets a small
 * impulse. A sound then plays, triggered is set and a ReplaceBodyTask is queued with GameActivity.
 * From then on, contacts are ignored.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;

import fi.zalraria.clevercontraptions.demo.GameActivity;
import fi.zalraria.clevercontraptions.demo.GeometryUtils;
import fi.zalraria.clevercontraptions.demo.GameItemManager;
import fi.zalraria.clevercontraptions.demo.SoundManager;
import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import java.util.ArrayList;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.d.c_2;

/**
 * Static pad that fires once, when a contact lands near its top or either side, pushing nearby
 * items away.
 */
public class CoilSpring extends BaseActor {

	/**
	 * Set by explode(); once true, every later onBeginContact returns at once.
	 */
	private boolean triggered;

	/**
	 * Kept from the constructor's pScene, which is also where the sprite is attached.
	 */
	org.anddev.andengine.b.e.e scene;

	public CoilSpring(float posX, float posY, float rotation, org.anddev.andengine.b.b.f engine,
			org.anddev.andengine.b.e.e pScene, org.anddev.andengine.g.a.a.b pPhysicsWorld,
			boolean sensor, LevelObject p) {
		super(engine, pScene, pPhysicsWorld, p, sensor);

		scene = pScene;

		this.sprite = new org.anddev.andengine.b.d.c(posX, posY, 32, 32,
				GameTextures.coilSpring);
		this.sprite.c(rotation);

		this.body = org.anddev.andengine.g.a.a.c.a(pPhysicsWorld,
				this.sprite, BodyType.StaticBody, FixtureDefs.solid,
				96f);
		
		pPhysicsWorld.a(new org.anddev.andengine.g.a.a.d(
				sprite, body, true, true, 96));
		pScene.a((b_2) this.sprite);
		this.sprite.a(false);

		// The body is built from the unrotated sprite, so the angle is applied afterwards, keeping
		// the body's current center.
		body.setTransform(body.getWorldCenter(),
				c_2.b(rotation));

		this.levelObject = p;

	}

	/**
	 * The body change is queued with GameActivity rather than done here, so it runs after this
	 * call returns.
	 */
	private void explode() {
		SoundManager.playSound(SoundManager.coilSpringSound);
		triggered = true;
		GameActivity.instance.a(new ReplaceBodyTask(this));
	}

	@Override
	public void onBeginContact(ConnectedItem other, Contact contact) {
		if (triggered) {
			return;
		}

		// Each probe below is built from a copy, so loc itself is never changed and stays the
		// pivot for every rotation.
		Vector2 loc = body.getPosition();
		// Body units: sprite.d() divided by 96. If sprite.d() is 48, height is 0.5 and each probe
		// radius below is 0.25.
		float height = sprite.d() / 96f;

		// Three probe points, half of height from the center, turned with the body's angle below.
		Vector2 badTop = loc.cpy().add(0, height / 2);
		Vector2 badLeft = loc.cpy().sub(height / 2, 0);
		Vector2 badRight = loc.cpy().add(height / 2, 0);

		// With loc as pivot at angle 0, the probes stay directly above, left and right of the
		// centre.
		badTop = GeometryUtils.rotateVector(badTop, loc, body.getAngle());
		badLeft = GeometryUtils.rotateVector(badLeft, loc, body.getAngle());
		badRight = GeometryUtils.rotateVector(badRight, loc, body.getAngle());

		/* Point below the pad, used to find and push nearby items */
		Vector2 triggerAreaMarker = loc.cpy().sub(0, height);
		triggerAreaMarker = GeometryUtils.rotateVector(triggerAreaMarker, loc,
				body.getAngle());

		// Points with a zero x or y are treated as empty manifold slots, so a real contact exactly
		// on an axis is ignored too.
		for (Vector2 v : contact.getWorldManifold().getPoints()) {
			if (v.x == 0 || v.y == 0) {
				continue;
			}
			// Hit test: a point closer than half the height to any probe. With height 0.5, a point
			// 0.2 from the top probe counts, one 0.3 away does not.
			if (v.dst(badTop) < height / 2 || v.dst(badLeft) < height / 2
					|| v.dst(badRight) < height / 2) {

				// Scaled back by 96 because findVisibleNear takes sprite coordinates, as does its
				// radius of 96 * height.
				float x = triggerAreaMarker.x * 96f;
				float y = triggerAreaMarker.y * 96f;
				// With height 0.5, angle 0 and loc (2, 3), the marker is (2, 2.5). That scales to
				// (192, 240) px, searched with a 48 px radius.
				ArrayList<ConnectedItem> nearbyItems = GameItemManager.getInstance()
						.findVisibleNear(x, y, 96f * height);
				for (ConnectedItem chain : nearbyItems) {
					// Items with typeId 11 are still found but get no push.
					if (chain.getData().typeId != 11) {
						// Unit vector from the pad center toward the marker, scaled to 0.1; at
						// angle 0 this is (0, -0.1).
						chain.applyImpulse(triggerAreaMarker.cpy().sub(loc)
								.nor().scl(0.1f));
					}
				}
				// The break stops checking the remaining manifold points, so one contact pushes
				// items and explodes only once.
				explode();
				break;
			}
		}
	}
}
