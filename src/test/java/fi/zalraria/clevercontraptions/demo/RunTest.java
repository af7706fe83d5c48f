/*
 * Drives the game through Screen as a player would and checks what follows from play, stop,
 * winning and skipping. level1 taps through the start screens, solved1 adds the plank drag, run
 * advances the engine by fixed ticks, and tap and play press on-screen buttons. The tests then
 * read item positions from GameItemManager, what is on screen through Screen.find, and stored
 * progress from LevelDatabase. Each test's first Screen starts from an empty database. A second
 * Screen in the same test keeps the first one's progress, because the application is unchanged.
 */
package fi.zalraria.clevercontraptions.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Running the machine from the start: play and stop, winning and the win overlay, unlocking. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class RunTest {
	/** Opens level 1 from the start (Play, the first episode, its tile) and closes the objectives. */
	static Screen level1(Screen screen) {
		screen.tap(640, 50);
		screen.tap(400, 240);
		screen.tap(110, 80);
		screen.tap(100, 420);
		return screen;
	}

	/** Level 1 with the plank dragged from the inventory onto the two slabs: its solution. */
	static Screen solved1() {
		final Screen screen = level1(new Screen());
		screen.drag(740, 160, 346, 238);
		return screen;
	}

	/** Runs the engine for this many seconds at once, tick by tick, without waiting in real time. */
	static void run(Screen screen, float seconds) {
		// seconds * 60 ticks, so 4.5 s gives 270 ticks and 6 s gives 360. Unlike Screen.waitFor
		// there is no 16 ms sleep. idle() runs only the main looper tasks already due, without
		// moving its clock.
		for (int i = 0; i < seconds * 60; i++) {
			screen.activity.a_3.onTick(Screen.TICK);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * The centre of the game item with this id as it stands now. The tests follow item 1 (the
	 * ball) and compare it with item 5.
	 */
	static Vector2 centre(int id) {
		return GameItemManager.getInstance().findById(id).getCenter();
	}

	/** Taps the centre of the first entity on the screen whose line holds these words. */
	static void tap(Screen screen, String... words) {
		// Cuts the position and size out of a line made by Screen.describe. The regex needs a
		// space after the size, so the entity must also have a texture or text. No matching line
		// gives null, which throws here.
		final String[] w = screen.find(words).replaceAll(".* at (\\S+),(\\S+) size (\\S+)x(\\S+) .*", "$1 $2 $3 $4").split(" ");
		// Taps the middle of the unturned rectangle. For "hud layer 0 RemoveTouch at 600,20 size
		// 64x64 texture r.png" it taps 632,52.
		screen.tap(Float.parseFloat(w[0]) + Float.parseFloat(w[2]) / 2, Float.parseFloat(w[1]) + Float.parseFloat(w[3]) / 2);
	}

	/**
	 * The same spot starts and stops the run: the first test taps it again to stop and expects the
	 * play button back.
	 */
	static void play(Screen screen) {
		screen.tap(750, 48);
	}

	@Test
	public void playRunsWithTheAdAndStopRebuildsTheLevelForASecondPlay() {
		final Screen screen = solved1();
		final Vector2 ball = centre(1);
		play(screen);
		// While the machine runs, the ad layout is attached to a parent view. After the stop it is
		// detached again.
		assertNotNull(screen.activity.adLayout.getParent());
		assertNotNull(screen.find("StopTouch", "stop.png"));
		run(screen, 4.5f);
		// After 4.5 s the ball has come within 30 px of item 5.
		assertTrue(centre(1).dst(centre(5)) < 30);

		play(screen);
		assertNull(screen.activity.adLayout.getParent());
		assertNotNull(screen.find("StartTouch", "play.png"));
		// Stopping rebuilds item 1 at exactly its place before the first play.
		assertEquals(ball, centre(1));
		assertNotNull(screen.find("wood.png"));

		// Without the plank the rebuilt cannonball misses the basket: the goal must not hold on the old one.
		screen.tap(320, 230);
		tap(screen, "RemoveTouch");
		play(screen);
		run(screen, 6);
		// The ball has fallen below the 480 px height the qualifiers give the screen.
		assertTrue(centre(1).y > 480);
		assertNull(screen.find("win_overlay.png"));
	}

	@Test
	public void winningStoresTheLevelAndTheOverlayButtonsLeadOn() {
		final Screen screen = solved1();
		final LevelDatabase db = LevelDatabase.getInstance(screen.activity);
		play(screen);
		run(screen, 4.5f);
		// The win shows between 4.5 and 5.5 s of running the solved level, not before.
		assertNull(screen.find("win_overlay.png"));
		run(screen, 1);
		assertNotNull(screen.find("win_overlay.png"));
		// The win is stored at once: level 1 holds state 4 and level 2 now holds 1.
		assertEquals(4, db.getLevel(1).state);
		assertEquals(1, db.getLevel(2).state);
		// This overlay button replays the same level: its title is shown again and the current
		// level stays 1.
		screen.tap(170, 390);
		assertNotNull(screen.find("text \"Level 1 - 1\""));
		assertEquals(1, GameManager.getInstance().getCurrentLevel());

		play(screen);
		run(screen, 6);
		screen.tap(300, 390);
		// The level list appears only after a transition, hence the 0.6 s wait before looking for
		// it.
		screen.waitFor(0.6f);
		assertNotNull(screen.find("LevelButton"));

		screen.tap(110, 80);
		play(screen);
		run(screen, 6);
		// The third overlay button, Next, opens level 2.
		screen.tap(619, 377);
		assertNotNull(screen.find("text \"Level 1 - 2\""));
	}

	@Test
	public void nextLeadsToTheEpisodesAfterAPageAndToTheEndAfterTheLast() {
		Screen screen = level1(new Screen());
		// Makes the last unlocked level current and calls onLevelWon directly, so no run is needed
		// to reach the overlay.
		GameManager.getInstance().setCurrentLevel(GameManager.getInstance().getUnlockedCount());
		screen.activity.onLevelWon();
		screen.tap(619, 377);
		assertNotNull(screen.find("text \"Congratulations!"));

		screen = level1(new Screen());
		GameManager.getInstance().setCurrentLevel(18);
		screen.activity.onLevelWon();
		screen.tap(619, 377);
		screen.waitFor(0.6f);
		// For level 18, Next leads to the episode list after a transition rather than to a level.
		assertNotNull(screen.find("EpisodeSelectionSprite"));
	}

	@Test
	public void winningOrSkippingUnlocksTheNextLevelWithoutLoweringIt() {
		Screen screen = new Screen();
		LevelDatabase db = LevelDatabase.getInstance(screen.activity);
		// Level 2 is given state 4 before the skip, so the test can see that the skip leaves it
		// there while level 1 gets 2.
		db.setLevelCompleted(2, 4);
		level1(screen);
		screen.key(KeyEvent.KEYCODE_MENU);
		tap(screen, "SkipButton");
		assertEquals(2, db.getLevel(1).state);
		assertEquals(4, db.getLevel(2).state);

		screen = solved1();
		db = LevelDatabase.getInstance(screen.activity);
		// The database still holds the first part's progress, so level 2 is set back to 2. Winning
		// level 1 must then keep level 2 at 2 and leave level 3 at 0.
		db.setLevelCompleted(2, 2);
		play(screen);
		run(screen, 6);
		assertEquals(4, db.getLevel(1).state);
		assertEquals(2, db.getLevel(2).state);
		assertEquals(0, db.getLevel(3).state);
		GameManager.getInstance().setCurrentLevel(2);
		GameManager.getInstance().advanceLevel();
		// Advancing from level 2 is what raises level 3 to 1.
		assertEquals(1, db.getLevel(3).state);
	}
}
