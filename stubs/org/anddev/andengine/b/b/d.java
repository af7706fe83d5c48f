// Stand-in for the engine's Scene.IOnSceneTouchListener.
package org.anddev.andengine.b.b;

public interface d {
	boolean a(f scene, org.anddev.andengine.c.a.a_2 event);
}
