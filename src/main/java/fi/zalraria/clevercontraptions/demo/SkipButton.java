/*
 * Subclass of c whose a override calls GameActivity.instance.skipLevel() only for an e() of 1,
 * while GameActivity.isRunning() is false and getSpareCount() is under 2; each failed guard
 * returns true at once.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.c;
import org.anddev.andengine.opengl.a.b.b;

/**
 * Button that declares the level won.
 */
class SkipButton extends c {
    SkipButton(float pX, float pY, float pWidth, float pHeight, b pTextureRegion) {
        super(pX, pY, pWidth, pHeight, pTextureRegion);
    }

    @Override
    public boolean a(org.anddev.andengine.c.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.e() != 1) return true;
        if (GameActivity.isRunning()) return true;
        // Wins only when the spare count is below 2: a count of 1 gives 2 - 1 = 1 > 0, and 2 gives
        // 0.
        if (2 - GameManager.getInstance().getSpareCount() > 0) GameActivity.instance.skipLevel();
        return true;
    }

}
