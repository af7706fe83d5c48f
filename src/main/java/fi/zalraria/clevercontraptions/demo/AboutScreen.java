/*
 * Builds an about overlay on the engine's current scene. It uses a 480 by 480 AboutScrollArea
 * backdrop, the about string with the installed version name filled in, a ThanksButton holding the
 * sound attribution text, and an AboutCloseButton. show sets the shown flag, then creates and
 * registers these pieces. hide hands an AboutScreenHideTask for the current scene to the engine.
 * The static fields keep the pieces made by the latest show call.
 */
package fi.zalraria.clevercontraptions.demo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;

import org.anddev.andengine.b.a.d;
import org.anddev.andengine.b.d.c;
import org.anddev.andengine.b.f.b;

public class AboutScreen
{
	static d backdrop;
	static b aboutText, soundAttributionText;
	static Vector2 cursor;
	public static c closeButton;
	
	static boolean shown = false;
	
	public static boolean isShown() {
		return shown;
	}
	
	public static void show() {
		shown = true;
		
		backdrop = new AboutScrollArea(0, 0, 480, 480);
		backdrop.b(0, 0, 0, 0.6f);
		
		org.anddev.andengine.b.b.f scene = GameActivity.engine.c();
		
		closeButton = new AboutCloseButton(480 - 64, 176, GameTextures.closeAbout);
		Context context = GameActivity.instance.getApplicationContext();
		
		// Stays "?" when the package manager cannot find this package, so the [version]
		// placeholder below is still replaced.
		String version = "?";
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException ne) {
			Log.e("CC", "NameNotFound", ne);
		}
		
		String aboutText = context.getString(R.string.aboutText).replace("[version]", version);
		
		int aboutTextBoxX = 10;
		int aboutTextBoxY = 10;
		
		// The local aboutText shadows this static field, which is why the field is written with
		// the class name here.
		AboutScreen.aboutText = new b(aboutTextBoxX, aboutTextBoxY, GameTextures.whiteFont, aboutText);
		
		int soundTextBoxX = aboutTextBoxX;
		// The attribution text keeps the about text's x and sits 650 below it, at (10, 660).
		int soundTextBoxY = 650 + aboutTextBoxY;
		
		soundAttributionText = new ThanksButton(soundTextBoxX, soundTextBoxY, GameTextures.outlinedFont, context.getString(R.string.soundAttributionLinkText));
		
		// All four pieces go through the b_2 overload, backdrop first. Only the attribution text,
		// close button and backdrop also go through the a_2 overload, in that order.
		scene.i().a((org.anddev.andengine.b.b_2) backdrop);
		scene.i().a((org.anddev.andengine.b.b_2) AboutScreen.aboutText);
		scene.i().a((org.anddev.andengine.b.b_2) soundAttributionText);
		scene.i().a((org.anddev.andengine.b.b_2) closeButton);
		
		scene.i().a((org.anddev.andengine.b.b.a_2) soundAttributionText);
		scene.i().a((org.anddev.andengine.b.b.a_2) closeButton);
		scene.i().a((org.anddev.andengine.b.b.a_2) backdrop);
	}
	
	public static void hide() {
		org.anddev.andengine.b.b.f scene = GameActivity.engine.c();
		GameActivity.engine.a(new AboutScreenHideTask(scene));
	}
}
