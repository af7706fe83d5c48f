/*
 * Overlays the demo notice on an existing scene. It adds an 800 by 480 d at the origin, given
 * colour 0,0,0 through a and 0.5 through f, two texts read from string resources, and a RateButton
 * at 100,350. Everything is attached through scene.i().a, and the button is also passed to
 * scene.a.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.a.d;
import org.anddev.andengine.b.b.f;
import org.anddev.andengine.b.f.b;

class DemoScreenBuilder implements Runnable {
	final GameActivity activity;
	private final f scene;
	
	DemoScreenBuilder(GameActivity activity, f scene){
		this.activity = activity;
		this.scene = scene;
	}
	
	public void run() {
		d background = new d(0, 0, 800, 480);
		background.a(0,0,0);
		background.f(0.5f);
		b demoText = new b(10, 10, GameTextures.lightFont, activity.getApplicationContext().getString(R.string.demoText));
		b buyText = new b(110+100, 30+350, GameTextures.darkFont, activity.getApplicationContext().getString(R.string.buyText));
		RateButton buyButton = new RateButton(this, 100, 350, GameTextures.buyButton);
		scene.a(buyButton);
		scene.i().a(background);
		scene.i().a(buyButton);
		scene.i().a(demoText);
		scene.i().a(buyText);
	}

}
