/*
 * Drives the episode menu and the level tiles through a Screen, tapping and dragging at screen
 * coordinates and then checking what Screen.find reports about sprites, textures and text.
 * Progress is set up directly through GameManager with win before the menu is read; when progress
 * changes after the menu is open, the test leaves it with back and taps Play again before
 * checking. The episode strip is paged by 400 pixel drags followed by a 1.2 second wait, long
 * enough for the strip to snap to a page. Where a tap leads is judged by screen.activity.state,
 * the current level and any started intent.
 */
package fi.zalraria.clevercontraptions.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The episode menu and the level tiles, each job driven from the start as the player does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LevelSelectTest {
	/** Levels 1..n won (as a win stores them) and the next one unlocked, through GameManager. */
	private static void win(int n) {
		// setCurrentLevel comes first so that the stars and the advance apply to level i; win(2)
		// leaves levels 1 and 2 stored with 4 stars and level 3 unlocked.
		for (int i = 1; i <= n; i++) {
			GameManager.getInstance().setCurrentLevel(i);
			GameManager.getInstance().saveStars(4);
			GameManager.getInstance().advanceLevel();
		}
	}

	/**
	 * The first text is matched without its closing quote and the second with it, and the buy
	 * button is identified by its texture.
	 */
	private static void assertDemoEnd(Screen screen) {
		assertNotNull(screen.find("text \"That was the last level"));
		assertNotNull(screen.find("text \"Get the full game\""));
		assertNotNull(screen.find("RateButton", "buy_button.png"));
	}

	/**
	 * Textures in strip order, episode i starting at x = 250 + 500 * i; the second and third carry
	 * their locked textures until enough levels are won.
	 */
	private static final String[] EPISODES = { "episode_sprite_tutorial.png", "episode_sprite_two_locked.png",
			"episode_sprite_three_locked.png", "episode_sprite_freemode.png" };

	/** Drags the episodes one place to the left and waits for them to snap. */
	private static void nextEpisode(Screen screen) {
		// The finger moves 400 but pages are 500 apart, so the snap during the wait has to carry
		// the strip the rest of the way.
		screen.drag(650, 240, 250, 240);
		screen.waitFor(1.2f);
	}

	@Test
	public void playOpensTheEpisodesWhichScrollAndSnapToAnEpisode() {
		final Screen screen = new Screen();
		screen.tap(640, 50);
		// Before any drag the pages sit at 250, 750, 1250 and 1750.
		for (int i = 0; i < EPISODES.length; i++) {
			assertNotNull(screen.find("EpisodeSelectionSprite at " + (250 + 500 * i) + ",90", EPISODES[i]));
		}

		screen.drag(650, 240, 250, 240);
		// Straight after the release and before the wait, the first episode has left 250 but has
		// not yet settled.
		assertNull(screen.find("at 250,90", EPISODES[0]));
		screen.waitFor(1.2f);
		// After the snap it sits a full page left, at -250, not 400 left as the finger moved.
		assertNotNull(screen.find("EpisodeSelectionSprite at -250,90", EPISODES[0]));
		for (int i = 1; i < EPISODES.length; i++) {
			assertNotNull(screen.find("EpisodeSelectionSprite at 250,90", EPISODES[i]));
			nextEpisode(screen);
		}
		// The last pass of the loop drags past the fourth episode, yet it stays on the page at
		// 250.
		assertNotNull("the last episode stops the scroll", screen.find("EpisodeSelectionSprite at 250,90", EPISODES[3]));
		// Three rightward drags walk the strip back to the first episode.
		for (int i = 0; i < 3; i++) {
			screen.drag(300, 240, 700, 240);
			screen.waitFor(1.2f);
		}
		assertNotNull(screen.find("EpisodeSelectionSprite at 250,90", EPISODES[0]));
	}

	@Test
	public void aReleaseSnapsTheEpisodesToTheNearestPage() {
		final Screen screen = new Screen();
		screen.tap(640, 50);
		// the first episode 220 short of the page at 1250 and 280 past the one at 750
		final org.anddev.andengine.b.e.e layer = screen.activity.a_3.c().e(3);
		// Every child of the layer moves 780 right, so the first episode sits at 250 + 780 = 1030.
		for (int i = 0; i < layer.c(); i++) {
			final org.anddev.andengine.b.d.c sprite = (org.anddev.andengine.b.d.c) layer.a(i);
			sprite.c(sprite.f_() + 780, sprite.k());
		}
		// A tap with no drag still counts as a release and starts the snap, and 1250 is the nearer
		// page.
		screen.tap(400, 440);
		screen.waitFor(1.2f);
		assertNotNull(screen.find("EpisodeSelectionSprite at 1250,90", EPISODES[0]));
	}

	@Test
	public void theFirstEpisodeShowsEachLevelsState() {
		final Screen screen = new Screen();
		// Level 1 won with 4 stars and level 2 with 2, so level 3 is the next one unlocked.
		win(1);
		GameManager.getInstance().setCurrentLevel(2);
		GameManager.getInstance().saveStars(2);
		GameManager.getInstance().advanceLevel();
		screen.tap(640, 50);
		screen.tap(400, 240);
		assertNotNull(screen.find("LevelButton at 60,30", "unlocked_level.png"));
		assertNotNull(screen.find("at 89,59", "text \"1\""));
		assertNull(screen.find("at 60,30", "skip.png"));
		assertNotNull(screen.find("LevelButton at 176,30"));
		// The tile at 176, level 2 won with 2 stars, carries skip.png; the tiles at 60 and 292 do
		// not.
		assertNotNull(screen.find("at 176,30", "skip.png"));
		assertNotNull(screen.find("LevelButton at 292,30"));
		assertNull(screen.find("at 292,30", "skip.png"));
		assertNotNull(screen.find("at 408,30", "locked_level.png"));
		// Of the 18 tiles only the three reachable ones lack the locked texture: 18 - 3 = 15.
		assertEquals(18 - 3, screen.show().stream().filter(l -> l.contains("texture locked_level.png")).count());
	}

	@Test
	public void anUnlockedTileStartsItsLevelAndALockedOneDoesNothing() {
		final Screen screen = new Screen();
		screen.tap(640, 50);
		screen.tap(400, 240);
		// On a fresh game 226,80 falls on the locked level 2 tile, so the tiles stay up and state
		// stays 2.
		screen.tap(226, 80);
		assertNotNull(screen.find("LevelButton at 60,30"));
		assertEquals(2, screen.activity.state);

		// 110,80 is level 1's tile: state becomes 3 and level 1 loads with its title and its
		// cannonball.
		screen.tap(110, 80);
		assertEquals(3, screen.activity.state);
		assertEquals(1, GameManager.getInstance().getCurrentLevel());
		assertNotNull(screen.find("text \"Level 1 - 1\""));
		assertNotNull(screen.find("cannonball.png"));
	}

	@Test
	public void freeModeShowsTheDemoEndWhoseBuyButtonOpensTheStore() {
		final Screen screen = new Screen();
		screen.tap(640, 50);
		// Three page advances bring the fourth, free-mode episode to the centre where 400,240 taps
		// it.
		for (int i = 0; i < 3; i++) {
			nextEpisode(screen);
		}
		screen.tap(400, 240);
		assertDemoEnd(screen);
		assertEquals(2, screen.activity.state);

		screen.tap(300, 400);
		final Intent intent = screen.startedIntent();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=YOUR_APP_ID", intent.getDataString());
	}

	@Test
	public void theBuyButtonDoesNothingWithoutAStoreApp() {
		final Screen screen = new Screen();
		// With activity checking on, an intent that no installed activity resolves is not started,
		// so the buy tap starts nothing and the page stays.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		screen.tap(640, 50);
		for (int i = 0; i < 3; i++) {
			nextEpisode(screen);
		}
		screen.tap(400, 240);
		screen.tap(300, 400);
		assertNull(screen.startedIntent());
		assertDemoEnd(screen);
	}

	@Test
	public void episodesTwoAndThreeShowTheDemoEndOnceUnlocked() {
		final Screen screen = new Screen();
		screen.tap(640, 50);
		// On a fresh game episode two is locked and tapping it opens no demo end.
		assertNotNull(screen.find("EpisodeSelectionSprite at 750,90", "episode_sprite_two_locked.png"));
		nextEpisode(screen);
		screen.tap(400, 240);
		assertNull(screen.find("That was the last level"));

		// Winning 36 levels unlocks episodes two and three; the menu is reopened so it shows the
		// unlocked texture.
		win(36);
		screen.key(KeyEvent.KEYCODE_BACK);
		screen.tap(640, 50);
		assertNotNull(screen.find("EpisodeSelectionSprite at 750,90", "episode_sprite_two.png"));
		// Episode n is reached by n - 1 advances, which relies on back leaving the strip on its
		// first page.
		for (int episode = 2; episode <= 3; episode++) {
			for (int i = 1; i < episode; i++) {
				nextEpisode(screen);
			}
			screen.tap(400, 240);
			assertDemoEnd(screen);
			screen.key(KeyEvent.KEYCODE_BACK);
		}
	}

	@Test
	public void aLevelAboveTwelveShowsTheDemoEnd() {
		final Screen screen = new Screen();
		// After 12 wins level 13 is unlocked; its tile is on the row at y 262, and tapping it
		// shows the demo end while still selecting level 13.
		win(12);
		screen.tap(640, 50);
		screen.tap(400, 240);
		assertNotNull(screen.find("LevelButton at 60,262"));
		screen.tap(110, 312);
		assertDemoEnd(screen);
		assertEquals(13, GameManager.getInstance().getCurrentLevel());
	}

	@Test
	public void backFromTheTilesAndTheEpisodesReturnsToTheMainScreen() {
		final Screen screen = new Screen();
		screen.tap(640, 50);
		screen.tap(400, 240);
		// Back steps one screen at a time: tiles to episodes, then episodes to the main screen.
		screen.key(KeyEvent.KEYCODE_BACK);
		assertNotNull(screen.find("EpisodeSelectionSprite", "episode_sprite_tutorial.png"));
		screen.key(KeyEvent.KEYCODE_BACK);
		assertNotNull(screen.find("PlayButton", "mainscreen_play_button.png"));
	}
}
