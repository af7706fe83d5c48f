/*
 * Subclass of c whose a override calls AboutScreen.hide() only when the event's e() is 1; it
 * returns true for every event, including those it ignores.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.c;
import org.anddev.andengine.opengl.a.b.b;

/**
 * Button on the about screen that closes it.
 */
class AboutCloseButton extends c {
    AboutCloseButton(float pX, float pY, b pTextureRegion) {
        super(pX, pY, pTextureRegion);
    }

    @Override
    public boolean a(org.anddev.andengine.c.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Only events whose e() is 1 close the screen.
        if (pSceneTouchEvent.e() != 1) return true;
        AboutScreen.hide();
        return true;
    }
}
