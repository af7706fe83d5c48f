/*
 * Subclass of c whose a override calls LevelMenu.hideClearConfirm() for events with e() of 1;
 * unlike ClearButton it does so whether or not GameActivity.isRunning().
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.c;
import org.anddev.andengine.opengl.a.b.b;

/**
 * Button that returns to the main scene.
 */
class ClearNoButton extends c {
    ClearNoButton(float pX, float pY, b pTextureRegion) {
        super(pX, pY, pTextureRegion);
    }

    @Override
    public boolean a(org.anddev.andengine.c.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Acts only on events whose e() is 1; every event is reported as handled.
        if (pSceneTouchEvent.e() == 1) {
            LevelMenu.hideClearConfirm();
        }
        return true;
    }

}
