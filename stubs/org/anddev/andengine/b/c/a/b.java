// Stand-in for the engine's AlphaModifier.
package org.anddev.andengine.b.c.a;

public class b extends ShapeModifier {
	public b(float duration, float fromAlpha, float toAlpha, c listener, org.anddev.andengine.d.a.a.IEaseFunction ease) {
		super(duration, fromAlpha, toAlpha, listener, ease);
	}

	@Override
	protected void apply(org.anddev.andengine.b.c.c shape, float value) {
		shape.f(value);
	}
}
