// Stands in for AndEngine's PhysicsFactory: fixture defs, and bodies built from shapes (centre / pixel-to-metre ratio).
package org.anddev.andengine.g.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import java.util.List;

import org.anddev.andengine.b.c.a_2;
import org.anddev.andengine.d.c_2;

public class c {
	public static FixtureDef a(float density, float elasticity, float friction) {
		FixtureDef def = new FixtureDef();
		def.density = density;
		def.restitution = elasticity;
		def.friction = friction;
		return def;
	}

	// Box body the size of the shape.
	public static Body a(b world, org.anddev.andengine.b.c.c shape, BodyType type, FixtureDef def, float ratio) {
		a_2 r = (a_2) shape;
		PolygonShape box = new PolygonShape();
		box.setAsBox(r.e() / 2 / ratio, r.d() / 2 / ratio);
		return fixture(body(world, r, type, ratio), def, box);
	}

	// Circle body whose diameter is the shape's width.
	public static Body b(b world, org.anddev.andengine.b.c.c shape, BodyType type, FixtureDef def, float ratio) {
		a_2 r = (a_2) shape;
		CircleShape circle = new CircleShape();
		circle.setRadius(r.e() / 2 / ratio);
		return fixture(body(world, r, type, ratio), def, circle);
	}

	// Body from a flat list of triangle vertices (three Vector2 a triangle, in metres around the shape's centre).
	public static Body a(b world, org.anddev.andengine.b.c.c shape, List triangles, BodyType type, FixtureDef def, float ratio) {
		Body body = body(world, (a_2) shape, type, ratio);
		for (int k = 0; k + 2 < triangles.size(); k += 3) {
			PolygonShape triangle = new PolygonShape();
			triangle.set(new Vector2[] { (Vector2) triangles.get(k), (Vector2) triangles.get(k + 1), (Vector2) triangles.get(k + 2) });
			fixture(body, def, triangle);
		}
		return body;
	}

	private static Body body(b world, a_2 shape, BodyType type, float ratio) {
		BodyDef def = new BodyDef();
		def.type = type;
		def.position.set((shape.f_() + shape.e() / 2) / ratio, (shape.k() + shape.d() / 2) / ratio);
		def.angle = c_2.b(shape.n());
		return world.world.createBody(def);
	}

	private static Body fixture(Body body, FixtureDef def, Shape shape) {
		def.shape = shape;
		body.createFixture(def);
		shape.dispose();
		return body;
	}
}
