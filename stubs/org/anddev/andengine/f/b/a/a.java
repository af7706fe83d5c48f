// Stand-in for the engine's HUD: a Scene in camera coordinates, updated and touched before the scene.
package org.anddev.andengine.f.b.a;

public class a extends org.anddev.andengine.b.b.f {
	public a() {
		this(1);
	}

	public a(int layerCount) {
		super(layerCount);
	}
}
