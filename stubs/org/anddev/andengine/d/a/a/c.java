// Stand-in for one of the engine's ease functions (which one the code meant is unknown: linear).
package org.anddev.andengine.d.a.a;

public class c implements IEaseFunction {
	private static final c INSTANCE = new c();

	public static c a() {
		return INSTANCE;
	}

	@Override
	public float ease(float p) {
		return p;
	}
}
