/*
 * Subclass of c built with an explicit width and height; its a override calls
 * FacebookOverlay.hide() only when the event's e() is 1.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.c;
import org.anddev.andengine.opengl.a.b.b;

class FacebookCloseButton extends c
{
	FacebookCloseButton(float x, float y, float cellWidth, float cellHeight,
			b ballTextureRegion) {
		super(x, y, cellWidth, cellHeight, ballTextureRegion);
	}
	
	@Override
	public boolean a(org.anddev.andengine.c.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// 1 equals MotionEvent.ACTION_UP. Every event is reported as handled.
		if (pSceneTouchEvent.e() == 1) {
			FacebookOverlay.hide();
		}
		return true;			
	}

}
