/*
 * Builds a dynamic basket item from an eight-point outline. The pixel points are centered on the
 * 64x32 box, scaled to meters at 96 px per meter and split into fixture lists by the polygon
 * helper. Those lists create a body that a connector keeps in step with the sprite, and the body
 * is then turned to the sprite's rotation. Later turns go through rotate, which updates level
 * data, sprite and body together. Hit tests, angle and half size are all read from the sprite.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.d.c_2;

import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

/**
 * Dynamic 64x32 item. Its collision shape is an eight-point outline, not the full sprite
 * rectangle.
 */
public class Basket extends ItemBase {
	public float width = 64;
	public float height = 32;

	
	public Basket(float posX, float posY, float rotation, org.anddev.andengine.b.b.f scene,
			org.anddev.andengine.b.e.e engine, org.anddev.andengine.g.a.a.b physicsWorld, boolean sensor,
			LevelObject data) {
		super(scene, engine, physicsWorld, data, sensor);
		
		// Gives the body factory only the item's position and size; the outline supplies the
		// collision shape.
		org.anddev.andengine.b.a.d rect = new org.anddev.andengine.b.a.d(posX, posY, width, height);
		
		// Pixel outline with the origin at a corner. The points go once around the shape, and the
		// polygon helper receives them in this order.
		ArrayList<Vector2> vertices = new ArrayList<Vector2>();
		vertices.add(new Vector2(0, 0));		// 0
		vertices.add(new Vector2(3, 0));		// 1
		vertices.add(new Vector2(10, 28));		// 2
		vertices.add(new Vector2(53, 28));		// 3
		vertices.add(new Vector2(61, 0));		// 4
		vertices.add(new Vector2(64, 0));		// 5
		vertices.add(new Vector2(55, 31));		// 6
		vertices.add(new Vector2(9, 31));		// 7
		
		// Center the outline on the sprite and convert pixels to meters
		final float adjX = 64.0f/2.0f;
		final float adjY = 32.0f/2.0f;
		for (Vector2 vertex : vertices) {
			// Example: (10,28) becomes (-22,12), then about (-0.229,0.125) meters.
			vertex.sub(adjX, adjY);
			vertex.scl(1/96.0f);
		}
		
		
		org.anddev.andengine.g.a.a.a.a.a predef = new org.anddev.andengine.g.a.a.a.a.a();
		List fixtureDefs = predef.a(vertices);
		
		sprite = new org.anddev.andengine.b.d.c(posX, posY, width, height, GameTextures.basket);
		sprite.d(20);
		sprite.c(rotation);
		
		// Body creation and connector registration happen under the world's lock, so other code
		// locking the same world cannot interleave with them.
		synchronized (physicsWorld) {
			body = org.anddev.andengine.g.a.a.c.a(physicsWorld, rect, fixtureDefs, BodyType.DynamicBody, FixtureDefs.basket, 96.0f);
	
			physicsWorld.a(new org.anddev.andengine.g.a.a.d(sprite, body, true, true, 96.0f));
		}
		
		// The body is built unrotated, so the sprite's rotation is applied here, at the body's
		// current position.
		body.setTransform(body.getPosition(), c_2.b(rotation));
		// The sprite is attached to the scene only after the body exists and has its final angle.
		engine.a((b_2) sprite);
		sprite.a(false);

		itemData = data;
	}


	@Override
	public boolean containsPoint(float x, float y) {
		// Hit tests use the sprite rectangle, not the polygon, so a touch in the gap above the
		// inner rim still counts.
		return sprite.a(x, y);
	}


	@Override
	public void rotate(float rot) {
		// The angle is stored in the level data too, and the body is re-placed about its current
		// world center.
		itemData.rotation = rot;
		sprite.c(rot);
		placeAt(body.getWorldCenter(), c_2.b(rot));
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
		// Computed from the sprite on each call and returned as a new vector.
		return new Vector2(sprite.e() * 0.5f, sprite.d() * 0.5f);
	}
}
