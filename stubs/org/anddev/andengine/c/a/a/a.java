// Stand-in for the engine's ScrollDetector.IScrollDetectorListener.
package org.anddev.andengine.c.a.a;

public interface a {
	void a(b detector, org.anddev.andengine.c.a.a_2 event, float distanceX, float distanceY);
}
