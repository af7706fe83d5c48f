/*
 * A static bellows that, when something strikes near its mouth, pushes nearby items once and then
 * counts as used. The constructor builds a polygon body from pixel corners, with a different
 * outline for used or unused and for flipped or unflipped. Contacts are tested against reference
 * points taken from the body's pose, and updatePoints recomputes those points only after placeAt
 * marks them stale. A qualifying hit sends impulses to items near the back point, then trigger
 * plays the sound, sets used and starts a RespawnTask and an animation, so every later contact
 * returns at once.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;

import fi.zalraria.clevercontraptions.demo.GameActivity;
import fi.zalraria.clevercontraptions.demo.GameItemManager;
import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.GeometryUtils;
import fi.zalraria.clevercontraptions.demo.SoundManager;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.d.c_2;

public class Bellows extends BaseActor implements Flippable {
	org.anddev.andengine.b.b.f scene;
	org.anddev.andengine.b.e.e layer;
	private boolean used;
	private Vector2 anchor;
	private Vector2 pointA;
	private Vector2 pointB;
	private Vector2 pointC;
	private Vector2 pointD;
	/**
	 * Starts true so the first contact computes the points; placeAt sets it and updatePoints
	 * clears it.
	 */
	private boolean dirty = true;

	public Bellows(float x, float y, float rotation,
			org.anddev.andengine.b.b.f scene,
			org.anddev.andengine.b.e.e layer, org.anddev.andengine.g.a.a.b physicsWorld,
			boolean overlapTest, LevelObject data) {
		this(x, y, rotation, scene, layer, physicsWorld, overlapTest, data, false);
	}

	/**
	 * With used true the bellows gets the used texture and a four-corner body instead of six
	 * corners.
	 */
	public Bellows(float x, float y, float rotation,
			org.anddev.andengine.b.b.f scene,
			org.anddev.andengine.b.e.e layer, org.anddev.andengine.g.a.a.b physicsWorld,
			boolean overlapTest, LevelObject data, boolean used) {
		super(scene, layer, physicsWorld, data, overlapTest);
		this.scene = scene;
		this.layer = layer;
		this.used = used;
		if (!used) {
			super.sprite = new org.anddev.andengine.b.d.c(x, y, 32, 32,
					GameTextures.bellows.clone());
		} else {
			super.sprite = new org.anddev.andengine.b.d.c(x, y, 32, 32,
					GameTextures.bellowsUsed.clone());
		}
		sprite.c(rotation);
		sprite.t().a(data.flipped);
		// Add physics
		org.anddev.andengine.b.a.d geometry = new org.anddev.andengine.b.a.d(x, y, 32, 32);
		List<Vector2> verts;
		if (!used) {
			// If flipped, mirror the corners
			verts = new ArrayList<Vector2>(6);
			if (!data.flipped) {
				verts.add(new Vector2(6, 7));
				verts.add(new Vector2(63, 60));
				verts.add(new Vector2(63, 63));
				verts.add(new Vector2(0, 63));
				verts.add(new Vector2(0, 60));
				verts.add(new Vector2(17,44));
			} else {
				// Each corner is the unflipped one mirrored as x to 63 - x, for example (6, 7) to
				// (57, 7), listed in reverse order so the polygon winds the same way.
				verts.add(new Vector2(57, 7));
				verts.add(new Vector2(46, 44));
				verts.add(new Vector2(63, 60));
				verts.add(new Vector2(63, 63));
				verts.add(new Vector2(0, 63));
				verts.add(new Vector2(0, 60));
			}
		} else {
			verts = new ArrayList<Vector2>(6);
			Log.d("Bellows", "Making used body.");
			if (data.flipped) {
				// Mirrored in the same way as the unused shape: (0, 45) becomes (63, 45), with the
				// order reversed.
				verts.add(new Vector2(63, 45));
				verts.add(new Vector2(63, 63));
				verts.add(new Vector2(0, 63));
				verts.add(new Vector2(0, 60));
			} else {
				verts.add(new Vector2(0, 45));
				verts.add(new Vector2(63, 60));
				verts.add(new Vector2(63, 63));
				verts.add(new Vector2(0, 63));
			}
		}
		// Convert pixels to meters
		for (Vector2 vert : verts) {
			// Corners are in a 64-pixel box, so halving fits them to the 32-pixel sprite and
			// subtracting 16 centres them; for example, (63, 63) becomes (31.5, 31.5), then (15.5,
			// 15.5), then about (0.161, 0.161) metres.
			vert.scl(0.5f);
			vert.sub(32 / 2f, 32 / 2f);
			vert.scl(1 / 96f);
		}
		org.anddev.andengine.g.a.a.a.a.a poly = new org.anddev.andengine.g.a.a.a.a.a();
		List<Vector2> processedGeometry = poly
				.a(verts);
		body = org.anddev.andengine.g.a.a.c.a(physicsWorld,
				geometry, processedGeometry,
				BodyType.StaticBody, FixtureDefs.SOLID, 96);

		physicsWorld.a(new org.anddev.andengine.g.a.a.d(sprite, body, true, true, 96));
		layer.a((b_2) sprite);
		sprite.a(false);

		placeAt(body.getPosition(),
				c_2.b(rotation));
		levelObject = data;
	}

	/**
	 * Sets used before doing anything else, so only the first call has any effect.
	 */
	private void trigger() {
		if (!used) {
			SoundManager.playSound(SoundManager.bellowsSound);
			used = true;
			final LevelObject data = getData();
			final Runnable onRemoveBellowsChild = new RespawnTask(this, data);
			GameActivity.getPhysicsWorld().b(onRemoveBellowsChild);
			// Trigger the animation
			final org.anddev.andengine.b.d.b bellows = new org.anddev.andengine.b.d.b(
					data.posX, data.posY, 32, 32, GameTextures.bellowsAnim.clone());
			bellows.t().a(data.flipped);
			bellows.c(data.rotation);
			GameActivity.engine.c().e(1).a((b_2) bellows);
			bellows.a(20L, false, new PathListener(this));
		}
	}

	private void updatePoints() {
		anchor = body.getPosition();
		// Offsets are in metres at 96 pixels per metre: -0.26041666 is 25 pixels and 0.16666667 is
		// 16 pixels, and the x offset is negated when flipped.
		float a = -0.26041666f;
		if (getData().flipped) {
			a = -a;
		}
		pointA = anchor.cpy().add(a, -0.26041666f);
		pointB = anchor.cpy();
		pointC = anchor.cpy().add(0, 0.16666667f);
		pointA = GeometryUtils.rotateVector(pointA,
				anchor, body.getAngle());
		pointB = GeometryUtils.rotateVector(pointB,
				anchor, body.getAngle());
		pointC = GeometryUtils.rotateVector(pointC,
				anchor, body.getAngle());
		// The back point
		a = 0.25f;
		if (getData().flipped) {
			a = -a;
		}
		pointD = anchor.cpy().add(a, 0.16666667f);
		pointD = GeometryUtils.rotateVector(pointD,
				anchor, body.getAngle());
		// Points A, B, C and D are all rotated about the body position by the body angle, so they
		// follow the bellows at any rotation.
		dirty  = false;
	}

	@Override
	protected void placeAt(Vector2 position, float rotation) {
		// Does not call the superclass; it moves the body and marks the reference points stale.
		body.setTransform(position, rotation);
		dirty = true;
	}

	@Override
	public void flip() {
		final LevelObject data = getData();
		// The toggled flag is stored in data before destroy, so the BellowsFlipTask receives it.
		if (data.flipped) {
			data.flipped = false;
		} else {
			data.flipped = true;
		}
		destroy();
		GameActivity.instance.a(
				new BellowsFlipTask(this, data));
	}

	@Override
	public void onBeginContact(ConnectedItem colliding, Contact contact) {
		if (used)
			return;
		if (dirty) {
			updatePoints();
		}
		for (final Vector2 point : contact.getWorldManifold()
				.getPoints()) {
			// Manifold points where x or y is exactly zero are skipped.
			if (point.x != 0 && point.y != 0) {
				final float dist = point.dst(anchor);
				// The summed distance to the anchor and to pointA stays below 0.375 m only inside
				// an ellipse with those two points as foci, so only hits near the mouth count.
				if ((point.dst(pointA) + dist) < 0.375f) {
					// Blow up pieces
					final float impulseX = pointD.x * 96;
					final float impulseY = pointD.y * 96;
					final ArrayList<ConnectedItem> affected = GameItemManager
							.getInstance().findVisibleNear(
									impulseX, impulseY, 30f);

					for (ConnectedItem item : affected) {
						// Each item gets a push of length 0.018 pointing from the back point
						// toward pointC, with its x component negated.
						Vector2 impulse = pointC.cpy().sub(pointD).nor().scl(0.018f);
						impulse.x = -impulse.x;
						item.applyImpulse(impulse);
					}

					// trigger marks the bellows used, so the remaining points push nothing more.
					trigger();
					return;
				}
			}
		}
	}
}
