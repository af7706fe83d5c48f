/*
 * A sprite button that toggles the about screen between shown and hidden through AboutScreen's
 * static methods when an event with e() equal to 1 reaches it.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.c;
import org.anddev.andengine.opengl.a.b.b;

class AboutToggleButton extends c {
    final GameSceneInitializer initializer;

    AboutToggleButton(GameSceneInitializer initializer, float pX, float pY, b pTextureRegion) {
        super(pX, pY, pTextureRegion);
        this.initializer = initializer;
    }

    @Override
    public boolean a(org.anddev.andengine.c.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.e() == 1) {
            // While the about screen is shown, a tap hides it.
            if (AboutScreen.isShown()) AboutScreen.hide();
            else
                AboutScreen.show();
        }
        // The event is reported as handled whatever e() returns.
        return true;
    }

}
