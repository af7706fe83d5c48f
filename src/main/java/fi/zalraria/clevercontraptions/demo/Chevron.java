/*
 * Draws a V-shaped arrowhead as a three-vertex line strip: two arms 30 units long, on either side
 * of the given direction, meeting at the origin.
 */
package fi.zalraria.clevercontraptions.demo;

import android.graphics.PointF;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.b.a.b;

public class Chevron extends b {

	private float lineWidth;

	public Chevron(PointF origin, float direction, float lineWidth) {
        super(new PointF[]{origin, origin}, lineWidth, GL10.GL_LINE_STRIP);
        this.lineWidth = lineWidth;
        PointF[] arrowVerts = new PointF[3];
        float size = 30;
        // Each arm is (30, 0) rotated by direction plus or minus 0.5, then shifted by origin; the
        // order p1, origin, p2 makes the strip bend at the origin.
        final PointF p1 = GeometryUtils.rotatePoint(new PointF(size, 0), direction + 0.5f);
        final PointF p2 = GeometryUtils.rotatePoint(new PointF(size, 0), direction - 0.5f);

        p1.x += origin.x;
        p1.y += origin.y;
        p2.x += origin.x;
        p2.y += origin.y;

        arrowVerts[0] = p1;
        arrowVerts[1] = origin;
        arrowVerts[2] = p2;
        // Set the arrow's vertices
        a(arrowVerts);
	}

	@Override
	protected void a(GL10 gl) {
        // Enable line smoothing only when the supported smooth line width range allows it
        int[] lineWidthRange = new int[2];
        gl.glGetIntegerv(2850, lineWidthRange, 0);
        // Only the upper value, at index 1, is compared; when lineWidth is equal or larger,
        // nothing is enabled.
        if(lineWidthRange[1] > lineWidth) {
            gl.glEnable(2848);
            gl.glHint(3154, 4354);
        }

        super.a(gl);
	}

}
