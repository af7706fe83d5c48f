// Stands in for AndEngine's PhysicsConnector: keeps a shape on its Box2D body.
package org.anddev.andengine.g.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.d.c_2;

public class d implements org.anddev.andengine.f.c.a_2 {
	protected final org.anddev.andengine.b.c.c d;
	protected final Body e;
	protected final float f, g;
	protected final boolean h, i;
	protected final float j;

	public d(org.anddev.andengine.b.c.c shape, Body body, boolean updatePosition, boolean updateRotation, float pixelToMeterRatio) {
		d = shape;
		e = body;
		h = updatePosition;
		i = updateRotation;
		j = pixelToMeterRatio;
		boolean rectangular = shape instanceof org.anddev.andengine.b.c.a_2;
		f = rectangular ? ((org.anddev.andengine.b.c.a_2) shape).e() / 2 : 0;
		g = rectangular ? ((org.anddev.andengine.b.c.a_2) shape).d() / 2 : 0;
	}

	public Body a() {
		return e;
	}

	@Override
	public void a(float secondsElapsed) {
		if (h) {
			Vector2 position = e.getPosition();
			d.c(position.x * j - f, position.y * j - g);
		}
		if (i) {
			d.c(c_2.a(e.getAngle()));
		}
	}
}
