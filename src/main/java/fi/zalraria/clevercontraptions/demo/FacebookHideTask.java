/*
 * Runnable bound to the f scene given at construction; run clears FacebookOverlay.shown, then
 * passes the overlay's static sprite fields, read at run time, to b on that scene's i().
 */
package fi.zalraria.clevercontraptions.demo;

/**
 * Detaches the Facebook overlay's entities from the scene
 */
class FacebookHideTask implements Runnable
{
	/**
	 * Fixed when the task is made; unlike the effect remove tasks, run never asks
	 * GameActivity.engine for a scene.
	 */
	private final org.anddev.andengine.b.b.f scene;
	
	FacebookHideTask(org.anddev.andengine.b.b.f scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		// Clears the flag before detaching. The close and Facebook buttons are removed through both
		// overloads; the text and background only as b_2.
		FacebookOverlay.shown = false;
		// Detach sprites from drawing
		this.scene.i().b((org.anddev.andengine.b.b_2) FacebookOverlay.facebookButton);
		this.scene.i().b((org.anddev.andengine.b.b_2) FacebookOverlay.overlay);
		
		this.scene.i().b((org.anddev.andengine.b.b_2) FacebookOverlay.facebookText);
		this.scene.i().b((org.anddev.andengine.b.b_2) FacebookOverlay.closeButton);
		
		// Detach sprites from touch events
		this.scene.i().b((org.anddev.andengine.b.b.a_2) FacebookOverlay.closeButton);
		this.scene.i().b((org.anddev.andengine.b.b.a_2) FacebookOverlay.facebookButton);
	}
}
