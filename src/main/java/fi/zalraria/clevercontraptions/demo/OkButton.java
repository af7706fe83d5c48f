/*
 * Subclass of c, sized by an explicit width and height, whose a override calls
 * LevelMenu.removeButtons(); unlike ClearButton it does not check GameActivity.isRunning().
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.c;
import org.anddev.andengine.opengl.a.b.b;

/**
 * Button that removes the level menu buttons.
 */
class OkButton extends c {
    OkButton(float pX, float pY, float pWidth, float pHeight, b pTextureRegion) {
        super(pX, pY, pWidth, pHeight, pTextureRegion);
    }

    @Override
    public boolean a(org.anddev.andengine.c.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Only events whose e() is 1 trigger removal.
        if (pSceneTouchEvent.e() == 1) {
            LevelMenu.removeButtons();
        }
        return true;
    }

}
