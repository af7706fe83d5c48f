/*
 * For an event whose e() is 1, it makes one activity call: showLevelComplete when the current
 * level has reached GameManager's unlocked count, otherwise onLevelCompleted followed by showMenu
 * or startGame, chosen by the new level modulo 18.
 */
package fi.zalraria.clevercontraptions.demo;

import android.util.Log;

import org.anddev.andengine.b.d.c;
import org.anddev.andengine.opengl.a.b.b;

/**
 * Button listener
 */
class NextLevelButton extends c {

    final GameActivity activity;

    NextLevelButton(GameActivity activity, float x, float y, b textureRegion) {
        super(x, y, textureRegion);
        this.activity = activity;
    }

    @Override
    public boolean a(org.anddev.andengine.c.a.a_2 touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Events with any other e() do nothing but still return true.
        if (touchEvent.e()==1) {
            // At or past the unlocked count, the level is not advanced and only the completion
            // screen shows.
            if (GameManager.getInstance().getCurrentLevel() >= GameManager.getInstance().getUnlockedCount()) {
                Log.d("GAMEACTIVITY", "Last level reached");
                // The level is not changed on this path, so each later tap reaches the same check
                // and calls showLevelComplete again.
                activity.showLevelComplete();
            }
            else {
                // The level check below runs on the value after onLevelCompleted. A level of 19 or
                // 37 gives remainder 1 and opens the menu; 20 starts the game.
                GameManager.getInstance().onLevelCompleted();
                // After 18 level return to menu
                if (GameManager.getInstance().getCurrentLevel()%18 == 1) {
                    activity.showMenu();
                }
                else {
                    activity.startGame();
                }
            }
        }

        return true;
    }
}
