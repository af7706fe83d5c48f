/*
 * Builds a seesaw from two bodies joined by a revolute joint: a dynamic board and a static pin.
 * The board carries two BodyAttachment arms that ropes can hang from. moveAndRotate stores the
 * pose in itemData and then calls placeAt. placeAt turns the pixel position into body coordinates,
 * moves both bodies, puts each arm at one end of the rotated board, and propagates power. Every
 * removal path destroys any attached rope before the seesaw itself.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import fi.zalraria.clevercontraptions.demo.GeometryUtils;
import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.d.c_2;

public class Seesaw extends ItemBase implements Multipart {

	org.anddev.andengine.b.d.c pin;

	BodyAttachment leftArm;
	BodyAttachment rightArm;
	Body pivot;

	public Seesaw(float posX, float posY, float rotation, org.anddev.andengine.b.b.f engine,
			org.anddev.andengine.b.e.e pScene, org.anddev.andengine.g.a.a.b pPhysicsWorld,
			boolean sensor, LevelObject p) {
		super(engine, pScene, pPhysicsWorld, p, sensor);

		// The board sprite sits 3 pixels below the given y. The pin sprite sits 60 pixels to the
		// right, and moveAndRotate repeats both offsets.
		this.sprite = new org.anddev.andengine.b.d.c(posX, posY + 3, 128, 5,
				GameTextures.seesawBoard);

		this.pin = new org.anddev.andengine.b.d.c(posX + 60, posY, 8, 32,
				GameTextures.seesawHolder);

		this.body = org.anddev.andengine.g.a.a.c.a(pPhysicsWorld,
				this.sprite, BodyType.DynamicBody, FixtureDefs.seesawBoard,
				96f);
		body.setBullet(true);

		// Both arms wrap the same board body. Only placeAt sets their positions.
		this.leftArm = new BodyAttachment(body);
		this.rightArm = new BodyAttachment(body);

		pPhysicsWorld.a(new org.anddev.andengine.g.a.a.d(
				sprite, body, true, true, 96));
		this.sprite.a(false);

		FixtureDef sensorFixture = org.anddev.andengine.g.a.a.c.a(1f, 0.5f, 0.5f);
		pivot = org.anddev.andengine.g.a.a.c.a(pPhysicsWorld, pin, BodyType.StaticBody,
				sensorFixture, 96f);

		pPhysicsWorld.a(new org.anddev.andengine.g.a.a.d(pin,
				pivot, true, true, 96));
		this.pin.a(false);

		// The board's fixtures receive category 2 first. maskBits 4 is set on the same Filter only
		// afterwards, just before it is applied to the pivot's fixtures.
		Filter filter = new Filter();
		filter.categoryBits = 2;

		for (Fixture fixture : body.getFixtureList()) {
			fixture.setFilterData(filter);
		}

		filter.maskBits = 4;

		for (Fixture fixture : pivot.getFixtureList()) {
			fixture.setFilterData(filter);
		}

		RevoluteJointDef jointDef = new RevoluteJointDef();
		jointDef.initialize(pivot, body, body.getWorldCenter());

		// A motor with zero speed and a very small maximum torque acts as light friction that
		// resists the board's swing without driving it.
		jointDef.enableMotor = true;
		jointDef.motorSpeed = 0.0f;
		jointDef.maxMotorTorque = 0.01f;
		pPhysicsWorld.a(jointDef);

		itemData = p;

		// Called before the sprites are added to the scene, so both bodies and both arms start at
		// the requested pose.
		moveAndRotate(new Vector2(posX, posY), rotation);

		pScene.a((b_2) sprite);
		pScene.a((b_2) pin);
	}

	@Override
	protected void placeAt(Vector2 v, float angle) {
		// v is the top-left pixel position. The board center is offset by half of sprite.e() and
		// sprite.d(), plus 3 pixels. The pin center uses half of pin.d(). Both are then divided by
		// 96 to reach body coordinates.
		Vector2 bodyLoc = v.cpy().add(sprite.e() / 2,
				sprite.d() / 2).add(0, 3);
		Vector2 pinLoc = v.cpy().add(sprite.e() / 2, pin.d() / 2);
		bodyLoc.scl(1f / 96f);
		pinLoc.scl(1f / 96f);

		body.setTransform(bodyLoc, angle);
		// The pivot is always set to angle 0, so only the board tilts.
		pivot.setTransform(pinLoc, 0.0f);

		// Each arm point starts half of sprite.e() (scaled by 1/96) to either side of the board
		// center. It is then rotated about that center by the board angle, so the arms follow the
		// tilted ends.
		Vector2 leftSensorPos = bodyLoc.cpy().add(
				(sprite.e() / 2) / 96f, 0);
		Vector2 rightSensorPos = bodyLoc.cpy().sub(
				(sprite.e() / 2) / 96f, 0);

		leftSensorPos = GeometryUtils.rotateVector(leftSensorPos, bodyLoc, angle);
		rightSensorPos = GeometryUtils.rotateVector(rightSensorPos, bodyLoc, angle);

		// rightArm receives the point on the +x side and leftArm the point on the −x side.
		rightArm.setPosition(leftSensorPos);
		leftArm.setPosition(rightSensorPos);

		propagatePower(this);
	}

	@Override
	public boolean containsPoint(float x, float y) {
		return pin.a(x, y) || sprite.a(x, y);
	}

	@Override
	public void rotate(float angle) {
		// Keeps the current position and only replaces the angle.
		moveAndRotate(getPosition(), angle);
	}

	@Override
	public void moveAndRotate(Vector2 pos, float rotation) {
		// The pin sprite keeps rotation 0 whatever the board's rotation is.
		sprite.c(pos.x, pos.y + 3);
		sprite.c(rotation);
		pin.c(pos.x + 60, pos.y);
		pin.c(0);

		// itemData is updated before the bodies move, so the stored pose matches what placeAt
		// receives.
		itemData.posX = pos.x;
		itemData.posY = pos.y;
		itemData.rotation = rotation;

		placeAt(new Vector2(itemData.posX, itemData.posY),
				c_2.b(rotation));
	}

	@Override
	public org.anddev.andengine.b.d.d[] getSprites() {
		return new org.anddev.andengine.b.d.d[] { sprite, pin };
	}

	@Override
	public Body[] getBodies() {
		return new Body[] { body, pivot };
	}

	@Override
	public BodyAttachment[] getParts() {
		return new BodyAttachment[] { leftArm, rightArm };
	}

	/**
	 * Ropes attached to either arm are destroyed before the seesaw itself; an arm with no rope
	 * is skipped.
	 */
	@Override
	public void unregister() {
		for (BodyAttachment part : getParts()) {
			if (part.getTool() != null) {
				part.getTool().destroy();
			}
		}
		super.unregister();
	}

	@Override
	public void destroy() {
		for (BodyAttachment part : getParts()) {
			if (part.getTool() != null) {
				part.getTool().destroy();
			}
		}
		super.destroy();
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
		// The vertical half size comes from the pin, reduced by 11, not from the board.
		return new Vector2(sprite.e() / 2, pin.d() / 2
				- 11);
	}

	@Override
	public Vector2 getPosition() {
		// Mixes sources: x comes from the board sprite and y from the pin sprite.
		return new Vector2(sprite.f_(), pin.k());
	}

}
