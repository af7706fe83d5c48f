/*
 * Subclass of c holding a GameSceneInitializer and an f scene; for an e() of 1 its a override
 * passes an UnmuteTask carrying this button and that scene to owner.activity.a, so the work
 * happens in that task rather than in the touch callback.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.c;
import org.anddev.andengine.opengl.a.b.b;

class SoundOffButton extends c {
	final GameSceneInitializer owner;
	private final org.anddev.andengine.b.b.f scene;
	
	SoundOffButton(GameSceneInitializer gameSceneInitializer, float pX,
			float pY, b pTextureRegion, org.anddev.andengine.b.b.f scene) {
		super(pX, pY, pTextureRegion);
		
		owner = gameSceneInitializer;
		
		this.scene = scene;
	}
	
	/**
	 * A release posts an UnmuteTask for the stored scene, as the other buttons act on release
	 * only. It always returns false.
	 */
	@Override
	public boolean a(org.anddev.andengine.c.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if (pSceneTouchEvent.e() == 1) {
			owner.activity.a(new UnmuteTask(this, scene));
		}
		return false;
	}
}
