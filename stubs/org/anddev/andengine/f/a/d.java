// Stand-in for the engine's EngineOptions: keeps the camera for the Engine.
package org.anddev.andengine.f.a;

public class d {
	private final org.anddev.andengine.f.b.a_2 camera;
	private boolean needsSound;

	public d(boolean fullScreen, a_2 orientation, org.anddev.andengine.f.a.a.IResolutionPolicy policy, org.anddev.andengine.f.b.a_2 camera) {
		// Only the camera is kept; the engine's EngineOptions also keeps orientation, full-screen
		// flag and resolution policy.
		this.camera = camera;
	}

	public d a(boolean needsSound) {
		this.needsSound = needsSound;
		return this;
	}

	public org.anddev.andengine.f.b.a_2 getCamera() {
		return camera;
	}
}
