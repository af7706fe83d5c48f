// Stand-in for the engine's Sprite: sized by its region unless given a size.
package org.anddev.andengine.b.d;

public class c extends d {
	public c(float x, float y, org.anddev.andengine.opengl.a.b.b region) {
		this(x, y, region.getWidth(), region.getHeight(), region);
	}

	public c(float x, float y, float width, float height, org.anddev.andengine.opengl.a.b.b region) {
		super(x, y, width, height, region);
	}
}
