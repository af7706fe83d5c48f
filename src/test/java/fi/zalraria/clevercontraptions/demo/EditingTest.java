/*
 * Robolectric tests that play level 1 through Screen by fixed coordinates, drags, pinches and key
 * codes. They read results back from the screen dump with find and show, and from LevelManager's
 * active LevelObjects. Helpers open level 1, drag a plank in from the inventory, turn an entity's
 * dump line into its centre, and put pieces in directly. Each test covers one editing feature: the
 * objectives, placing, the handles, the camera, the menu, saving on back, which handles each piece
 * gets, and the size limits.
 */
package fi.zalraria.clevercontraptions.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import fi.zalraria.clevercontraptions.demo.level.LevelObject;
import fi.zalraria.clevercontraptions.demo.ui.Inventory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Level play in edit mode, each job driven through the render view and the keys as the start does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class EditingTest {
	/** Play, the first episode, the level-1 tile. */
	private static Screen level1() {
		// The three taps hit fixed points of the 800x480 landscape layout set in @Config; any
		// other screen size would miss the buttons.
		final Screen screen = new Screen();
		screen.tap(640, 50);
		screen.tap(400, 240);
		screen.tap(110, 80);
		return screen;
	}

	/** Closes the objectives and drags the first inventory icon into the level: the plank lands at 306,286. */
	private static Screen level1WithPlank() {
		final Screen screen = level1();
		// 100,420 is the objectives' Ok button, as objectivesShowTheConditionsAndOkClosesThem
		// confirms. The drag starts on the first inventory icon at 740,160.
		screen.tap(100, 420);
		screen.drag(740, 160, 400, 300);
		return screen;
	}

	/** The centre of the first entity on the screen whose line holds these words. */
	private static float[] centre(Screen screen, String... words) {
		// Pulls x, y, width and height out of a line such as "at 306,286 size 128x16", giving "306
		// 286 128 16".
		final String[] w = screen.find(words).replaceAll(".* at (\\S+),(\\S+) .*size (\\S+)x(\\S+) .*", "$1 $2 $3 $4").split(" ");
		// Centre is x + width/2, y + height/2: for the plank, 306 + 64 and 286 + 8 give 370,294,
		// the point the tests tap.
		return new float[] { Float.parseFloat(w[0]) + Float.parseFloat(w[2]) / 2, Float.parseFloat(w[1]) + Float.parseFloat(w[3]) / 2 };
	}

	private static void tap(Screen screen, String... words) {
		final float[] c = centre(screen, words);
		screen.tap(c[0], c[1]);
	}

	/** A player's piece put in the level as SpawnPathTask puts it, with this length (-1: its own). */
	private static LevelObject put(Screen screen, int type, float x, float y, int length) {
		// Rotation starts at 0. A length of -1 is passed by every caller that wants the piece's
		// default length.
		final LevelObject o = new LevelObject(type, x, y, 0);
		o.length = length;
		// Both steps run inside one Runnable handed to screen.activity.a. The test reads nothing
		// until waitFor(0.1f) has returned.
		screen.activity.a(new Runnable() {
			public void run() {
				LevelManager.getInstance().addObject(o);
				ItemFactory.createItem(o, true, false);
			}
		});
		screen.waitFor(0.1f);
		return o;
	}

	private static LevelObject placed() {
		// Callers rely on the dragged plank being level 1's only active object.
		return (LevelObject) LevelManager.getInstance().getActiveObjects(1).get(0);
	}

	@Test
	public void objectivesShowTheConditionsAndOkClosesThem() {
		final Screen screen = level1();
		// Before Ok is pressed, the objectives fill hud layer 2 with the Ok button, the level
		// title, the goal icons and the save icon, and show a chevron on the scene.
		assertNotNull(screen.find("hud layer 2 OkButton"));
		assertNotNull(screen.find("text \"Level 1 - 1\""));
		assertNotNull(screen.find("hud layer 2", "objective_yes.png"));
		assertNotNull(screen.find("hud layer 2", "cannonball_icon.png"));
		assertNotNull(screen.find("scene layer 1 Chevron"));
		assertNotNull(screen.find("hud layer 2", "save.png"));
		assertNotNull(screen.find("scene layer 1 b", "text"));

		screen.tap(100, 420);
		assertNull(screen.find("OkButton"));
		assertNull(screen.find("Chevron"));
		assertNull(screen.find("save.png"));
		assertNotNull(screen.find("StartTouch"));
	}

	@Test
	public void aDraggedIconPlacesItsPieceUntilTheCountIsUsedUp() {
		final Screen screen = level1WithPlank();
		// A 128x16 plank is 8 units of 16. Placing it uses up the single inventory count and gives
		// it a RemoveTouch handle.
		assertNotNull(screen.find("scene layer 1 c at 306,286 size 128x16 texture wood.png"));
		assertNotNull(screen.find("hud layer 1 a", "text \"0\""));
		assertNotNull(screen.find("RemoveTouch"));

		// A second drag from the emptied icon adds nothing: there is still one active object, and
		// the plank is still at 306,286.
		screen.drag(740, 160, 200, 100);
		assertEquals(1, LevelManager.getInstance().getActiveObjects(1).size());
		assertNotNull(screen.find("wood.png", "306,286"));
	}

	@Test
	public void loadingTheInventoryAgainReplacesItsIcons() {
		final Screen screen = level1();
		// Loads level 1's counters into the inventory a second time. The counts below show the
		// icons were replaced, not added: one SelectTouch and one number background.
		screen.activity.a(new Runnable() {
			public void run() {
				Inventory.getInstance().load(LevelManager.getInstance().getCounters(1));
			}
		});
		screen.waitFor(0.1f);
		assertEquals(1, screen.show().stream().filter(l -> l.contains("SelectTouch")).count());
		assertEquals(1, screen.show().stream().filter(l -> l.contains("number_bg.png")).count());
	}

	@Test
	public void aTappedPieceShowsItsHandlesAndEachDoesItsJob() {
		final Screen screen = level1WithPlank();
		// Tapping the level's own cannonball gives no RemoveTouch, so the player can only remove
		// pieces they placed.
		tap(screen, "cannonball.png");
		assertNull("a level item is not the player's", screen.find("RemoveTouch"));
		// 370,294 is the plank's centre, taken from its 306,286 128x16 line.
		screen.tap(370, 294);
		for (String handle : new String[] { "DragTouch", "RotateTouch", "ShortenTouch", "LengthenTouch", "RemoveTouch" }) {
			assertNotNull(handle, screen.find(handle));
		}
		// A plank gets no flip or trigger handle.
		assertNull(screen.find("FlipTouch"));
		assertNull(screen.find("TriggerTouch"));

		// One shorten takes the plank from 8 units to 7. The width goes from 128 to 112 and x from
		// 306 to 314, so the centre stays at 314 + 56 = 370.
		tap(screen, "ShortenTouch");
		assertEquals(7, placed().length);
		assertNotNull(screen.find("wood.png", "314,286 size 112x16"));
		// From 7, the first lengthen reaches 8 and the second changes nothing.
		tap(screen, "LengthenTouch");
		tap(screen, "LengthenTouch");
		assertEquals("8 is the longest plank", 8, placed().length);

		// The knob is found from its own dump line, because its position depends on the plank's
		// current size.
		final float[] knob = centre(screen, "RotateTouch");
		screen.drag(knob[0], knob[1], 370, 440);
		assertEquals(45, placed().rotation, 8);

		// Dragging from the plank's centre by -70,+56 leaves posX and posY near 243 and 336,
		// within a tolerance of 8.
		screen.drag(370, 294, 300, 350);
		assertEquals(243, placed().posX, 8);
		assertEquals(336, placed().posY, 8);

		// Removing the plank hands its count back: the inventory shows 1 again and no active
		// objects are left.
		tap(screen, "RemoveTouch");
		assertNull(screen.find("wood.png"));
		assertNull(screen.find("DragTouch"));
		assertNotNull(screen.find("hud layer 1 a", "text \"1\""));
		assertTrue(LevelManager.getInstance().getActiveObjects(1).isEmpty());
	}

	@Test
	public void dragPansAndPinchZoomsWithinTheLevelBounds() {
		final Screen screen = level1();
		final Bounds bounds = LevelManager.getInstance().getLevelSettings(1);
		screen.tap(100, 420);
		// The pinch is centred on 400,240 and its last argument is 3, but the zoom stops at 2. The
		// 800x480 view halves to 400x240 around that centre, starting at 200,120.
		screen.pinch(300, 240, 500, 240, 3);
		assertNotNull("zoom stops at 2", screen.find("camera shows 200,120 size 400x240"));
		// A drag of +200,+100 moves the view by -100,-50 at zoom 2, against the finger, taking
		// 200,120 to 100,70.
		screen.drag(200, 200, 400, 300);
		assertNotNull(screen.find("camera shows 100,70 size 400x240"));
		// An oversized drag is clamped so the view starts at the level's x1,y1 corner.
		screen.drag(100, 100, 700, 450);
		assertNotNull(screen.find(String.format("camera shows %.0f,%.0f ", bounds.x1, bounds.y1)));
		// Pinching out with 0.1 stops at the level's own scale from its Bounds.
		screen.pinch(200, 240, 600, 240, 0.1f);
		assertEquals(bounds.scale, screen.activity.camera.m(), 0.01);
	}

	@Test
	public void menuKeyTogglesTheMenuWhoseClearEmptiesTheLevelAndSkipLeavesIt() {
		final Screen screen = level1WithPlank();
		// With the plank placed, the menu shows 2 skips left. A second MENU closes it again.
		screen.key(KeyEvent.KEYCODE_MENU);
		assertNotNull(screen.find("ClearButton"));
		assertNotNull(screen.find("text \"(2 left)\""));
		screen.key(KeyEvent.KEYCODE_MENU);
		assertNull(screen.find("ClearButton"));

		screen.key(KeyEvent.KEYCODE_MENU);
		// No closes the confirmation and keeps the plank. Yes clears the level, closes the menu
		// and returns the inventory count to 1.
		tap(screen, "ClearButton");
		tap(screen, "ClearNoButton");
		assertNull(screen.find("ClearYesButton"));
		assertNotNull(screen.find("wood.png"));
		tap(screen, "ClearButton");
		tap(screen, "ClearYesButton");
		assertNull(screen.find("wood.png"));
		assertNull(screen.find("ClearButton"));
		assertNotNull(screen.find("hud layer 1 a", "text \"1\""));

		screen.key(KeyEvent.KEYCODE_MENU);
		// Skipping stores state 2 for level 1 and opens level 1 - 2.
		tap(screen, "SkipButton");
		assertEquals(2, LevelDatabase.getInstance(screen.activity).getLevel(1).state);
		assertNotNull(screen.find("text \"Level 1 - 2\""));
	}

	@Test
	public void backSavesThePlacedPiecesAndReopeningRestoresThem() {
		final Screen screen = level1WithPlank();
		// Shortened to 7 units, so that a restored plank (314,286 size 112x16) can be told apart
		// from a freshly loaded level.
		tap(screen, "ShortenTouch");
		screen.key(KeyEvent.KEYCODE_BACK);
		assertNotNull(screen.find("LevelButton"));
		// Back shows the level list. After 0.3 seconds the level-1 tile at 110,80 reopens the
		// level, and the count of 0 shows the plank was saved as used.
		screen.waitFor(0.3f);
		screen.tap(110, 80);
		assertNotNull(screen.find("scene layer 1 c at 314,286 size 112x16 texture wood.png"));
		assertNotNull(screen.find("hud layer 1 a", "text \"0\""));
	}

	@Test
	public void eachPieceGetsTheHandlesItAllowsAndFlipAndToggleOutliveReopening() {
		final Screen screen = level1();
		screen.tap(100, 420);
		// Types 13, 29 and 21 are put in at their default lengths; this test calls them belt,
		// candle and antigrav.
		final LevelObject belt = put(screen, 13, 100, 300, -1);
		final LevelObject candle = put(screen, 29, 400, 300, -1);
		put(screen, 21, 550, 100, -1);
		// Each tap lands a few units inside a piece's put position, for example 100,300 + 64,8 for
		// the belt.
		screen.tap(164, 308);
		assertNotNull(screen.find("RotateTouch"));
		assertNull(screen.find("LengthenTouch"));
		assertNull(screen.find("TriggerTouch"));
		// The belt can be rotated and flipped, but cannot be resized or triggered.
		tap(screen, "FlipTouch");
		assertTrue(belt.flipped);

		screen.tap(412, 316);
		assertNull(screen.find("FlipTouch"));
		// The candle gets a trigger but no flip, and toggling it shows flame.png on the scene.
		tap(screen, "TriggerTouch");
		assertTrue(candle.toggled);
		assertNotNull(screen.find("scene layer 1", "flame.png"));

		screen.tap(566, 106);
		assertNull("the antigrav does not turn", screen.find("RotateTouch"));
		assertNotNull(screen.find("RemoveTouch"));

		// Back and then reopening level 1 must restore the flip and the toggle from the saved
		// objects.
		screen.key(KeyEvent.KEYCODE_BACK);
		screen.waitFor(0.3f);
		screen.tap(110, 80);
		int restored = 0;
		for (Object o : LevelManager.getInstance().getActiveObjects(1)) {
			final LevelObject lo = (LevelObject) o;
			// && binds tighter than ||, so each object adds at most 1. A total of 2 means both
			// flags survived.
			restored += lo.typeId == 13 && lo.flipped || lo.typeId == 29 && lo.toggled ? 1 : 0;
		}
		assertEquals(2, restored);
		assertNotNull(screen.find("scene layer 1", "flame.png"));
	}

	@Test
	public void resizingStopsAtThePieceLimits() {
		final Screen screen = level1();
		screen.tap(100, 420);
		// Type 38 starts at length 38 and type 3 (the wood plank) at length 2.
		final LevelObject bar = put(screen, 38, 50, 300, 38);
		final LevelObject plank = put(screen, 3, 300, 100, 2);
		// 354,308 selects the bar. The first lengthen takes it from 38 to 40, and the second
		// leaves it at 40.
		screen.tap(354, 308);
		tap(screen, "LengthenTouch");
		assertEquals("the iron bar grows by 2", 40, bar.length);
		tap(screen, "LengthenTouch");
		assertEquals(40, bar.length);
		// 316,108 selects the plank. Shortening cannot go below 2, which is drawn as 32x16, at 16
		// per unit.
		screen.tap(316, 108);
		tap(screen, "ShortenTouch");
		assertEquals(2, plank.length);
		assertNotNull(screen.find("wood.png", "size 32x16"));
	}

	@Test
	public void skipsRunOutAfterTwoAndASolvedLevelHasNone() {
		final Screen screen = new Screen();
		final LevelDatabase db = LevelDatabase.getInstance(screen.activity);
		// Levels 2 and 3 are stored with state 2, the value a skip writes in the menu test. Both
		// skips are therefore used up before level 1 is opened.
		db.setLevelCompleted(2, 2);
		db.setLevelCompleted(3, 2);
		screen.tap(640, 50);
		screen.tap(400, 240);
		screen.tap(110, 80);
		screen.tap(100, 420);
		screen.key(KeyEvent.KEYCODE_MENU);
		// With no skips left, Skip leaves level 1 at state 1 and reopens the same level.
		assertNotNull(screen.find("text \"(0 left)\""));
		tap(screen, "SkipButton");
		assertEquals(1, db.getLevel(1).state);
		assertNotNull(screen.find("text \"Level 1 - 1\""));

		screen.key(KeyEvent.KEYCODE_MENU);
		// The menu is closed, level 1 is stored with state 4, and the menu is reopened. The solved
		// level offers Clear but no Skip.
		db.setLevelCompleted(1, 4);
		screen.key(KeyEvent.KEYCODE_MENU);
		assertNotNull(screen.find("ClearButton"));
		assertNull(screen.find("SkipButton"));
	}
}
