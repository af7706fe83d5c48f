/*
 * Subclass of c that holds a GameActivity; on event code 1 its touch callback halts the simulation
 * and then opens level selection through the activity.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.c;
import org.anddev.andengine.opengl.a.b.b;

/**
 * Button listener
 */
class WinMenuButton extends c {

    /**
     * Set once in the constructor and used by both calls in the touch callback.
     */
    final GameActivity activity;

    WinMenuButton(GameActivity gameActivity, float x, float y, b textureRegion) {
        super(x, y, textureRegion);
        activity = gameActivity;
    }

    /**
     * Only event code 1 acts, and it calls stopSimulation before showLevelSelect. Every touch returns
     * true.
     */
    @Override
    public boolean a(org.anddev.andengine.c.a.a_2 touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (touchEvent.e()==1) {
            activity.stopSimulation();
            activity.showLevelSelect();
        }

        return true;
    }
}
