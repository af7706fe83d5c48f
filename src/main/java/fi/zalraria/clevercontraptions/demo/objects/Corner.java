/*
 * An L-shaped dynamic piece, 64 pixels square, that turns around a small static pivot body at its
 * corner. The two bodies are joined by a revolute joint whose motor has zero speed and a small
 * maximum torque, so turning meets a limited resistance. placeAt moves the main body, then
 * recomputes the pivot position from the body pose so the pivot stays at the corner under any
 * rotation. moveAndRotate and rotate write the new pose into itemData before moving the sprite and
 * the bodies. getBodies returns both bodies so callers handle the pivot too.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import android.util.Log;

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

public class Corner extends ItemBase {
	Body pivot;

	public Corner(final float x, final float y, float rotation,
			org.anddev.andengine.b.b.f scene, org.anddev.andengine.b.e.e layer,
			org.anddev.andengine.g.a.a.b physicsWorld,
			boolean overlapTest, final LevelObject data) {
		super(scene, layer, physicsWorld, data, overlapTest);

		org.anddev.andengine.b.a.d geometry = new org.anddev.andengine.b.a.d(x, y, 64, 64);
		List<Vector2> verts = new ArrayList<Vector2>();
		// Two strips 5 pixels thick: one up the left edge and one along the edge at y 59 to 64.
		verts.add(new Vector2(0, 0));
		verts.add(new Vector2(5, 0));
		verts.add(new Vector2(5, 59));
		verts.add(new Vector2(64, 59));
		verts.add(new Vector2(64, 64));
		verts.add(new Vector2(0, 64));

		// Convert pixels to meters
		for (Vector2 vert : verts) {
			// Vector2.sub and scl change the list entries in place. Centring on (32, 32) then
			// scaling by 1/96 gives metres.
			vert = vert.sub(32, 32);
			vert = vert
					.scl(1 / 96f);
		}

		org.anddev.andengine.g.a.a.a.a.a poly = new org.anddev.andengine.g.a.a.a.a.a();
		List<Vector2> processedGeometry = poly
				.a(verts);

		org.anddev.andengine.opengl.a.b.b region = GameTextures.corner;
		super.sprite = new org.anddev.andengine.b.d.c(x, y, 64, 64, region);
		sprite.c(rotation);
		body = org.anddev.andengine.g.a.a.c.a(physicsWorld, geometry,
				processedGeometry, BodyType.DynamicBody, FixtureDefs.SOLID, 96);
		physicsWorld.a(new org.anddev.andengine.g.a.a.d(sprite, body, true, true, 96));

		// Static pivot the corner turns around
		org.anddev.andengine.b.a.d pivotGeom = new org.anddev.andengine.b.a.d(x, 59 + y,
				5, 5);
		// Static, so the corner's only freedom is to turn about this body.
		pivot = org.anddev.andengine.g.a.a.c.a(physicsWorld, pivotGeom,
				BodyType.StaticBody,
				org.anddev.andengine.g.a.a.c.a(1, 0.5f, 0.5f), 96);

		float oX, oY;
		oX = pivotGeom.f_() + pivotGeom.e() / 2;
		oY = pivotGeom.k() + pivotGeom.d() / 2;
		// RevoluteJointDef.initialize takes the anchor in world coordinates, so the pixel point is
		// scaled to metres.
		final Vector2 offset = new Vector2(oX,
				oY).scl(1 / 96f);

		RevoluteJointDef pivotDef = new RevoluteJointDef();
		// A motor at zero speed with a torque cap acts like joint friction: torques below 0.08
		// cannot turn the corner.
		pivotDef.motorSpeed = 0f;
		pivotDef.maxMotorTorque = 0.08f;
		pivotDef.enableMotor = true;
		pivotDef.initialize(body, pivot, offset);
		physicsWorld
				.a(pivotDef);
		sprite.a(false);

		placeAt(this.body.getPosition(),
				c_2.b(rotation));

		layer.a((b_2) sprite);
		this.itemData = data;
	}

	@Override
	protected void placeAt(Vector2 position, float rotation) {
		body.setTransform(position, rotation);
		Vector2 relativeRotation = body.getPosition().cpy();
		// The fixed offset of the pivot from the body centre, about 30.5 pixels in metres, is
		// rotated about the body position by its angle before the pivot is moved there.
		relativeRotation.add(-0.31770834f, 0.31770834f);
		Vector2 pivotPosition = GeometryUtils.rotateVector(
				relativeRotation, body.getPosition(),
				body.getAngle());
		pivot.setTransform(pivotPosition, 0);

		// Runs only after both bodies have been moved.
		propagatePower(this);
	}

	@Override
	public boolean containsPoint(float localX, float localY) {
		boolean hitsCenter = sprite.a(localX, localY);
		return hitsCenter;
	}

	@Override
	public void rotate(float rdn) {
		// Keeps the stored position and changes only the rotation.
		itemData.rotation = rdn;
		moveAndRotate(new Vector2(itemData.posX, itemData.posY), rdn);
		Log.d("Corner", "updateoverlap disabled!");
	}

	@Override
	public void moveAndRotate(Vector2 localPosition, float rdn) {
		itemData.posX = localPosition.x;
		itemData.posY = localPosition.y;
		itemData.rotation = rdn;
		sprite.c(localPosition.x, localPosition.y);
		sprite.c(rdn);
		// Converts the top-left pixel position to the body centre in metres: (96, 192) gives (128,
		// 224) / 96, about (1.333, 2.333).
		placeAt(new Vector2(localPosition.x + 32,
				localPosition.y + 32).scl(1 / 96f),
				c_2.b(rdn));
	}

	@Override
	public org.anddev.andengine.b.d.d[] getSprites() {
		return new org.anddev.andengine.b.d.d[] {
				sprite
		};
	}

	@Override
	public Body[] getBodies() {
		return new Body[] {
				body, pivot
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
		// Half of the 64 by 64 sprite.
		return new Vector2(32, 32);
	}
}
