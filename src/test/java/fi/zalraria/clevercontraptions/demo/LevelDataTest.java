/*
 * Robolectric tests of level data. They cover the shipped XML files under assets/levels and
 * LevelLoader's parsing of every element into objects, ropes, inventory counts and conditions.
 * They also cover the bounds the loader derives, LevelDatabase's per-level states across
 * Machine.onCreate runs and version changes, and LevelManager's free-mode level -6. Custom XML is
 * stored as level 99 and loaded the same way the game loads a level.
 */
package fi.zalraria.clevercontraptions.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.badlogic.gdx.math.Vector2;

import fi.zalraria.clevercontraptions.demo.conditions.Condition;
import fi.zalraria.clevercontraptions.demo.conditions.LabeledPoint;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;
import fi.zalraria.clevercontraptions.demo.objects.BodyHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The level files, their loading and parsing, the levels' states across launches, free mode's settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LevelDataTest {
	/**
	 * Two markers, TOPLEFT at -100,-50 and BOTTOMRIGHT at 700,400 with size 100x80. They give
	 * bounds from -100,-50 to 700+100, 400+80 = 800,480.
	 */
	private static final String BOUNDS = "<object><src>TOPLEFT</src><position><x>-100</x><y>-50</y></position></object>"
			+ "<object><src>BOTTOMRIGHT</src><position><x>700</x><y>400</y></position><width>100</width><height>80</height></object>";

	/** Stores the XML as level 99, as Machine stores a level file, and loads it as a level start does. */
	private static boolean load(Screen screen, String xml) {
		LevelDatabase.getInstance(screen.activity).addLevel(99, xml);
		return LevelLoader.load(screen.activity, 99);
	}

	/**
	 * Simple class names in list order, separated by single spaces.
	 */
	private static String names(ArrayList conditions) {
		final StringBuilder s = new StringBuilder();
		for (Object c : conditions) {
			s.append(c.getClass().getSimpleName()).append(' ');
		}
		return s.toString().trim();
	}

	@Test
	public void everyShippedLevelLoadsAndTogetherTheyUseEveryPieceAndCondition() throws Exception {
		final Screen screen = new Screen();
		final String[] files = screen.activity.getAssets().list("levels");
		final int count = LevelDatabase.getInstance(screen.activity).getLevelCount();
		assertTrue(count >= 13);
		// The database count must equal the number of asset files, and each level n from 1 to
		// count must be stored as levelN.xml.
		assertEquals(count, files.length);
		final TreeSet<Integer> types = new TreeSet<Integer>();
		final TreeSet<String> conditions = new TreeSet<String>();
		int ropes = 0;
		for (int n = 1; n <= count; n++) {
			assertTrue(Arrays.asList(files).contains("level" + n + ".xml"));
			assertTrue("level " + n, LevelLoader.load(screen.activity, n));
			assertTrue(LevelLoader.getBounds().allSet());
			assertFalse(LevelLoader.getObjects().isEmpty() || LevelLoader.getInventory().isEmpty());
			// This is assertNotEquals(unexpected, actual), not a message: the loaded instructions
			// must not equal this exact text.
			assertNotEquals("Level instructions are missing", LevelLoader.getInstructions());
			for (Object o : LevelLoader.getObjects()) {
				types.add(((LevelObject) o).typeId);
			}
			// Inventory keys are piece type ids too, so pieces offered only in an inventory still
			// count.
			types.addAll(LevelLoader.getInventory().keySet());
			conditions.addAll(Arrays.asList(names(LevelLoader.getConditions()).split(" ")));
			ropes += LevelLoader.getRopes().size();
		}
		// 41 distinct ids with a minimum of 0 and a maximum of 40 means every type from 0 to 40
		// appears somewhere.
		assertEquals(41, types.size());
		assertEquals(Integer.valueOf(0), types.first());
		assertEquals(Integer.valueOf(40), types.last());
		// A TreeSet sorts the names, so the expected string is in alphabetical order.
		assertEquals("[AreaFreeCondition, AreaHitCondition, DestroyCondition, HudTutorialRule, ItemInsideCondition, ItemNotInsideCondition, NotDestroyCondition, SceneTutorialRule]", conditions.toString());
		assertTrue(ropes > 0);
		LevelLoader.load(screen.activity, 2);
		// Type 25 is what ROPE parses to, as the next test shows.
		assertEquals(1, LevelLoader.getInventory().get(25));
	}

	@Test
	public void everyElementOfALevelFileIsRead() {
		final Screen screen = new Screen();
		// The custom level mixes letter cases and includes unknown names. The character reference
		// &#48; is '0', so 2&#48; must parse as 20.
		assertTrue(load(screen, "<level><instructions>Do it.</instructions>" + BOUNDS
				+ "<object><id>7</id><src>objects/WOOD.png</src><position><x>10.5</x><y>2&#48;</y></position><angle>30</angle>"
				+ "<length>4</length><flipped>TRUE</flipped><toggled>true</toggled></object>"
				+ "<object><id>8</id><src>BASKET</src></object><object><src>GADGET</src></object>"
				+ "<ropes><rope><start wx=\"1\" wy=\"2\"/><pulley wx=\"3\" wy=\"4\"/><end wx=\"5\" wy=\"6\"/></rope></ropes>"
				+ "<inventory><item type=\"ROPE\" count=\"2\"/><item type=\"wood\" count=\"1\"/><item type=\"NOSUCH\" count=\"1\"/></inventory>"
				+ "<condition type=\"inside\" item1=\"7\" item2=\"8\">"
				+ "<arrow p1x=\"1\" p1y=\"2\" p2x=\"3\" p2y=\"4\" cp1x=\"5\" cp1y=\"6\" cp2x=\"7\" cp2y=\"8\" type=\"put_arrow\"/>"
				+ "<icon x=\"640\" y=\"20\" type=\"DESTROY\"/><textbox x=\"9\" y=\"10\">Here</textbox></condition>"
				+ "<condition type=\"NOT_INSIDE\" item1=\"7\" item2=\"8\"/><condition type=\"destroy\" item1=\"7\"/>"
				+ "<condition type=\"not_destroy\" item1=\"8\"/><condition type=\"place\" item1=\"7\"><area x=\"1\" y=\"2\" width=\"3\" height=\"4\" type=\"5\"/></condition>"
				+ "<condition type=\"displace\" item1=\"7\"/><condition type=\"tutorial_HUD\"/><condition type=\"tutorial_SCENE\"/>"
				+ "<condition type=\"sideways\"><textbox x=\"1\" y=\"2\">Lost</textbox></condition><textbox x=\"3\" y=\"4\">Stray</textbox></level>"));

		assertEquals("Do it.", LevelLoader.getInstructions());
		// toString prints the minimum corner and then the maximum, as worked out for BOUNDS.
		assertEquals("(-100.0,-50.0) (800.0,480.0)", LevelLoader.getBounds().toString());
		assertEquals(3, LevelLoader.getObjects().size());
		final LevelObject wood = (LevelObject) LevelLoader.getObjects().get(0);
		// The path and the .png extension are stripped from src, leaving WOOD, which is type 3;
		// flipped TRUE is read regardless of case.
		assertEquals("WOOD", wood.name);
		assertEquals(3, wood.typeId);
		assertEquals(7, wood.objectId);
		assertEquals(10.5f, wood.posX, 0);
		assertEquals(20f, wood.posY, 0);
		assertEquals(30f, wood.rotation, 0);
		assertEquals(4, wood.length);
		assertTrue(wood.flipped && wood.toggled);
		// BASKET is type 2. An object with only a src still loads.
		assertEquals(2, ((LevelObject) LevelLoader.getObjects().get(1)).typeId);
		// The unknown GADGET is kept with type -1 rather than dropped.
		assertEquals(-1, ((LevelObject) LevelLoader.getObjects().get(2)).typeId);

		assertEquals(1, LevelLoader.getRopes().size());
		// The start, pulley and end points become the rope's three items, in file order.
		assertEquals(Arrays.asList(new Vector2(1, 2), new Vector2(3, 4), new Vector2(5, 6)), ((BodyHolder) LevelLoader.getRopes().get(0)).items);
		final Hashtable inventory = LevelLoader.getInventory();
		assertEquals(3, inventory.size());
		// ROPE is type 25. Lowercase wood maps to 3 like WOOD, and NOSUCH is kept under -1.
		assertEquals(2, inventory.get(25));
		assertEquals(1, inventory.get(3));
		assertEquals(1, inventory.get(-1));

		final ArrayList conditions = LevelLoader.getConditions();
		// Condition types are matched regardless of case. The unknown sideways condition, its
		// textbox and the stray textbox outside any condition produce no entry, so 9 condition
		// elements give 8 conditions.
		assertEquals("ItemInsideCondition ItemNotInsideCondition DestroyCondition NotDestroyCondition AreaHitCondition AreaFreeCondition HudTutorialRule SceneTutorialRule", names(conditions));
		final Condition inside = (Condition) conditions.get(0);
		// put_arrow parses to arrowType 1, and the point from cp2x,cp2y lands in corner4.
		assertEquals(1, ((ArrowPoints) inside.getElements().get(0)).arrowType);
		assertEquals(8f, ((ArrowPoints) inside.getElements().get(0)).corner4.y, 0);
		// The DESTROY icon becomes an ItemCommand with action 1.
		assertEquals(1, ((ItemCommand) inside.getItems().get(0)).action);
		assertEquals("Here", ((LabeledPoint) inside.getLabels().get(0)).label);
		// A textbox becomes a LabeledPoint holding its text and its x,y.
		assertEquals(new Vector2(9, 10), ((LabeledPoint) inside.getLabels().get(0)).position);
	}

	@Test
	public void withoutMarkersTheBoundsSurroundTheObjectsAndAMissingLevelFails() {
		final Screen screen = new Screen();
		assertTrue(load(screen, "<level><object><src>WOOD</src><position><x>10</x><y>20</y></position></object>"
				+ "<object><src>BOTTOMRIGHT</src><position><x>700</x><y>400</y></position></object>"
				+ "<object><src>RING</src><position><x>100</x><y>300</y></position><width>12</width><height>12</height></object></level>"));
		// The expected values fit a 400 margin around the objects: WOOD's 10,20 minus 400 gives
		// -390,-380, and RING's 100+12, 300+12 plus 400 gives 512,712. The lone BOTTOMRIGHT marker
		// at 700,400 plays no part.
		assertEquals("(-390.0,-380.0) (512.0,712.0)", LevelLoader.getBounds().toString());
		// Level 98 was never stored, so load returns false.
		assertFalse(LevelLoader.load(screen.activity, 98));
	}

	@Test
	public void theFirstLaunchLoadsTheLevelsAndLaterLaunchesAndUpgradesKeepProgress() {
		final Screen screen = new Screen();
		final Machine machine = (Machine) RuntimeEnvironment.getApplication();
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(machine);
		final LevelDatabase db = LevelDatabase.getInstance(machine);
		// Creating the first Screen already ran Machine's startup: shortDemo is set, levelsVersion
		// is 3, level 1 has state 1 and level 2 has state 0.
		assertTrue(prefs.getBoolean("shortDemo", false));
		assertEquals(3, prefs.getInt("levelsVersion", 0));
		assertEquals(1, db.getLevel(1).state);
		assertEquals(0, db.getLevel(2).state);
		// Kept so the test can later check that an upgrade restores level 3's shipped XML.
		final String level3 = db.getLevelXml(3);

		db.setLevelCompleted(2, 4);
		db.addLevel(3, "<level/>");
		db.setLevelCompleted(3, 2);
		// A second onCreate at the same version keeps both the progress and the replaced XML.
		machine.onCreate();
		assertEquals(4, db.getLevel(2).state);
		assertEquals("<level/>", db.getLevelXml(3));

		// Lowering the stored version to 2 makes onCreate restore level 3's shipped XML and store
		// version 3 again. The states 1, 4, 2 and 0 all survive.
		prefs.edit().putInt("levelsVersion", 2).commit();
		machine.onCreate();
		assertEquals(3, prefs.getInt("levelsVersion", 0));
		assertEquals(level3, db.getLevelXml(3));
		assertEquals(1, db.getLevel(1).state);
		assertEquals(4, db.getLevel(2).state);
		assertEquals(2, db.getLevel(3).state);
		assertEquals(0, db.getLevel(4).state);
		assertTrue(prefs.getBoolean("shortDemo", false));
	}

	@Test
	public void freeModeOffersEveryPieceInItsOwnBoundsAndCannotBeWon() {
		new Screen();
		final LevelManager levels = LevelManager.getInstance();
		// Free mode is level id -6, with fixed bounds from -600,-400 to 1200,800.
		assertEquals("(-600.0,-400.0) (1200.0,800.0)", levels.getLevelSettings(-6).toString());
		for (int type = 0; type <= 40; type++) {
			// Every piece type from 0 to 40 is offered with a count of 9999.
			assertEquals(9999, levels.getCounters(-6).get(type));
		}
		assertEquals(1, levels.getExtraItems(-6).size());
		// Its single extra item is a condition that is not satisfied, so free mode is never won.
		assertFalse(((Condition) levels.getExtraItems(-6).get(0)).isSatisfied());
		// Free mode starts with no preset items.
		assertTrue(levels.getItems(-6).isEmpty());
	}
}
