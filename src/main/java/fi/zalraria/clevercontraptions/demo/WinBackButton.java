/*
 * Subclass of c that holds a GameActivity; its touch callback starts the game on event code 1 and
 * ignores every other code.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.c;
import org.anddev.andengine.opengl.a.b.b;

/**
 * Button listener
 */
class WinBackButton extends c {

    /**
     * Set once in the constructor; the touch callback calls startGame on it.
     */
    final GameActivity activity;

    WinBackButton(GameActivity gameActivity, float x, float y, b textureRegion) {
        super(x, y, textureRegion);
        activity = gameActivity;
    }

    /**
     * Only event code 1 starts the game; every touch returns true, whether it is acted on or not.
     */
    @Override
    public boolean a(org.anddev.andengine.c.a.a_2 touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (touchEvent.e()==1) {
            activity.startGame();
        }

        return true;
    }
}
