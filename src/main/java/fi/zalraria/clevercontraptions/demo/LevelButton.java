/*
 * Sprite button bound to one level Tile. On touch release it sets GameManager's current level to
 * the tile's number and starts the game. It returns true for every touch action, not only the
 * release.
 */
package fi.zalraria.clevercontraptions.demo;

import android.view.MotionEvent;

import org.anddev.andengine.b.d.c;
import org.anddev.andengine.opengl.a.b.b;

public class LevelButton extends c {

	private Tile level;

	public LevelButton(float pX, float pY, float pWidth, float pHeight,
			b pTextureRegion,Tile level) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
		this.level=level;
	}
	@Override
	public boolean a(org.anddev.andengine.c.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if(pSceneTouchEvent.e()==MotionEvent.ACTION_UP)
		{
			GameManager.getInstance().setCurrentLevel(level.number);
			GameActivity.instance.startGame();
		}
		return true;
	};

}
