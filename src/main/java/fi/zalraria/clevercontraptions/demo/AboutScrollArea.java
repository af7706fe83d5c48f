/*
 * Drags the about text vertically. Each touch event whose e() is 2 shifts aboutText and
 * soundAttributionText by the change in touch Y since the previous such event. An event whose e()
 * is 1 forgets the previous point, which lives in the shared static AboutScreen.cursor.
 */
package fi.zalraria.clevercontraptions.demo;

import com.badlogic.gdx.math.Vector2;

import org.anddev.andengine.b.a.d;

class AboutScrollArea extends d {
    AboutScrollArea(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight);


    }

    @Override
    public boolean a(org.anddev.andengine.c.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.e() == 2) {
            // The first event of a drag has no earlier point, so it records itself and yields a
            // change of zero.
            if (AboutScreen.cursor == null) {
                AboutScreen.cursor = new Vector2(pSceneTouchEvent.f().getX(),
                        pSceneTouchEvent.f().getY());
            }

            Vector2 howMuch = new Vector2(pSceneTouchEvent.f().getX(),
                    pSceneTouchEvent.f().getY());

            // Example: k() at -100, previous cursor Y 400 and touch Y 350 give -100 + 350 - 400 =
            // -150. The result is then clamped to the range -300 to 0.
            float newY = AboutScreen.aboutText.k() + howMuch.y - AboutScreen.cursor.y;
            if (newY > 0) newY = 0;
            if (newY < -300) newY = -300;

            AboutScreen.aboutText.c(AboutScreen.aboutText.f_(), newY);
            // soundAttributionText always gets the clamped value plus 650, so the two texts keep a
            // fixed 650 difference while scrolling.
            AboutScreen.soundAttributionText.c(AboutScreen.aboutText.f_(), newY + 650);

            AboutScreen.cursor = howMuch;
        }

        if (pSceneTouchEvent.e() == 1) {
            AboutScreen.cursor = null;
        }
        // Returns true for every event, whatever e() returns.
        return true;
    }
}
