// Stands in for AndEngine's TiledTextureRegion: a region cut into columns x rows frames.
package org.anddev.andengine.opengl.a.b;

import org.anddev.andengine.opengl.a.a_2;

public class d extends b {
	public final int columns, rows;

	public d(a_2 texture, int x, int y, int width, int height, String fileName, int columns, int rows) {
		super(texture, x, y, width, height, fileName);
		this.columns = columns;
		this.rows = rows;
	}

	public int getTileCount() { return columns * rows; }
	public int getTileWidth() { return getWidth() / columns; }
	public int getTileHeight() { return getHeight() / rows; }

	@Override
	public d clone() {
		return (d) super.clone();
	}
}
