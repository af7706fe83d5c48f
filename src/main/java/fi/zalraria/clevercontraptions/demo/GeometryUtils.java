/*
 * Static 2D rotation helpers; Math.sin and Math.cos take the angle in radians. rotatePoint turns
 * about the origin, e.g. (1,0) by π/2 gives about (0,1). isInsideRotatedRect turns both corners
 * and the tested point by -angle about a shared pivot, then runs an axis-aligned range test.
 */
package fi.zalraria.clevercontraptions.demo;

import android.graphics.PointF;

import com.badlogic.gdx.math.Vector2;

public class GeometryUtils {
	public static PointF rotatePoint(PointF pt, float angle)
	{
		float tempX=  (float)((pt.x*Math.cos(angle))-(pt.y*Math.sin(angle)));
		float tempY=  (float)((pt.x*Math.sin(angle))+(pt.y*Math.cos(angle)));
		PointF p=new PointF(tempX,tempY);
		return p;
	}
	public static Vector2 rotateVector(Vector2 pt, Vector2 about, float angle) {
		// cpy keeps the caller's vector unchanged.
		Vector2 x1 = pt.cpy().sub(about);
		float xRotate= (float) (x1.x * Math.cos(angle) - x1.y * Math.sin(angle));
		float yRotate= (float) (x1.x * Math.sin(angle) + x1.y * Math.cos(angle));
		xRotate += about.x;
		yRotate += about.y;
		Vector2 ret = new Vector2(xRotate,yRotate);
		return ret;
	}
	public static boolean isInsideRotatedRect(Vector2 checking, Vector2 p1,
			Vector2 p2, float angle) {
		float xdiff = p1.x-p2.x;
		float ydiff = p1.y-p2.y;
		Vector2 center = p1.cpy().add(xdiff/2, ydiff/2);
		Vector2 p1r=GeometryUtils.rotateVector(p1, center, -angle);
		Vector2 p2r=GeometryUtils.rotateVector(p2, center, -angle);
		Vector2 cr=GeometryUtils.rotateVector(checking, center, -angle);
		// Returns true only when the unrotated p1 holds both minimum coordinates and p2 both
		// maximum ones.
		return (cr.x>=p1r.x&&
				cr.x<=p2r.x&&
				cr.y>=p1r.y&&
				cr.y<=p2r.y);
	}
	
}
