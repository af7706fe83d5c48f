// Stand-in for the engine's TiledSprite: shows one tile of a tiled region, sized by one tile unless given a size.
package org.anddev.andengine.b.d;

public class e extends d {
	private int tile;

	public e(float x, float y, org.anddev.andengine.opengl.a.b.d region) {
		this(x, y, region.getTileWidth(), region.getTileHeight(), region);
	}

	public e(float x, float y, float width, float height, org.anddev.andengine.opengl.a.b.d region) {
		super(x, y, width, height, region);
	}

	public int getCurrentTileIndex() {
		return tile;
	}

	public void setCurrentTileIndex(int index) {
		tile = index;
	}

	public int getTileCount() {
		return ((org.anddev.andengine.opengl.a.b.d) t()).getTileCount();
	}

	/** Next tile, back to the first after the last. */
	public void u() {
		tile = (tile + 1) % getTileCount();
	}
}
