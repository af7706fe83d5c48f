// Stand-in for the engine's MoveXModifier.
package org.anddev.andengine.b.c.a;

public class f extends ShapeModifier {
	public f(float duration, float fromX, float toX, c listener, org.anddev.andengine.d.a.a.IEaseFunction ease) {
		super(duration, fromX, toX, listener, ease);
	}

	@Override
	protected void apply(org.anddev.andengine.b.c.c shape, float value) {
		shape.c(value, shape.k());
	}
}
