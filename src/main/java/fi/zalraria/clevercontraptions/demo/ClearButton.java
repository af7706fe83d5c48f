/*
 * Handles touches on the clear control: for an event whose e() is 1, and only while
 * GameActivity.isRunning() is false, it reads LevelMenu.clearConfirmShown and calls
 * hideClearConfirm when it is set, showClearConfirm when it is not.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.c;
import org.anddev.andengine.opengl.a.b.b;

/**
 * Button that toggles the transition sprites.
 */
class ClearButton extends c {
    ClearButton(float pX, float pY, float pWidth, float pHeight, b pTextureRegion) {
        super(pX, pY, pWidth, pHeight, pTextureRegion);
    }

    @Override
    public boolean a(org.anddev.andengine.c.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.e() == 1) {
            // Ignored while the game is running; otherwise it alternates between showing the
            // sprites and returning.
            if (!GameActivity.isRunning()) {
                if (LevelMenu.clearConfirmShown) {
                    LevelMenu.hideClearConfirm();
                } else {
                    LevelMenu.showClearConfirm();
                }
            }

        }
        // Returns true even when the event is ignored, including while the game runs.
        return true;
    }

}
