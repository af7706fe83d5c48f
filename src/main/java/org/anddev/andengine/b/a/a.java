/*
 * Approximates a cubic Bezier curve from start through two control points to end as a polyline of
 * segments points, which it hands to the line-strip parent with a(PointF[]). The parent first
 * receives only start and end, with capacity set to segments.
 */
package org.anddev.andengine.b.a;

import android.graphics.PointF;

public class a extends b {
	int segments;
	PointF start;
	PointF end;

	PointF control1;
	PointF control2;

	public a(PointF start, PointF end, PointF control1,
			PointF control2, float lineWidth, int segments) {
		super(new PointF[] { start, end }, lineWidth, segments);

		this.start = start;
		this.end = end;
		this.control1 = control1;
		this.control2 = control2;
		this.segments = segments;

		PointF[] approximation = new PointF[segments];

		int index = 0;
		// Steps by 1/(segments-1). For example, segments 5 gives a step of 0.25, sampling t = 0,
		// 0.25, 0.5 and 0.75; the last slot is then set at t = 1.
		for (float percentage = 0.0F; percentage < 1.0f; percentage += 1.0f
				/ (segments - 1)) {
			approximation[index] = getBezierPoint(percentage);
			index++;
		}
		approximation[segments - 1] = getBezierPoint(1.0f);
		a(approximation);

	}

	/**
	 * Uses the Bernstein form (1-t)^3 P0 + 3(1-t)^2 t C1 + 3(1-t) t^2 C2 + t^3 P3. For example, t
	 * = 0.5 gives the weights 0.125, 0.375, 0.375 and 0.125.
	 */
	private PointF getBezierPoint(float percentage) { // returns a point on the bezier-curve
		PointF p1 = new PointF();
		p1.x = (float) (
				Math.pow(1.0f - percentage, 3.0) * start.x + 
					Math.pow(1.0f - percentage, 2.0) * 3.0 * percentage * control1.x + 
					(1.0f - percentage) * 3.0f * percentage * percentage * control2.x +
					percentage * percentage * percentage * end.x);
		p1.y = (float) (
				Math.pow(1.0f - percentage, 3.0) * start.y + 
					Math.pow(1.0f - percentage, 2.0) * 3.0 * percentage * control1.y + 
					(1.0f - percentage) * 3.0f * percentage * percentage * control2.y +
					percentage * percentage * percentage * end.y);

		return (p1);
	}

}
