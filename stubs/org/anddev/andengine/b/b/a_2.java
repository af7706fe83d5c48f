// Stand-in for the engine's Scene.ITouchArea.
package org.anddev.andengine.b.b;

public interface a_2 {
	/** onAreaTouched, with the point in the area's local coordinates. */
	boolean a(org.anddev.andengine.c.a.a_2 event, float localX, float localY);

	/** Whether the scene point lies inside the area. */
	boolean a(float x, float y);

	/** The scene point in local coordinates (null: none). */
	float[] b(float x, float y);
}
