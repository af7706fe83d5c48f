/*
 * Static geometry helpers: a point-in-polygon test on a flat x,y coordinate array, and two
 * conversions of a point through a shape's rotation, scale and center offsets by c_2. Both
 * conversions write into shared static arrays and return those arrays, so each call overwrites the
 * previous result.
 */
package org.anddev.andengine.a;

import org.anddev.andengine.b.c.d;
import org.anddev.andengine.d.c_2;

public class b extends a {
	private static final float[] absolutePoint = new float[2];
	private static final float[] relativePoint = new float[2];
	
	/**
	 * coordCount counts floats, not points, so a quadrilateral passes 8. The loop walks the edges
	 * from the last pair of points back to the first and stops early when an edge result is 0.
	 */
	public static boolean a(final float[] polygonCoords, final int coordCount, final float pX, final float pY) {
		int windingNumber = 0;
		for(int i = coordCount - 4; i >= 0; i -= 2) {
			final int ri = a(polygonCoords[i + 0], polygonCoords[i + 1], polygonCoords[i + 2], polygonCoords[i + 3], pX, pY);
			if(ri == 0) { /* On polygon edge. */ 
				return true;
			} else {
				windingNumber += ri;
			}
		}
		
		/* Connect the last and first points and start over. */
		final int ri = a(polygonCoords[coordCount - 2], polygonCoords[coordCount - 1], polygonCoords[0], polygonCoords[1], pX, pY);
		if(ri == 0) { /* On polygon edge. */
			return true;
		} else {
			windingNumber += ri;
		}
		
		// The point counts as inside only when the sum equals plus or minus the number of points.
		// For example, 8 coordinates give 4 points, so the sum must be 4 or -4.
		return (windingNumber == (coordCount / 2)) || (windingNumber == -(coordCount / 2));
	}

	/**
	 * Unlike b, this method adds the shape's center to the offset and pivot values before the
	 * conversion. The returned array is reused by the next call.
	 */
	public static float[] a(final d pPolygonShape, final float pX, final float pY) {
		absolutePoint[0] = pX;
		absolutePoint[1] = pY;

		final float centerX = pPolygonShape.f_();
		final float centerY = pPolygonShape.k();

		c_2.b(absolutePoint, pPolygonShape.n(), centerX + pPolygonShape.o(), centerY + pPolygonShape.p(), pPolygonShape.w(), pPolygonShape.x(), centerX + pPolygonShape.y(), centerY + pPolygonShape.z());

		return absolutePoint;
	}
	
	public static float[] b(final d pPolygonShape, final float pX, final float pY) {
		relativePoint[0] = pX;
		relativePoint[1] = pY;

		c_2.a(relativePoint, pPolygonShape.n(), pPolygonShape.o(), pPolygonShape.p(), pPolygonShape.w(), pPolygonShape.x(), pPolygonShape.y(), pPolygonShape.z());

		return relativePoint;
	}
}
