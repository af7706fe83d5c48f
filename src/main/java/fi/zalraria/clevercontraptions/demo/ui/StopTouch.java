/*
 * Button for an Inventory whose only action is the global stopSimulation call on
 * GameActivity.instance, made when e() reports 1; every other event kind does nothing. It extends
 * the engine sprite type directly, where the edit handles extend TextureSprite.
 */
package fi.zalraria.clevercontraptions.demo.ui;

import fi.zalraria.clevercontraptions.demo.GameActivity;

import org.anddev.andengine.c.a.a_2;

/**
 * Button that calls stopSimulation when the touch ends; every touch is consumed.
 */
class StopTouch extends org.anddev.andengine.b.d.c { 
	
	final Inventory owner;
	StopTouch(Inventory owner, float pX, float pY, float pWidth, float pHeight, org.anddev.andengine.opengl.a.b.b texture) {
		super(pX, pY, pWidth, pHeight, texture);
		this.owner = owner;
	}

	@Override
	public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		// 1 = touch released
		if (pSceneTouchEvent.e() == 1) {
			GameActivity.instance.stopSimulation();
		}
		return true;
	}

	
}
