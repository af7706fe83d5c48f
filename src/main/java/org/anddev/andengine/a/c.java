package org.anddev.andengine.a;

import org.anddev.andengine.b.c.a_2;
import org.anddev.andengine.d.c_2;

public class c extends b {
	private static final float[] corners = new float[8];
	private static final float[] b_4 = new float[8]; 
	private static final float[] c = new float[8];
	
	/**
	 * out must hold at least 8 floats. The corners are written left-top, right-top, right-bottom,
	 * left-bottom and then transformed in place. For example, left 10, top 20, width 30 and height
	 * 5 give (10,20), (40,20), (40,25), (10,25) before the transform.
	 */
	public static void a(final a_2 rectangle, final float[] out) {
		final float rotation = rectangle.n();
		final float leftX = rectangle.f_();
		final float topY = rectangle.k();
		final float rightX = leftX + rectangle.e();
		final float bottomY = topY + rectangle.d();
		final float pivotX = rectangle.y();
		final float pivotY = rectangle.z();
		final float scaleX = rectangle.w();
		final float scaleY = rectangle.x();
		final float originX = leftX + rectangle.o();
		final float originY = topY + rectangle.p();
		
		out[0] = leftX;
		out[1] = topY;
		out[2] = rightX;
		out[3] = topY;
		out[4] = rightX;
		out[5] = bottomY;
		out[6] = leftX;
		out[7] = bottomY;
		
		c_2.a(out, rotation, originX, originY, scaleX, scaleY, pivotX + leftX, pivotY + topY);
	}
	
	public static boolean a(final a_2 rectangle, final float x, final float y) {
		a(rectangle, corners);
		
		// The 8 floats are the four transformed corners, tested with the polygon test in b. The
		// shared corners array is overwritten on every call.
		return b.a(corners, 8, x, y);
	}
}
