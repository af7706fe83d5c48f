/*
 * Adds a win overlay to an existing scene: an 800 by 480 d at the origin, given b(0,0,0,0.5f),
 * then the win text at 10,10. Both are attached through scene.i().a.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.a.d;
import org.anddev.andengine.b.b.f;
import org.anddev.andengine.b.f.b;

class WinScreenBuilder implements Runnable {
	final GameActivity activity;
	private final f scene;
	
	WinScreenBuilder(GameActivity activity, f scene){
		this.activity = activity;
		this.scene = scene;
	}
	
	public void run() {
		d background = new d(0, 0, 800, 480);
		background.b(0,0,0,0.5f);
		b winText = new b(10, 10, GameTextures.titleFont48, activity.getApplicationContext().getString(R.string.winText));
		scene.i().a(background);
		scene.i().a(winText);
	}

}
