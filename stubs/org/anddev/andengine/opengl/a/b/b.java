// Stands in for AndEngine's TextureRegion: a place on a Texture with the pixel size and name of its image file.
package org.anddev.andengine.opengl.a.b;

import org.anddev.andengine.opengl.a.a_2;

public class b implements Cloneable {
	public final a_2 texture;
	public final int x, y;
	private int width, height;
	private final String fileName;
	private boolean flipped;

	public b(a_2 texture, int x, int y, int width, int height, String fileName) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.fileName = fileName;
	}

	public int getWidth() { return width; }
	public int getHeight() { return height; }
	public String getFileName() { return fileName; }
	public boolean isFlippedHorizontal() { return flipped; }

	public void a(boolean flippedHorizontal) {
		flipped = flippedHorizontal;
	}

	public void a(int width) {
		this.width = width;
	}

	@Override
	public b clone() {
		try {
			return (b) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
