/*
 * TimerTask that calls c(true) on the scene given at construction when its timer fires.
 */
package fi.zalraria.clevercontraptions.demo;

import java.util.TimerTask;

import org.anddev.andengine.b.b.f;

class ResumeSceneTask extends TimerTask {
	final GameActivity activity;
	private final f scene;
	
	ResumeSceneTask(GameActivity activity, f scene) {
		this.activity = activity;
		this.scene = scene;
	}
	
	public void run() {
		scene.c(true);
	}
}
