/*
 * Serves as an abstract base for items built from one sprite and one body. The constructor stores
 * only the engine, scene, physics world, LevelObject and sensor flag. Subclasses must assign
 * sprite and body before any other method runs. Position updates enter in pixels, are shifted by
 * half the width and height and divided by 96, then go through placeAt to the body, which also
 * propagates power. unregister returns the item to the Inventory and then runs destroy. destroy
 * does nothing on a second call.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import fi.zalraria.clevercontraptions.demo.ui.Inventory;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.f.b.a_2;

public abstract class SingleSpriteItem extends ConnectedItem {
	protected org.anddev.andengine.b.d.c sprite;
	protected Body body;

	protected org.anddev.andengine.b.e.e scene;
	protected org.anddev.andengine.g.a.a.b physicsWorld;
	protected org.anddev.andengine.b.b.f engine;

	protected LevelObject data;

	public SingleSpriteItem(org.anddev.andengine.b.b.f engine,
			org.anddev.andengine.b.e.e pScene, org.anddev.andengine.g.a.a.b pPhysicsWorld, LevelObject p,
			boolean sensor) {
		// The sensor flag doubles as the answer to isConductive.
		this.sensor = sensor;
		physicsWorld = pPhysicsWorld;
		scene = pScene;
		this.engine = engine;
		data = p;
	}

	@Override
	public int a() {
		return sprite.a();
	}

	@Override
	public void a(float scale) {
		sprite.a(scale);
	}

	@Override
	public void applyImpulse(Vector2 force) {
		body.applyLinearImpulse(force, body.getWorldCenter(), true);
	}

	@Override
	protected void placeAt(Vector2 pos, float angle) {
		// pos must already be the body-space center, not a pixel corner. setPosition and
		// moveAndRotate perform that conversion.
		body.setTransform(pos, angle);
		propagatePower(this);
	}

	@Override
	public void a(GL10 gl, a_2 camera) {
		sprite.a(gl, camera);
	}

	/**
	 * Declared with default false, but the constructor always overwrites it.
	 */
	protected boolean sensor = false;

	@Override
	public boolean containsPoint(float x, float y) {
		return sprite.a(x, y);
	}

	@Override
	public void rotate(float angle) {
		Log.d("SingleCirleSpriteItem", "Rotation not supported");
	}

	@Override
	public void setPosition(Vector2 point) {
		// Keeps the current body angle. For example, with getWidth() 16 and getHeight() 32, point
		// (100, 200) becomes (108, 216) / 96 = (1.125, 2.25). Unlike moveAndRotate, this leaves
		// data unchanged.
		placeAt(
				point.cpy().add(getWidth() / 2, getHeight() / 2)
						.scl(1f / 96f), body.getAngle());
	}

	@Override
	public void moveAndRotate(Vector2 pos, float rotation) {
		sprite.c(pos.x, pos.y);
		sprite.c(rotation);

		// Records the pixel position and unconverted rotation in data, while the body receives the
		// converted angle.
		data.posX = pos.x;
		data.posY = pos.y;
		data.rotation = rotation;

		placeAt(
				pos.cpy().add(getWidth() / 2, getHeight() / 2)
						.scl(1f / 96f), c_2.b(rotation));
	}

	@Override
	public Body[] getBodies() {
		return new Body[] { body };
	}

	@Override
	public org.anddev.andengine.b.d.c[] getSprites() {
		return new org.anddev.andengine.b.d.c[] { sprite };
	}

	@Override
	public float getAngle() {
		return body.getAngle();
	}

	@Override
	public Vector2 getCenter() {
		// Returns a pixel-space center, unlike the body-space values used by placeAt.
		return new Vector2(sprite.f_() + sprite.e() / 2,
				sprite.k() + sprite.d() / 2);
	}

	@Override
	public void unregister() {
		// The item is hidden and its type count returned to the Inventory before destroy, so
		// undoing an item always gives it back.
		data.hidden = true;
		Inventory.getInstance().incrementItem(data.typeId);
		destroy();
	}

	@Override
	public void destroy() {
		// Guards against repeated calls, for example unregister followed by destroy.
		if (this.isDestroyed()) {
			return;
		}
		super.destroy();

		// After super.destroy, the d object the world's lookup returns for this sprite is passed
		// to physicsWorld.b. Next the body is passed to physicsWorld.a. Last, an AttachSpriteTask
		// for this item is posted to the engine.
		org.anddev.andengine.g.a.a.d connector = physicsWorld
				.a().a(sprite);
		physicsWorld.b(connector);
		physicsWorld.a(body);
		engine.a(new AttachSpriteTask(this));
	}

	@Override
	public float getSpriteAngle() {
		return 0f;
	}

	@Override
	public boolean isInteractive() {
		return false;
	}

	@Override
	public Vector2 getHalfSize() {
		return new Vector2(sprite.e() / 2, sprite.d() / 2);
	}

	@Override
	public boolean isConductive() {
		return sensor;
	}

	@Override
	public LevelObject getData() {
		return data;
	}

	@Override
	public Vector2 getPosition() {
		return new Vector2(sprite.f_(), sprite.k());
	}
	
	public float getWidth() {
		return sprite.e();
	}
	
	public float getHeight() {
		return sprite.d();
	}
}
