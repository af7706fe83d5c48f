/*
 * A sprite button that toggles FacebookOverlay: on an event with e() equal to 1 it calls hide if
 * isShown() reports true, and show otherwise.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.c;
import org.anddev.andengine.opengl.a.b.b;

class FacebookToggleButton extends c {
    final GameSceneInitializer initializer;

    FacebookToggleButton(GameSceneInitializer initializer, float pX, float pY, b pTextureRegion) {
        super(pX, pY, pTextureRegion);
        this.initializer = initializer;
    }

    @Override
    public boolean a(org.anddev.andengine.c.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.e() == 1) {
            if (FacebookOverlay.isShown()) FacebookOverlay.hide();
            else
                FacebookOverlay.show();
        }
        // Reports every event as handled, whatever e() returns.
        return true;
    }
}
