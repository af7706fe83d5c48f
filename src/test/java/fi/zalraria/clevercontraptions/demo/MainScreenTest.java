/*
 * Checks the main screen by launching a fresh Screen, tapping known coordinates and reading back
 * sprites, text, preferences and started intents. Sound state lives both in SoundManager.silenced
 * and under mute in the options preferences, and a second Screen, created after the first activity
 * is destroyed, has to read it back. Overlays such as about and the f_logo panel are opened and
 * closed by taps, and are judged closed when their sprites no longer appear.
 */
package fi.zalraria.clevercontraptions.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The main screen's jobs, each driven through the render view or the activity as the start does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MainScreenTest {
	@Test
	public void launchShowsTheMainScreen() {
		final Screen screen = new Screen();
		assertNotNull(screen.find("background", "mainscreen_bg.jpg"));
		assertNotNull(screen.find("PlayButton", "mainscreen_play_button.png"));
		assertNotNull(screen.find("ExitButton"));
		assertNotNull(screen.find("AboutToggleButton"));
		assertNotNull(screen.find("FacebookToggleButton", "f_logo.png"));
		assertNotNull(screen.find("sound_enabled.png"));
	}

	@Test
	public void soundButtonSwapsAndTheSettingOutlivesTheActivity() {
		Screen screen = new Screen();
		// 60,400 is the sound toggle.
		screen.tap(60, 400);
		assertNotNull(screen.find("sound_disabled.png"));
		assertNull(screen.find("sound_enabled.png"));
		assertTrue(SoundManager.silenced);
		// The mute flag is already stored before the activity is paused or stopped.
		assertTrue(screen.activity.getSharedPreferences("options", 0).getBoolean("mute", false));

		// The first activity is taken down to destroy so that the new Screen launches a fresh one
		// that reads the stored flag.
		screen.controller.pause().stop().destroy();
		screen = new Screen();
		assertTrue(SoundManager.silenced);
		assertNotNull(screen.find("sound_disabled.png"));
		screen.tap(60, 400);
		assertNotNull(screen.find("sound_enabled.png"));
		// The read defaults to true, so false here proves that false was stored.
		assertFalse(screen.activity.getSharedPreferences("options", 0).getBoolean("mute", true));
	}

	@Test
	public void aboutScrollsOpensTheAttributionAndCloses() {
		final Screen screen = new Screen();
		screen.tap(700, 420);
		final String text = screen.find("text \"Clever Contraptions");
		// The version has been filled into the about text; the text still holding [version] would
		// fail the second check.
		assertTrue(text, text.contains("version 1.2") && !text.contains("[version]"));
		assertNotNull(screen.find("ThanksButton at 10,660"));

		// A 350 pixel upward drag scrolls the content by 310, moving the thanks button from y 660
		// to 350.
		screen.drag(200, 400, 200, 50);
		assertNotNull(screen.find("ThanksButton at 10,350"));
		screen.tap(60, 370);
		final Intent link = screen.startedIntent();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://developer.example/cc/thanks.txt", link.getDataString());

		// A tap outside the button closes the about overlay and its scroll area.
		screen.tap(440, 200);
		assertNull(screen.find("ThanksButton"));
		assertNull(screen.find("AboutScrollArea"));
	}

	@Test
	public void fLogoOverlayOpensItsAddressAndCloses() {
		final Screen screen = new Screen();
		screen.tap(620, 420);
		assertNotNull(screen.find("text \"Follow us"));
		// Only the action of the intent opened by the follow button is checked.
		screen.tap(450, 270);
		assertEquals(Intent.ACTION_VIEW, screen.startedIntent().getAction());
		screen.tap(500, 130);
		assertNull(screen.find("FacebookButton"));
		assertNull(screen.find("text \"Follow us"));
	}

	@Test
	public void exitAndBackFinishTheActivity() {
		Screen screen = new Screen();
		// 640,160 is the exit button.
		screen.tap(640, 160);
		assertTrue(screen.activity.isFinishing());

		screen = new Screen();
		screen.key(KeyEvent.KEYCODE_BACK);
		assertTrue(screen.activity.isFinishing());
	}

	@Test
	public void playOpensTheEpisodeMenu() {
		final Screen screen = new Screen();
		screen.tap(640, 50);
		assertNotNull(screen.find("background", "levelselect_bg.jpg"));
		assertNull(screen.find("PlayButton"));
	}
}
