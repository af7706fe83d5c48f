/*
 * Runs a script of steps, given in the play.input system property, against a launched Screen and
 * prints what the screen shows before the first step and after each one. Steps are split on
 * semicolons and blank ones are skipped, so with no property only the start is printed.
 */
package fi.zalraria.clevercontraptions.demo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: `mvn -q test -Dtest=Play -Dplay.input='tap 560 60; wait 1; key BACK'`. Launches the game
 * as Android does, runs each step of play.input and prints what the screen shows after each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Play {
	@Test
	public void play() {
		final Screen screen = new Screen();
		print("start", screen);
		for (String step : System.getProperty("play.input", "").split(";")) {
			if (!step.trim().isEmpty()) {
				screen.step(step);
				print(step.trim(), screen);
			}
		}
	}

	private static void print(String step, Screen screen) {
		System.out.println("== " + step);
		for (String line : screen.show()) {
			System.out.println("  " + line);
		}
		// startedIntent is polled until it returns null, so every intent the step opened is
		// printed once.
		for (android.content.Intent i = screen.startedIntent(); i != null; i = screen.startedIntent()) {
			System.out.println("  opened " + i.getAction() + " " + i.getData());
		}
		if (screen.activity.isFinishing()) {
			System.out.println("  the activity has finished");
		}
	}
}
