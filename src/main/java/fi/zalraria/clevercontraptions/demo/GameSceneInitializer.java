/*
 * Builds the main menu scene and keeps the sound toggle in step with the stored mute flag. run
 * resets the camera, clears the scene, sets activity.state to 0, hands a new f(4) with the
 * background layer to activity.a_3, then adds each button through both scene.a and scene.i().a.
 * applySound writes the flag to SoundManager and to the "options" preferences, then swaps which
 * sound button is attached.
 */
package fi.zalraria.clevercontraptions.demo;

import android.content.SharedPreferences;

import org.anddev.andengine.b.b.f;
import org.anddev.andengine.b.d.c;

class GameSceneInitializer implements Runnable {
	final GameActivity activity;
	private c soundOnButton;
	private c soundOffButton;

	GameSceneInitializer(GameActivity activity){
		this.activity = activity;
	}

	/**
	 * Both sound button fields must already be set, so this can only run after run creates them.
	 * The outgoing button is removed through both b calls before the other is added.
	 */
	final void applySound(f scene, boolean silenced) {
		SoundManager.silenced = silenced;
		SharedPreferences settings = activity.getSharedPreferences("options", 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("mute", silenced);
		editor.commit();
		if(silenced) {
			scene.b(soundOnButton);
			scene.i().b(soundOnButton);
			scene.i().a(soundOffButton);

			scene.a(soundOffButton);
		} else {
			scene.b(soundOffButton);
			scene.i().b(soundOffButton);
			scene.i().a(soundOnButton);
			scene.a(soundOnButton);
		}
	}


	public void run() {
		activity.resetCamera();
		activity.clearScene();
		activity.state = 0;
		c mainScreenBackground = new c(0, 0, GameTextures.mainScreenBg);
		org.anddev.andengine.b.b.a.c backgroundLayer = new org.anddev.andengine.b.b.a.c(mainScreenBackground);

		f scene = new f(4);
		scene.c(true);
		scene.a(backgroundLayer);
		activity.a_3.a(scene);


		PlayButton playButton = new PlayButton(this, 512, 0, GameTextures.playButton);
		ExitButton exitButton = new ExitButton(this, 512, 113, GameTextures.exitButton);

		AboutToggleButton aboutButton = new AboutToggleButton(this, 672, 372, GameTextures.aboutButton);
		FacebookToggleButton fLogoButton = new FacebookToggleButton(this, 590, 397, GameTextures.fLogo);
		// Both sound buttons share position 0,350, so swapping them keeps the toggle in one place.
		soundOffButton = new SoundOffButton(this, 0,  350, GameTextures.soundDisabled, scene);
		soundOnButton = new SoundOnButton(this, 0,  350, GameTextures.soundEnabled, scene);
		applySound(scene, SoundManager.silenced);	
		scene.a(playButton);
		scene.a(exitButton);
		scene.a(aboutButton);
		scene.a(fLogoButton);



		scene.i().a(playButton);
		scene.i().a(exitButton);
		scene.i().a(aboutButton);
		scene.i().a(fLogoButton);

	}
}
