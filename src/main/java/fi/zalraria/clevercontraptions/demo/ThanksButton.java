/*
 * A text element that, on an event with e() equal to 1, asks Android to open a fixed web address
 * in whichever app handles ACTION_VIEW for it.
 */
package fi.zalraria.clevercontraptions.demo;

import android.content.Intent;
import android.net.Uri;

import org.anddev.andengine.b.f.b;

class ThanksButton extends b {

    ThanksButton(float pX, float pY, org.anddev.andengine.opengl.d.e pTextureRegion, String pText) {
        super(pX, pY, pTextureRegion, pText);
    }

    @Override
    public boolean a(org.anddev.andengine.c.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.e() == 1) {
            Intent i =
                    new Intent(Intent.ACTION_VIEW, Uri
                            .parse("http://developer.example/cc/thanks.txt"));
            // The intent is started from the application context rather than from an activity, and
            // Android requires FLAG_ACTIVITY_NEW_TASK in that case.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            GameActivity.instance.getApplicationContext().startActivity(i);

        }
        return true;
    }
}
