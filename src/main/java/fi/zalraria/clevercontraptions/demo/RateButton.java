package fi.zalraria.clevercontraptions.demo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

import org.anddev.andengine.b.d.c;
import org.anddev.andengine.opengl.a.b.b;

class RateButton extends c {
	final DemoScreenBuilder activity;
	RateButton(DemoScreenBuilder demoScreenBuilder, float pX, float pY,
			b pTextureRegion) {
		super(pX, pY, pTextureRegion);
		activity = demoScreenBuilder;
	}
	/**
	 * Opens the store details page on ACTION_UP. Without an app that handles market: URIs,
	 * startActivity throws ActivityNotFoundException, and the tap does nothing.
	 */
	@Override
	public boolean a(org.anddev.andengine.c.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if(pSceneTouchEvent.e()==MotionEvent.ACTION_UP)
			{
				Intent marketIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=YOUR_APP_ID"));

				try {
					activity.activity.startActivity(marketIntent);
				} catch (ActivityNotFoundException e) {
				}

			}
		return true;
	}
	
}
