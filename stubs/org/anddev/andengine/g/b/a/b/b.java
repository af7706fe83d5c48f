// Stand-in for the engine extension's PinchZoomDetector.IPinchZoomDetectorListener.
package org.anddev.andengine.g.b.a.b;

public interface b {
	void a(a detector, org.anddev.andengine.c.a.a_2 event);

	/** The pinch goes on: zoom factor = finger distance now / at the start. */
	void a(a detector, org.anddev.andengine.c.a.a_2 event, float zoomFactor);

	/** The pinch ended. */
	void b(a detector, org.anddev.andengine.c.a.a_2 event, float zoomFactor);
}
