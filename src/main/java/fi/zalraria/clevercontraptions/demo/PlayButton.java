/*
 * Subclass of c holding a GameSceneInitializer; a touch with e() of 1 calls showMenu on that
 * initializer's activity field, read at touch time, and every event returns true.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.c;
import org.anddev.andengine.opengl.a.b.b;

/**
 * Button that opens the activity's menu.
 */
class PlayButton extends c {
    final GameSceneInitializer initializer;

    PlayButton(GameSceneInitializer initializer, float pX, float pY, b pTextureRegion) {
        super(pX, pY, pTextureRegion);
        this.initializer = initializer;
    }

    @Override
    public boolean a(org.anddev.andengine.c.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.e() == 1) {
            // Only events whose e() is 1 open it.
            initializer.activity.showMenu();
        }
        return true;
    }
}
