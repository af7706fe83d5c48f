/*
 * Holds an axis-aligned box as two corners (x1,y1) and (x2,y2), with a bit flag recorded per
 * coordinate setter so callers can check through allSet whether all four were given. fitScale then
 * derives the single scale that fits the box into a given width and height.
 */
package fi.zalraria.clevercontraptions.demo;

//Utility class for computing bounds
public class Bounds {
	//Bounds
	public float y1;
	public float x1;
	public float y2;
	public float x2;
	//Initialization flags
	private short setFlags=0;
	//Scale computed by fitScale
	public float scale = 1f;
	//Margin around bounds
	public float margin = 2f;
	//Constructor 4 params
	public Bounds(float top, float left, float bot, float right)
	{
		this.setY1(top);
		this.setX1(left);
		this.setY2(bot);
		this.setX2(right);
	}
	public Bounds()
	{
		
		
	}
	public void setY1(float y) {
		this.y1 = y;
		this.setFlags|=1;
	}
	public void fitScale(float width, float height) {
		float xDiff = this.x2-this.x1;
		float yDiff = this.y2-this.y1;
		// Example: x 0..100, y 0..50, width 400, height 100 gives xscale 4, yscale 2, so scale 2
		// and both axes fit. A zero extent gives a float Infinity for that axis.
		float xscale = width/xDiff;
		float yscale = height/yDiff;
		//Return smallest
		scale = (xscale<yscale)?xscale:yscale;
	}
	public boolean allSet() {
		// 15 is bits 1|2|4|8, one per setter. Repeating a setter changes nothing, and the
		// no-argument constructor starts at 0.
		return setFlags==15;
	}
	public void setX1(float x) {
		this.x1 = x;
		this.setFlags|=2;
	}
	public void setY2(float y) {
		this.y2 = y;
		this.setFlags|=4;
	}
	public void setX2(float x) {
		this.x2 = x;
		this.setFlags|=8;
	}
	@Override
	public String toString() {
		return "("+x1 + "," + y1 + ") ("+x2+","+y2 + ")";
	}
	
}
