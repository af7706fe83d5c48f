// Stand-in for one of the engine's ease functions (which one the code meant is unknown: linear).
package org.anddev.andengine.d.a.a;

public class d implements IEaseFunction {
	private static final d INSTANCE = new d();

	public static d a() {
		return INSTANCE;
	}

	@Override
	public float ease(float p) {
		return p;
	}
}
