/*
 * Fills a scene with the current page's level tiles in rows of six, then calls scene.l() and hands
 * the scene to activity.a_3. An active tile gets a LevelButton, attached through both scene.a and
 * scene.i().a, with its number text on top and a skip overlay when special. An inactive tile gets
 * only a locked image.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.b.f;
import org.anddev.andengine.b.d.c;
import org.anddev.andengine.b.f.b;

class LevelTileBuilder implements Runnable {
	final GameActivity activity;
	private final f scene;
	
	LevelTileBuilder(GameActivity activity, f scene) {
		this.activity = activity;
		this.scene = scene;
	}
	
	public void run(){
		Tile[] tile = GameManager.getInstance().getPageLevels();
		int x = 0, y = 0;
		for(int i = 0; i < tile.length; ++i) {
			Tile currentTile = tile[i];
			// Tiles are 100 wide with a 16 gap, so the eighth tile (i=7, x=1, y=1) sits at
			// 176,146.
			float posX = x*(100+16) + 60;
			float posY = y*(100+16) + 30;
			if(currentTile.isActive()) {
				LevelButton button = new LevelButton(posX, posY, 100, 100, GameTextures.unlockedLevel, currentTile);
				scene.a(button);
				scene.i().a(button);
				b numberText = new b(posX + 29, posY + 29, GameTextures.titleFont54, "" + currentTile.number);
				scene.i().a(numberText);
				if(currentTile.isSpecial()) {
					c overlay = new c(posX, posY, 100, 100, GameTextures.skip);
					scene.i().a(overlay);
				}
				
			} else {
				c lockedTile = new c(posX, posY, 100, 100, GameTextures.lockedLevel);
				scene.i().a(lockedTile);
			}
			x++;
			if(x == 6) {
				x = 0;
				y++;
			}

		}
		scene.l();
		activity.a_3.a(scene);
	}

}
