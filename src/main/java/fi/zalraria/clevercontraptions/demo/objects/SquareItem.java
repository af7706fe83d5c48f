/*
 * Single-body, single-sprite base item that keeps the engine, scene and physics world references
 * plus its LevelObject. Placement converts a pixel position to physics units by adding half the
 * sprite size and dividing by 96. It then calls propagatePower so neighbour links follow every
 * move. unregister returns the item to the Inventory and tears down its body only once.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import javax.microedition.khronos.opengles.GL10;

import fi.zalraria.clevercontraptions.demo.ui.Inventory;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.f.b.a_2;

public abstract class SquareItem extends ConnectedItem {

	protected boolean conductive = false;
	protected org.anddev.andengine.b.e.e scene;
	protected org.anddev.andengine.b.b.f engine;
	protected org.anddev.andengine.g.a.a.b physicsWorld;
	protected org.anddev.andengine.b.d.b sprite;
	protected Body body;
	protected LevelObject data;

	public SquareItem(org.anddev.andengine.b.b.f engine, org.anddev.andengine.b.e.e scene,
			org.anddev.andengine.g.a.a.b physicsWorld, LevelObject data, boolean conductive) {
		this.physicsWorld = physicsWorld;
		this.scene = scene;
		this.engine = engine;
		this.data = data;
		this.conductive = conductive;
	}
	
	@Override
	public int a() {
		return sprite.a();
	}

	@Override
	public void a(float alpha) {
		this.sprite.a(alpha);
	}
	
	

	@Override
	public void applyImpulse(Vector2 v) {
		body.applyLinearImpulse(v, body.getWorldCenter(), true);
	}

	@Override
	protected void placeAt(Vector2 pos, float rotation) {
		body.setTransform(pos, rotation);
		ConnectedItem.propagatePower(this);
	}
	
	@Override
	public void a(GL10 pGL, a_2 pRenderer) {
		sprite.a(pGL, pRenderer);
	}

	@Override
	public boolean containsPoint(float x, float y) {
		return sprite.a(x, y);
	}

	/**
	 * The raw rotation goes to data and the sprite, while the body receives it converted through
	 * c_2.b and keeps its current world center.
	 */
	@Override
	public void rotate(float rotation) {
		data.rotation = rotation;
		sprite.c(rotation);
		placeAt(body.getWorldCenter(), c_2.b(rotation));
	}
	
	/**
	 * Keeps the body's current angle and, unlike moveAndRotate, leaves the sprite and data
	 * untouched. For a 32 by 32 sprite at (0, 0) the body goes to (16/96, 16/96), about (0.167,
	 * 0.167).
	 */
	@Override
	public void setPosition(Vector2 pos) {
		placeAt(pos.cpy().add(getWidth()/2, getHeight()/2).scl(1.0f/96.0f), body.getAngle());
	}

	@Override
	public void moveAndRotate(Vector2 pos, float rotation) {
		sprite.c(pos.x, pos.y);
		sprite.c(rotation);
		data.posX = pos.x;
		data.posY = pos.y;
		data.rotation = rotation;
		placeAt(pos.cpy().add(getWidth()/2, getHeight()/2).scl(1.0f/96.0f), c_2.b(rotation));
	}

	/**
	 * Returns a fresh one-element array on each call.
	 */
	@Override
	public Body[] getBodies() {
		return new Body[]{body};
	}

	@Override
	public org.anddev.andengine.b.d.b[] getSprites() {
		return new org.anddev.andengine.b.d.b[]{ sprite };
	}
	
	public float getWidth() {
		return sprite.e();
	}

	@Override
	public float getAngle() {
		return body.getAngle();
	}

	@Override
	public Vector2 getCenter() {
		return new Vector2(sprite.f_()+sprite.e()/2.0f, sprite.k()+sprite.d()/2.0f);
	}

	/**
	 * The level data is kept but hidden, and one item of its typeId goes back to the Inventory
	 * before teardown.
	 */
	@Override
	public void unregister() {
		final LevelObject toDelete = data;
		toDelete.hidden = true;
		Inventory.getInstance().incrementItem(data.typeId);
		this.destroy();
	}
	
	/**
	 * Guarded by isDestroyed, so a second call does nothing. The sprite's connector is looked up
	 * before the body is removed, and an AttachTask for this item is then handed to the engine.
	 */
	public void destroy() {
		if (!isDestroyed()) {
			super.destroy();
			final org.anddev.andengine.g.a.a.d connector = this.physicsWorld
					.a().a(sprite);
	
			Log.d("SquareItem", "destroyBody");
			this.physicsWorld.b(connector);
			this.physicsWorld.a(this.body);
			engine.a(new AttachTask(this));
		}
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
		return new Vector2(sprite.e()/2.0f, sprite.d()/2.0f);
	}

	@Override
	public boolean isConductive() {
		return conductive;
	}

	@Override
	public LevelObject getData() {
		return data;
	}
	
	@Override
	public Vector2 getPosition() {
		return new Vector2(sprite.f_(), sprite.k());
	}

	public float getHeight() {
		return sprite.d();
	}
}
