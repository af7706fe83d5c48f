/*
 * Button that opens a fixed web address through ACTION_VIEW when a touch event's e() value is 1,
 * the value of MotionEvent.ACTION_UP. It returns true for every event.
 */
package fi.zalraria.clevercontraptions.demo;

import android.content.Intent;
import android.net.Uri;

import org.anddev.andengine.b.d.c;
import org.anddev.andengine.opengl.a.b.b;

class FacebookButton extends c
{
	FacebookButton(float x, float y,
			b ballTextureRegion) {
		super(x, y, ballTextureRegion);
	}
	
	@Override
	public boolean a(org.anddev.andengine.c.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.e() == 1) {
			Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/pages/Example-Page/100000000000000"));
			// Required because the activity is started from the application context rather than
			// from an activity.
			facebookIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			
			GameActivity.instance.getApplicationContext().startActivity(facebookIntent);
		}
		
		return true;
	}
}
