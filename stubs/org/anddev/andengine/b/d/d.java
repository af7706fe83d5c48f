// Stand-in for the engine's BaseSprite: a rectangle showing a texture region; no rendering.
package org.anddev.andengine.b.d;

import javax.microedition.khronos.opengles.GL11;

public abstract class d extends org.anddev.andengine.b.c.a_2 {
	private final org.anddev.andengine.opengl.a.b.b region;

	public d(float x, float y, float width, float height, org.anddev.andengine.opengl.a.b.b region) {
		super(x, y, width, height, new org.anddev.andengine.opengl.b.b(GL11.GL_STATIC_DRAW));
		this.region = region;
	}

	public org.anddev.andengine.opengl.a.b.b t() {
		return region;
	}
}
