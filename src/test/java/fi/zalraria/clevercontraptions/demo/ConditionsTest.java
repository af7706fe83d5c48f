/*
 * Robolectric tests on an 800x480 landscape configuration. Each test loads level 1 through
 * RunTest.level1 and checks the win conditions against the cannonball (id 1) and the basket (id
 * 5). The conditions are built and passed through init so their item ids are resolved, then
 * queried with isSatisfied before and after the ball is moved into the basket and destroyed. One
 * test shows that an unknown id fails in initialize. Another drives a LevelStatusManager directly
 * with a stub goal to show when the win overlay appears, and that it appears only once.
 */
package fi.zalraria.clevercontraptions.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fi.zalraria.clevercontraptions.demo.conditions.AreaFreeCondition;
import fi.zalraria.clevercontraptions.demo.conditions.AreaHitCondition;
import fi.zalraria.clevercontraptions.demo.conditions.Area;
import fi.zalraria.clevercontraptions.demo.conditions.Condition;
import fi.zalraria.clevercontraptions.demo.conditions.SceneTutorialRule;
import fi.zalraria.clevercontraptions.demo.conditions.DestroyCondition;
import fi.zalraria.clevercontraptions.demo.conditions.HudTutorialRule;
import fi.zalraria.clevercontraptions.demo.conditions.ItemInsideCondition;
import fi.zalraria.clevercontraptions.demo.conditions.ItemNotInsideCondition;
import fi.zalraria.clevercontraptions.demo.conditions.NotDestroyCondition;
import fi.zalraria.clevercontraptions.demo.objects.ConnectedItem;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The win conditions on level 1's pieces (1 the cannonball, 5 the basket) and the two-checks rule. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ConditionsTest {
	/**
	 * Returns the same condition, so construction and initialize fit in one expression.
	 */
	private static Condition init(Condition c) {
		c.initialize();
		return c;
	}

	/**
	 * Every test area is 40 by 40; only its x and y vary.
	 */
	private static Area area(float x, float y) {
		final Area b = new Area();
		b.x = x;
		b.y = y;
		b.width = 40;
		b.height = 40;
		return b;
	}

	@Test
	public void eachConditionDecidesOnTheItemsItNames() {
		final Screen screen = RunTest.level1(new Screen());
		final ConnectedItem ball = GameItemManager.getInstance().findById(1);
		final Condition inside = init(new ItemInsideCondition(1, 5));
		final Condition notInside = init(new ItemNotInsideCondition(1, 5));
		final Condition place = new AreaHitCondition(1);
		final Condition displace = new AreaFreeCondition(1);
		// No areas have been added yet, so the free-area condition holds and the hit condition
		// does not.
		assertTrue(init(displace).isSatisfied());
		assertFalse(init(place).isSatisfied());
		// place receives both areas and displace only the first. From the ball's starting spot,
		// place holds and displace does not.
		place.addArea(area(100, 80));
		displace.addArea(area(100, 80));
		place.addArea(area(450, 300));
		assertTrue(place.isSatisfied());
		assertFalse(displace.isSatisfied());
		assertFalse(inside.isSatisfied());
		assertTrue(notInside.isSatisfied());

		// The target is the basket's centre from RunTest.centre(5), minus 12 on each axis.
		ball.setPosition(RunTest.centre(5).sub(12, 12));
		screen.activity.physicsWorld.a(0);
		// After the move, inside and notInside swap their answers and both area conditions hold.
		assertTrue(inside.isSatisfied());
		assertFalse(notInside.isSatisfied());
		assertTrue(place.isSatisfied());
		assertTrue(displace.isSatisfied());

		// Built after the move but before the destroy, so initialize still finds a live ball.
		final Condition destroy = init(new DestroyCondition(1));
		final Condition keep = init(new NotDestroyCondition(1));
		assertFalse(destroy.isSatisfied());
		assertTrue(keep.isSatisfied());
		ball.destroy();
		assertTrue(destroy.isSatisfied());
		assertFalse(keep.isSatisfied());
		// The two tutorial rules hold with no setup, even after an item is destroyed.
		assertTrue(new SceneTutorialRule().isSatisfied());
		assertTrue(new HudTutorialRule().isSatisfied());
	}

	@Test
	public void aMissingItemIsReportedAtLoad() {
		RunTest.level1(new Screen());
		// Id 9 matches nothing in level 1, so each condition must throw already in initialize, not
		// later in isSatisfied.
		for (Condition c : new Condition[] { new ItemInsideCondition(9, 5), new ItemNotInsideCondition(9, 5) }) {
			try {
				c.initialize();
				// Reached only if initialize returns normally, which fails the test.
				fail();
			} catch (IllegalStateException e) {
				assertEquals("Cannot find item: 9", e.getMessage());
			}
		}
	}

	@Test
	public void aWinNeedsTwoChecksInARowAfterThreeSeconds() {
		final Screen screen = RunTest.level1(new Screen());
		// A one-element array lets the anonymous condition read a value that the test changes
		// between calls.
		final boolean[] holds = { true };
		final ArrayList<Condition> goals = new ArrayList<Condition>();
		// Stub goal whose isSatisfied just returns holds[0]; every other method returns a fixed 0
		// or does nothing.
		goals.add(new Condition() {
			public boolean isSatisfied() { return holds[0]; }
			public void initialize() {}
			public int getItemType() { return 0; }
			public int getPriorityLevel() { return 0; }
			public int getType() { return 0; }
		});
		final LevelStatusManager status = new LevelStatusManager(goals);
		// Sequence: a(3) while the goal holds, a(1) while it fails, then a(1) while it holds
		// again. Per the assertion below, this shows no overlay.
		status.a(3);
		holds[0] = false;
		status.a(1);
		holds[0] = true;
		status.a(1);
		assertNull(screen.find("win_overlay.png"));
		// After reset, four a(1) calls with the goal holding are needed: no overlay after the
		// third, an overlay after the fourth.
		status.reset();
		status.a(1);
		status.a(1);
		status.a(1);
		assertNull(screen.find("win_overlay.png"));
		status.a(1);
		assertNotNull(screen.find("win_overlay.png"));
		// a check that comes before the UI thread takes the status off the scene reports no second win
		status.a(1);
		// Counting lines across the whole screen dump proves that the extra a(1) added no second
		// overlay.
		assertEquals(1, screen.show().stream().filter(line -> line.endsWith("win_overlay.png")).count());
	}
}
