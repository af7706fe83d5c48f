// Stands in for AndEngine's Texture (atlas): only its size and options are kept; nothing is uploaded.
package org.anddev.andengine.opengl.a;

public class a_2 {
	public final int width, height;
	public final e options;

	public a_2(int width, int height) {
		this(width, height, null);
	}

	public a_2(int width, int height, e options) {
		// Any size is taken here; the engine's Texture throws IllegalArgumentException unless both
		// sides are powers of two.
		this.width = width;
		this.height = height;
		this.options = options;
	}
}
