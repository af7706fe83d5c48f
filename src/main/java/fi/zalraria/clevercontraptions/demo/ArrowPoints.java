package fi.zalraria.clevercontraptions.demo;

import android.graphics.PointF;

/**
 * Class to represent an area that can be clicked/touched
 * 
 *
 */
public class ArrowPoints
{
	public PointF corner1;
	public PointF corner2;
	public PointF corner3;
	public PointF corner4;
	//0 == default, 1 == put arrow, 2 == no arrow
	public int arrowType = 0;
	
	/**
	 * typeName is matched ignoring case and must not be null. Names other than put_arrow and
	 * not_arrow leave arrowType at 0.
	 */
	public ArrowPoints(PointF first, PointF second, PointF third, PointF fourth, String typeName)
	{
		corner1 = first;
		corner2 = second;
		corner3 = third;
		corner4 = fourth;
		
		if (typeName.equalsIgnoreCase("put_arrow"))
		{
			arrowType = 1;
		}
		
		if (typeName.equalsIgnoreCase("not_arrow"))
		{
			arrowType = 2;
		}
	}
}
