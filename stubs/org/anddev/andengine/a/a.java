// Stand-in for the engine's BaseCollisionChecker.
package org.anddev.andengine.a;

public class a {
	/** Side of (px,py) from the segment (x1,y1)-(x2,y2): -1 or 1, 0 when on the segment. */
	public static int a(float x1, float y1, float x2, float y2, float px, float py) {
		x2 -= x1;
		y2 -= y1;
		px -= x1;
		py -= y1;
		float ccw = px * y2 - py * x2;
		if (ccw == 0) {
			ccw = px * x2 + py * y2;
			if (ccw > 0) {
				px -= x2;
				py -= y2;
				ccw = Math.max(0, px * x2 + py * y2);
			}
		}
		return ccw < 0 ? -1 : (ccw > 0 ? 1 : 0);
	}
}
