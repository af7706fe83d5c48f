/*
 * Covers ropes from the player's side and the level's: choosing anchors through the rope icon, the
 * joints built in the physics world, detaching, following moved pieces, breaking and saving.
 * Levels come either from level2, which skips level 1 through the menu, or from level, which
 * stores a hand-written level as level 1. The helpers read shared state directly:
 * RopeBuilder.anchors for the anchors on offer, the physics world's joint list, Ropes for built
 * ropes, and LevelManager pieces for the player's ropes on the current level. Coordinates in the
 * level text and in the stored rope points are pixels, while joint lengths are pixels divided by
 * 96.
 */
package fi.zalraria.clevercontraptions.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.PulleyJoint;
import com.badlogic.gdx.physics.box2d.joints.RopeJoint;
import com.badlogic.gdx.utils.Array;

import fi.zalraria.clevercontraptions.demo.objects.BodyHolder;
import fi.zalraria.clevercontraptions.demo.objects.Rope;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Ropes: building, holding, detaching, following their pieces, and loading, each driven as the start does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class RopesTest {
	/** Level 2 (the ring, the ball, a rope and a plank to place) from the start: level 1 skipped. */
	private static Screen level2() {
		// Skip from the menu leaves level 1 for level 2.
		final Screen screen = RunTest.level1(new Screen());
		screen.key(KeyEvent.KEYCODE_MENU);
		RunTest.tap(screen, "SkipButton");
		screen.tap(100, 420);
		return screen;
	}

	/** These objects and ropes stored as level 1 and opened from the start. */
	private static Screen level(String body) {
		final Screen screen = new Screen();
		final LevelDatabase db = LevelDatabase.getInstance(screen.activity);
		// The same corner markers as in PiecesTest; body may add ropes and an inventory after its
		// objects.
		db.addLevel(1, "<level><object><src>TOPLEFT</src><position><x>-400</x><y>-400</y></position></object>"
				+ "<object><src>BOTTOMRIGHT</src><position><x>1600</x><y>1000</y></position></object>" + body
				+ "<condition type=\"destroy\" item1=\"1\"/></level>");
		db.setLevelCompleted(1, 1);
		return RunTest.level1(screen);
	}

	private static String object(int id, String name, int x, int y) {
		return "<object><id>" + id + "</id><src>" + name + "</src><position><x>" + x + "</x><y>" + y + "</y></position></object>";
	}

	/** Taps the rope icon of the free anchor at X, Y (pixels). */
	private static void tie(Screen screen, float x, float y) {
		// Anchors match within 2 pixels of their grid position, and the tap lands 24 pixels along
		// both axes from the sprite's coordinates.
		for (Object o : RopeBuilder.anchors) {
			final PlacementSprite p = (PlacementSprite) o;
			if (p.gridPosition.dst(x, y) < 2) {
				screen.tap(p.sprite.f_() + 24, p.sprite.k() + 24);
				return;
			}
		}
		// With no anchor at that point the test fails rather than tapping empty space.
		fail("no anchor at " + x + "," + y);
	}

	private static <T extends Joint> List<T> joints(Class<T> type) {
		final Array<Joint> all = new Array<Joint>();
		// Every joint in the world is copied into the array, and only those of the requested type
		// are kept.
		GameActivity.getPhysicsWorld().world.getJoints(all);
		final List<T> found = new ArrayList<T>();
		for (Joint j : all) {
			if (type.isInstance(j)) {
				found.add(type.cast(j));
			}
		}
		return found;
	}

	private static long count(Screen screen, String... words) {
		// A line counts only when it contains every given word.
		return screen.show().stream().filter(l -> { for (String w : words) if (!l.contains(w)) return false; return true; }).count();
	}

	private static List<?> playerRopes() {
		// The player's ropes are the pieces LevelManager keeps for the current level, copied into
		// a new list.
		return new ArrayList<Object>(LevelManager.getInstance().getPieces(GameManager.getInstance().getCurrentLevel()));
	}

	@Test
	public void theRopeIconOffersFreeAnchorsCancelGivesItBackAndTwoEndsMakeARope() {
		final Screen screen = level2();
		// Dragging the rope from the inventory offers the two free anchors, each with a rope icon.
		screen.drag(740, 240, 650, 420);
		assertEquals(2, count(screen, "PlacementSprite"));
		assertEquals(2, count(screen, "PlacementButton", "rope_icon.png"));
		// 95,95 cancels: the anchors and the cancel button go, and the rope count at 752,250 is
		// back to 1.
		screen.tap(95, 95);
		assertNull(screen.find("PlacementSprite"));
		assertNull(screen.find("RopeCancelButton"));
		assertNotNull(screen.find("hud layer 1 a at 752,250", "text \"1\""));

		screen.drag(740, 240, 650, 420);
		// A rope appears only after its second end is chosen; the count then drops to 0 and
		// exactly one RopeJoint exists.
		tie(screen, 300, 100);
		assertNull("one end makes no rope", screen.find("scene layer 1 Rope"));
		tie(screen, 350, 166);
		assertNotNull(screen.find("scene layer 1 Rope"));
		assertNull(screen.find("PlacementSprite"));
		assertNull(screen.find("RopeCancelButton"));
		assertNotNull(screen.find("hud layer 1 a at 752,250", "text \"0\""));
		// The rope stores its ends in pixels, in the order they were tied.
		assertEquals("[(300.0,100.0), (350.0,166.0)]", ((BodyHolder) playerRopes().get(0)).items.toString());
		assertEquals(1, joints(RopeJoint.class).size());
	}

	@Test
	public void aRopeCannotStartOnAPulleyNorUseATakenAnchorAndEndsAtItsSecondEnd() {
		final Screen screen = level(object(1, "BALLOON", 192, 300) + object(2, "PULLEY", 200, 60) + object(3, "PULLEY", 400, 60)
				+ object(4, "BASKETBALL", 392, 200) + object(5, "RING", 600, 100) + object(6, "BASKETBALL", 700, 100)
				+ "<ropes><rope><start wx=\"606\" wy=\"106\"/><end wx=\"716\" wy=\"116\"/></rope></ropes>"
				+ "<inventory><item type=\"ROPE\" count=\"2\"/></inventory>");
		screen.drag(740, 160, 650, 420);
		assertEquals("balloon and ball 4; pulleys wait for a first point", 2, count(screen, "PlacementSprite"));
		// 208,68 is a pulley point and cannot start a rope, 606,106 is already used by the level
		// rope, and 716,116 offers no anchor.
		assertFalse(RopeBuilder.tryAddRopePoint(new Vector2(208, 68)));
		assertFalse("taken by the level rope", RopeBuilder.tryAddRopePoint(new Vector2(606, 106)));
		assertNull(RopeBuilder.getAnchor(RopeBuilder.findBondingPoint(new Vector2(716, 116))));

		// Once a first point exists the pulleys join the anchors on offer, making three.
		tie(screen, 206.75f, 332);
		assertEquals(3, count(screen, "PlacementSprite"));
		assertFalse("the same piece twice", RopeBuilder.tryAddRopePoint(new Vector2(206.75f, 332)));
		tie(screen, 208, 68);
		tie(screen, 408, 68);
		// Rope lines are added as points are tied; the finished rope holds all four points and is
		// built as one PulleyJoint.
		assertEquals(1, count(screen, "scene layer 1 Rope"));
		tie(screen, 408, 216);
		assertEquals(2, count(screen, "scene layer 1 Rope"));
		assertEquals(4, ((BodyHolder) playerRopes().get(0)).items.size());
		assertEquals(1, joints(PulleyJoint.class).size());
	}

	@Test
	public void ropesHoldTheirLengthShareItOverPulleysAreDrawnBetweenTheirEndsAndSnap() throws Exception {
		final Screen screen = level(object(1, "RING", 200, 100) + object(2, "BASKETBALL", 334, 90)
				+ "<object><id>3</id><src>PORTAL_BLUE</src><position><x>200</x><y>232</y></position><angle>90</angle></object>"
				+ "<object><id>4</id><src>PORTAL_BLUE</src><position><x>700</x><y>-200</y></position><angle>90</angle></object>"
				+ object(5, "BALLOON", 992, 300) + object(6, "PULLEY", 1000, 60) + object(7, "PULLEY", 1200, 60)
				+ object(8, "BUCKET", 1176, 200) + object(9, "CANNONBALL", 1196, 100) + object(10, "CONCRETE_LONG", 1144, 330)
				+ "<ropes><rope><start wx=\"206\" wy=\"106\"/><end wx=\"350\" wy=\"106\"/></rope>"
				+ "<rope><start wx=\"1007\" wy=\"332\"/><pulley wx=\"1008\" wy=\"68\"/><pulley wx=\"1208\" wy=\"68\"/><end wx=\"1208\" wy=\"201\"/></rope></ropes>"
				+ "<inventory><item type=\"ROPE\" count=\"1\"/></inventory>");
		final RopeJoint rope = joints(RopeJoint.class).get(0);
		final PulleyJoint pulley = joints(PulleyJoint.class).get(0);
		// From 206,106 to 350,106 is 144 pixels, and 144 / 96 = 1.5.
		assertEquals(1.5f, rope.getMaxLength(), 0.01f);
		// The drawn start segment is read by reflection.
		final java.lang.reflect.Field segment = Rope.class.getDeclaredField("startSegment");
		segment.setAccessible(true);
		final CatenaryRope drawn = (CatenaryRope) segment.get(Ropes.getInstance().getRopesWithFlags(0).get(0));

		RunTest.play(screen);
		RunTest.run(screen, 0.3f);
		final Vector2 ball = RunTest.centre(2);
		assertTrue("it swings", ball.y > 110 && ball.x < 340);
		// The swinging ball stays 144 pixels from the ring's anchor, the rope's full length.
		assertEquals(144, ball.dst(206, 106), 2);
		assertEquals(96 * rope.getAnchorA().dst(rope.getAnchorB()), drawn.b(), 1);
		// a and b are the current lengths on the two sides of the pulleys: their sum stays the sum
		// of the rest lengths within 0.02, and the bucket's side pulls the balloon's side over 0.5
		// shorter.
		final float a = pulley.getAnchorA().dst(pulley.getGroundAnchorA()), b = pulley.getAnchorB().dst(pulley.getGroundAnchorB());
		assertTrue("the loaded bucket lifts the balloon", a < pulley.getLength1() - 0.5f);
		assertEquals(pulley.getLength1() + pulley.getLength2(), a + b, 0.02f);

		RunTest.run(screen, 0.5f);
		// Once the ball passes through the portal the rope snaps once and no RopeJoint is left,
		// while one rope line is still drawn.
		assertTrue("through the portal", RunTest.centre(2).y < 0);
		assertEquals(1, SoundManager.snapSound.getPlayCount());
		assertTrue(joints(RopeJoint.class).isEmpty());
		assertEquals(1, count(screen, "scene layer 1 Rope"));
	}

	@Test
	public void theEnginesLinesMoveWholeOntoANewPosition() {
		final org.anddev.andengine.b.a.c line = new org.anddev.andengine.b.a.c(10, 20, 40, 60, 2);
		// From ends 10,20 and 40,60 the difference is 30 and 40; after the call the first value is
		// 100, the difference is kept, and the second point of the array form lands at 130,240.
		line.c(100, 200);
		assertEquals(100, line.f_(), 0);
		assertEquals(30, line.e(), 0);
		assertEquals(40, line.d(), 0);
		final android.graphics.PointF[] v = {new android.graphics.PointF(10, 20), new android.graphics.PointF(40, 60)};
		new org.anddev.andengine.b.a.b(v, 2, 2).c(100, 200);
		assertEquals(new android.graphics.PointF(100, 200), v[0]);
		assertEquals(new android.graphics.PointF(130, 240), v[1]);
	}

	@Test
	public void aPlayerRopesPointShowsItsDetachButtonButALevelRopesDoesNot() {
		final Screen screen = level(object(1, "RING", 200, 100) + object(2, "BASKETBALL", 334, 90) + object(3, "RING", 500, 100)
				+ object(4, "BASKETBALL", 600, 200) + "<ropes><rope><start wx=\"506\" wy=\"106\"/><end wx=\"616\" wy=\"216\"/></rope></ropes>"
				+ "<inventory><item type=\"ROPE\" count=\"1\"/></inventory>");
		screen.drag(740, 160, 650, 420);
		tie(screen, 206, 106);
		tie(screen, 350, 106);
		// Tapping the level rope's end shows no rope sprite, while the player's end at 350,106
		// shows one.
		screen.tap(506, 106);
		assertNull(screen.find("RopeSprite"));
		screen.tap(350, 106);
		assertNotNull(screen.find("RopeSprite at 350,106"));
		// Detaching removes the player's rope and its joint, puts the rope count back to 1, and
		// leaves only the level rope.
		RunTest.tap(screen, "RopeDetachButton");
		assertNull(screen.find("RopeSprite"));
		assertEquals(1, count(screen, "scene layer 1 Rope"));
		assertNotNull(screen.find("hud layer 1 a", "text \"1\""));
		assertTrue(playerRopes().isEmpty());
		assertEquals(1, joints(RopeJoint.class).size());
	}

	@Test
	public void movingAPieceMovesItsRopesPointResizingOrRemovingItRemovesTheRope() {
		final Screen screen = level(object(1, "RING", 300, 94) + "<inventory><item type=\"WOOD\" count=\"1\"/><item type=\"ROPE\" count=\"1\"/></inventory>");
		// The first slot holds the wood and the second the rope; the plank is dropped at 400,300.
		screen.drag(740, 160, 400, 300);
		screen.drag(740, 240, 600, 420);
		tie(screen, 306, 100);
		tie(screen, 432, 294);
		screen.tap(370, 294);
		// The stored rope end follows the plank, and the joint's length is recomputed from the new
		// end divided by 96.
		screen.drag(370, 294, 300, 350);
		final Vector2 end = (Vector2) ((BodyHolder) playerRopes().get(0)).items.get(1);
		assertEquals(376, end.x, 1);
		assertEquals(339, end.y, 1);
		assertEquals(end.dst(306, 100) / 96, joints(RopeJoint.class).get(0).getMaxLength(), 0.01f);

		// Shortening the plank drops the rope tied to it and returns the rope to the inventory.
		RunTest.tap(screen, "ShortenTouch");
		assertNull(screen.find("scene layer 1 Rope"));
		assertTrue(playerRopes().isEmpty());
		assertNotNull(screen.find("hud layer 1 a at 752,250", "text \"1\""));

		screen.drag(740, 240, 600, 420);
		tie(screen, 306, 100);
		tie(screen, 368, 339);
		screen.tap(314, 339);
		// Removing the plank also removes the rope tied to it, so both the wood and the rope
		// counts read 1.
		RunTest.tap(screen, "RemoveTouch");
		assertNull(screen.find("scene layer 1 Rope"));
		assertTrue(playerRopes().isEmpty());
		assertEquals(2, count(screen, "hud layer 1 a", "text \"1\""));
	}

	@Test
	public void playerRopesAreSavedAndComeBackAndLevelRopesAreBuiltAtLoad() {
		final Screen screen = level2();
		screen.drag(740, 240, 650, 420);
		tie(screen, 300, 100);
		tie(screen, 350, 166);
		// Leaving with back stores the player's rope under level 2 in LevelDatabase.
		screen.key(KeyEvent.KEYCODE_BACK);
		screen.waitFor(0.2f);
		final BodyHolder[] saved = LevelDatabase.getInstance(screen.activity).getRopes(2);
		assertEquals(1, saved.length);
		assertEquals("[(300.0,100.0), (350.0,166.0)]", saved[0].items.toString());

		// Level 1 and back, then level 2 again: the saved rope is rebuilt with its joint, and the
		// rope count stays 0.
		screen.tap(110, 80);
		screen.key(KeyEvent.KEYCODE_BACK);
		screen.tap(226, 80);
		assertNotNull(screen.find("scene layer 1 Rope"));
		assertNotNull(screen.find("hud layer 1 a at 752,250", "text \"0\""));
		assertEquals(1, joints(RopeJoint.class).size());
		screen.tap(100, 420);
		screen.tap(300, 100);
		// Its end still shows the rope sprite, so it came back as the player's rope.
		assertNotNull("a player's rope again", screen.find("RopeSprite"));

		// Skipping to level 3 builds the level's pulley rope at load, and Ropes reports no rope
		// with flags 1.
		screen.key(KeyEvent.KEYCODE_MENU);
		RunTest.tap(screen, "SkipButton");
		assertNotNull(screen.find("text \"Level 1 - 3\""));
		assertNotNull(screen.find("scene layer 1 Rope"));
		assertEquals(1, joints(PulleyJoint.class).size());
		assertTrue(Ropes.getInstance().getRopesWithFlags(1).isEmpty());
	}
}
