/*
 * Adds a static needle hazard that only reacts to balloons. The constructor creates an 8 × 32
 * sprite and a matching static body at the given rotation. On contact with a Balloon, it computes
 * the needle tip in body coordinates and checks each contact point against it. For each point
 * close enough, it queues a pop task with the physics world instead of acting during the contact
 * callback.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;

import fi.zalraria.clevercontraptions.demo.GameActivity;
import fi.zalraria.clevercontraptions.demo.GeometryUtils;
import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.d.c_2;

public class Spikes extends BaseActor {

	/**
	 * The constructor uses literal sizes. Only height feeds into the tip calculation.
	 */
	public static float width = 8f;
	public static float height = 32f;

	public Spikes(float posX, float posY, float rotation, org.anddev.andengine.b.b.f engine,
			org.anddev.andengine.b.e.e pScene, org.anddev.andengine.g.a.a.b pPhysicsWorld,
			boolean sensor, LevelObject p) {
		super(engine, pScene, pPhysicsWorld, p, sensor);

		this.sprite = new org.anddev.andengine.b.d.c(posX, posY, 8f, 32f,
				GameTextures.needle);
		this.sprite.c(rotation);

		this.body = org.anddev.andengine.g.a.a.c.a(pPhysicsWorld,
				this.sprite, BodyType.StaticBody, FixtureDefs.solid,
				96f);
		pScene.a((b_2) this.sprite);

		pPhysicsWorld.a(new org.anddev.andengine.g.a.a.d(
				sprite, body, true, true, 96));
		this.sprite.a(false);

		body.setTransform(body.getWorldCenter(),
				c_2.b(rotation));

		this.levelObject = p;
	}

	@Override
	public void onBeginContact(ConnectedItem other, Contact contact) {
		if (other instanceof Balloon) {

			Balloon balloon = (Balloon) other;

			Vector2 loc = body.getPosition();
			// The tip lies half the needle height from the body position: -32 / 2 / 96 ≈ -0.167 in
			// y. It is then rotated about the position by the body angle, so it follows any
			// rotation.
			Vector2 point = loc.cpy().add(
					0,
					-height / 2 / 96f);
			point = GeometryUtils
					.rotateVector(point, loc, body.getAngle());

			for (Vector2 v : contact.getWorldManifold().getPoints()) {
				// Points with either coordinate exactly 0 are skipped and never count as hits.
				if (v.x == 0 || v.y == 0) {
					continue;
				}
				// Only a Balloon contact within 0.2 body units of the tip queues a SpikesPopTask;
				// one is queued for each matching point.
				if (v.dst(point) < 0.2) {
					GameActivity.getPhysicsWorld().b(
							new SpikesPopTask(this, balloon));
				}
			}
		}
	}
}
