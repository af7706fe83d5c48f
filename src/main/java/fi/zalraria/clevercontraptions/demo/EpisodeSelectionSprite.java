/*
 * Episode tile that acts as a tap button. A touch-down stores the raw screen coordinates, and a
 * release within 25 pixels of them on both axes opens that episode's level select, or starts free
 * mode for index -1. In GameActivity.mode 1, every index except 0 shows the short demo end
 * instead.
 */
package fi.zalraria.clevercontraptions.demo;

import android.util.Log;
import android.view.MotionEvent;

import org.anddev.andengine.b.d.c;
import org.anddev.andengine.opengl.a.b.b;

public class EpisodeSelectionSprite extends c
{
	/**
	 * Float.MIN_VALUE marks that no touch-down is recorded; it is the smallest positive float, not
	 * the most negative one.
	 */
	private float touchDownX = Float.MIN_VALUE;
	private float touchDownY = Float.MIN_VALUE;
	private int episodeIndex;

	public EpisodeSelectionSprite(float x, float y, float width, float height, b ballTextureRegion, int episodeIndex) {
		super(x, y, width, height, ballTextureRegion);
		this.episodeIndex = episodeIndex;
	}

	@Override
	public boolean a(org.anddev.andengine.c.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Checked before ACTION_DOWN, so a release is compared against the coordinates of the
		// preceding touch-down.
		if (pSceneTouchEvent.e() == MotionEvent.ACTION_UP)
		{
			if (Math.abs(pSceneTouchEvent.f().getRawX() - this.touchDownX) < 25 &&
				Math.abs(pSceneTouchEvent.f().getRawY() - this.touchDownY) < 25) {
				// Finger was pressed on the button and released without much movement, activate it.
				if (GameActivity.mode == 1 && this.episodeIndex != 0) {
					GameActivity.instance.showShortDemoEnd();
					return true;
				}
				
				Log.d("EpisodeSelectionSprite", "Selected episode " + this.episodeIndex);
				
				if (this.episodeIndex == -1) {
					// -6 is the pseudo-level that LevelManager builds itself, without a level
					// file.
					GameManager.getInstance().setCurrentLevel(-6); // Free mode
					GameActivity.instance.startGame();
				}
				else {
					GameManager.getInstance().setCurrentPage(this.episodeIndex);
					GameActivity.instance.showLevelSelect();
				}
				
				return true;
			}
			else
			{
				// A release that moved 25 pixels or more clears the stored point, so the next
				// release needs a fresh touch-down.
				touchDownX = Float.MIN_VALUE;
				touchDownY = Float.MIN_VALUE;
			}
		}
		
		if (pSceneTouchEvent.e() == MotionEvent.ACTION_DOWN)
		{
			// Finger was pressed on the button
			touchDownX = pSceneTouchEvent.f().getRawX();
			touchDownY = pSceneTouchEvent.f().getRawY();
		}
		return false;
	}
}
