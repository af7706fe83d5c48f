/*
 * Builds small levels from a compact text form, stores each one as level 1 in LevelDatabase and
 * opens it through RunTest.level1; the test then starts the machine and runs the physics for set
 * times before checking positions, destroyed pieces, toggled flags and SoundManager play counts.
 * Pieces are looked up by their level id through GameItemManager, so ids must be unique within a
 * level string, and piece 1 always exists because the destroy condition names it. Positions come
 * out of a physics run, so they are checked against loose margins, and y grows downward.
 */
package fi.zalraria.clevercontraptions.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import fi.zalraria.clevercontraptions.demo.level.LevelObject;
import fi.zalraria.clevercontraptions.demo.objects.ConnectedItem;
import fi.zalraria.clevercontraptions.demo.objects.Linkable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Each piece doing what its class says while the machine runs, on a level built for it: the level is
 * stored as level 1 the way the game stores its levels and opened from the start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PiecesTest {
	/** Objects as "id NAME x y [aANGLE] [t]" separated by ";" (t: toggled, a lit candle). */
	static Screen level(String objects) {
		// All the test pieces lie between these two corner markers.
		final StringBuilder xml = new StringBuilder("<level><object><src>TOPLEFT</src><position><x>-400</x><y>-400</y></position></object>"
				+ "<object><src>BOTTOMRIGHT</src><position><x>1600</x><y>1000</y></position></object>");
		for (String o : objects.split(";")) {
			// Each entry needs at least four words; any further word is "t", which sets toggled,
			// or an angle with its first letter dropped, so a90 becomes <angle>90</angle>.
			final String[] w = o.trim().split(" ");
			xml.append("<object><id>" + w[0] + "</id><src>" + w[1] + "</src><position><x>" + w[2] + "</x><y>" + w[3] + "</y></position>");
			for (int i = 4; i < w.length; i++) {
				xml.append(w[i].equals("t") ? "<toggled>true</toggled>" : "<angle>" + w[i].substring(1) + "</angle>");
			}
			xml.append("</object>");
		}
		final Screen screen = new Screen();
		final LevelDatabase db = LevelDatabase.getInstance(screen.activity);
		// The condition names item 1, so piece 1 is the goal of every level built here.
		db.addLevel(1, xml + "<condition type=\"destroy\" item1=\"1\"/></level>");
		db.setLevelCompleted(1, 1);
		return RunTest.level1(screen);
	}

	static ConnectedItem item(int id) {
		return GameItemManager.getInstance().findById(id);
	}

	@Test
	public void candlesLightTheFusesOfBombRocketFireworksAndCannon() {
		// Four lit candles stand beside the bomb, the rocket, the fireworks and the cannon, each
		// on its own support.
		final Screen screen = level("1 BOMB 100 300; 2 CANDLE 102 254 t; 9 STONEWALL 80 326; 3 ROCKET 250 200; 4 CANDLE 249 262 t;"
				+ " 10 CONCRETE_LONG 200 300; 5 FIREWORKS 400 200; 6 CANDLE 397 250 t; 11 CONCRETE_LONG 350 300;"
				+ " 7 CANNON 600 300; 8 CANDLE 570 272 t; 12 CONCRETE_LONG 500 310");
		// The rocket's centre before play, to measure how far it flies.
		final Vector2 rocket = RunTest.centre(3);
		RunTest.play(screen);
		// All four fuses are lit on the first play step.
		assertEquals(4, SoundManager.fuseSound.getPlayCount());
		RunTest.run(screen, 3.5f);
		assertTrue(item(1).isDestroyed());
		assertTrue(item(9).isDestroyed());
		assertTrue(SoundManager.explosionSound.getPlayCount() > 0);
		assertTrue(RunTest.centre(3).dst(rocket) > 200);
		assertNotNull(screen.find("thrust_flame.png"));
		assertTrue(item(5).isDestroyed());
		assertEquals(1, SoundManager.fireworksSound.getPlayCount());
		assertEquals(1, SoundManager.cannonSound.getPlayCount());
		assertEquals(1, GameItemManager.getInstance().findByGroup(1).size());
	}

	@Test
	public void hitsBreakTheFragilePiecesAndTheNeedlePopsTheBalloon() {
		final Screen screen = level("1 BALLOON 100 300; 2 NEEDLE 110 150 a180; 3 BOWLINGBALL 250 50; 4 GLASS 220 200;"
				+ " 5 MING_VASE 550 100; 6 CONCRETE_LONG 500 300; 7 BOWLINGBALL 700 0; 8 BRICK_WALL 650 250;"
				+ " 9 GLASSBALL 100 600; 10 CANNONBALL 100 400; 11 CONCRETE_LONG 50 630; 12 SHIP_IN_BOTTLE 300 600;"
				+ " 13 CANNONBALL 320 300; 14 CONCRETE_LONG 270 640; 15 VIAL 550 600; 16 CANNONBALL 545 400;"
				+ " 17 CONCRETE_LONG 500 640; 18 BASKETBALL 800 400; 19 CONCRETE_LONG 750 640;"
				+ " 20 TORCH 1190 368; 21 CONCRETE_LONG 1150 400; 22 SHIP_IN_BOTTLE 1174 335; 23 CANNONBALL 1215 0");
		// An impulse of 0.01 gives velocity 0.01 / mass and no spin; the ball is then stopped so
		// that the run starts from rest.
		final Body glassBall = item(9).getBodies()[0];
		item(9).applyImpulse(new Vector2(0.01f, 0));
		assertEquals(0.01f / glassBall.getMass(), glassBall.getLinearVelocity().x, 1e-4f);
		assertEquals(0, glassBall.getAngularVelocity(), 0);
		glassBall.setLinearVelocity(0, 0);
		RunTest.play(screen);
		RunTest.run(screen, 2);
		// Balloon, glass, vase, brick wall, glass ball, both ships in bottles and the vial.
		for (int id : new int[] { 1, 4, 5, 8, 9, 12, 15, 22 }) {
			assertTrue("piece " + id, item(id).isDestroyed());
		}
		assertEquals(1, SoundManager.balloonPopSound.getPlayCount());
		assertEquals(1, SoundManager.vaseBreakSound.getPlayCount());
		assertEquals(1, SoundManager.brickWallBreakSound.getPlayCount());
		assertTrue(SoundManager.glassBlockShatterSound.getPlayCount() > 0);
		assertTrue(SoundManager.glassShatterSound.getPlayCount() > 0);
		assertTrue(SoundManager.explosionSound.getPlayCount() > 0);
		assertTrue(SoundManager.basketballBounceSound.getPlayCount() > 0);
		assertTrue(SoundManager.torchBurnSound.getPlayCount() > 0);
		// The torch burn sound has played but is stopped by the end of the run.
		assertFalse(SoundManager.torchBurnSound.isPlaying());
	}

	@Test
	public void movingAndPushingPiecesActOnWhatTheyTouch() {
		final Screen screen = level("1 CONVEYER 20 300; 2 BOWLINGBALL 40 260; 3 CONVEYER 220 300; 4 SKATEBOARD 236 280;"
				+ " 5 TENNISBALL 494 100; 6 PORTAL_BLUE 492 250 a90; 7 PORTAL_BLUE 692 -200 a90; 8 MAGNET 800 300;"
				+ " 9 TENNISBALL 850 305; 10 CONCRETE_LONG 780 330; 11 ANTIGRAV 1000 400; 12 TENNISBALL 1010 300;"
				+ " 13 TRAMPOLINE 1200 400; 14 BASKETBALL 1215 200; 15 SEESAW 400 700; 16 BOWLINGBALL 405 662;"
				+ " 17 CORNER 100 850; 18 TENNISBALL 150 780; 19 BUCKET 250 600; 20 TENNISBALL 276 620;"
				+ " 21 COIL_SPRING 600 700 a90; 22 TENNISBALL 610 550; 23 BELLOWS 800 700; 24 TENNISBALL 810 550;"
				+ " 25 TENNISBALL 840 710; 26 TORCH 1000 768; 27 CONCRETE_LONG 960 800; 28 CANNONBALL 1025 600");
		// Play toggles the machine: the first press starts the antigravity sound, the second stops
		// it, and the third starts it again, making two plays.
		RunTest.play(screen);
		assertTrue(SoundManager.antigravSound.isPlaying());
		RunTest.play(screen);
		assertFalse(SoundManager.antigravSound.isPlaying());
		// Indexed by piece id, so the array is sized past 20, the largest id recorded.
		final Vector2[] start = new Vector2[21];
		for (int id : new int[] { 2, 4, 9, 12, 19, 20 }) {
			start[id] = RunTest.centre(id);
		}
		RunTest.play(screen);
		assertEquals(2, SoundManager.antigravSound.getPlayCount());
		RunTest.run(screen, 1.5f);
		// Both conveyors carried their loads over 30 to the right, and the skateboard stayed level
		// within 20.
		assertTrue(RunTest.centre(2).x - start[2].x > 30);
		assertTrue(RunTest.centre(4).x - start[4].x > 30);
		assertEquals(start[4].y, RunTest.centre(4).y, 20);
		// The tennis ball fell into the first portal and came out near the second.
		assertTrue(RunTest.centre(5).dst(RunTest.centre(7)) < 100);
		assertTrue(SoundManager.teleportSound.getPlayCount() > 0);
		// The magnet pulled ball 9 left toward itself.
		assertTrue(RunTest.centre(9).x < start[9].x);
		// Antigravity lifted ball 12 by more than 100.
		assertTrue(start[12].y - RunTest.centre(12).y > 100);
		assertTrue(SoundManager.trampolineBounceSound.getPlayCount() > 0);
		// Seesaw and corner both tipped beyond half a radian.
		assertTrue(Math.abs(item(15).getAngle()) > 0.5f);
		assertTrue(Math.abs(item(17).getAngle()) > 0.5f);
		// The bucket fell more than 200 and the ball inside fell with it, within 5.
		final float fall = RunTest.centre(19).y - start[19].y;
		assertTrue(fall > 200);
		assertEquals(fall, RunTest.centre(20).y - start[20].y, 5);
		// Spring and bellows each fired once and switched to their used textures.
		assertEquals(1, SoundManager.coilSpringSound.getPlayCount());
		assertNotNull(screen.find("coil_spring_used.png"));
		assertEquals(1, SoundManager.bellowsSound.getPlayCount());
		assertNotNull(screen.find("bellows_used.png"));
		assertEquals(1, SoundManager.torchOnSound.getPlayCount());
		assertFalse(SoundManager.torchBurnSound.isPlaying());
	}

	@Test
	public void aBallThatTouchesTheConveyorBeforePlayIsCarried() {
		final Screen screen = level("1 TENNISBALL 150 288; 2 CONVEYER 100 300");
		// Power is spread from the conveyor before play, while the ball already rests on it.
		ConnectedItem.propagatePower(item(2));
		final float x = RunTest.centre(1).x;
		RunTest.play(screen);
		RunTest.run(screen, 1);
		assertTrue(Math.abs(RunTest.centre(1).x - x) > 0.1f);
	}

	@Test
	public void aFlatPieceLandingOnThePadOrTheTorchCountsOnce() {
		// One vial drops onto the sideways spring and the other onto the torch.
		final Screen screen = level("1 COIL_SPRING 600 700 a90; 2 VIAL 608 669; 3 TORCH 100 300; 4 CONCRETE_LONG 60 332; 5 VIAL 111 230");
		RunTest.play(screen);
		RunTest.run(screen, 1.5f);
		// The spring counted the vial once, and the torch was switched on by the vial.
		assertEquals(1, SoundManager.coilSpringSound.getPlayCount());
		assertTrue(item(3).getData().toggled);
		// the vial is lifted off the torch
		item(5).getBodies()[0].setTransform(new Vector2(1, 8), 0);
		RunTest.run(screen, 0.5f);
		// With the vial gone the torch turns back off and its sound stops.
		assertFalse(item(3).getData().toggled);
		assertFalse(SoundManager.torchBurnSound.isPlaying());
	}

	@Test
	public void turnedPiecesTurnTheirPartsWithThem() {
		final Screen screen = level("1 SKATEBOARD 300 300 a90; 2 BOMB 100 300");
		// Turned 90 degrees, the skateboard's first body has angle pi/2, and its second and third
		// bodies share one x.
		final Body[] skateboard = item(1).getBodies();
		assertEquals(Math.PI / 2, skateboard[0].getAngle(), 1e-4);
		assertEquals(skateboard[1].getPosition().x, skateboard[2].getPosition().x, 1e-4f);
		// After rotate(90) the bomb's fuse anchor lies 36 right of its centre at the same height,
		// and the fuse sprite reads turned 270.
		item(2).rotate(90);
		final Vector2 anchor = ((Linkable) item(2)).getAnchorPoints()[0];
		assertEquals(item(2).getCenter().x + 36, anchor.x, 0.01f);
		assertEquals(item(2).getCenter().y, anchor.y, 0.01f);
		assertNotNull(screen.find("fuse.png", "turned 270"));
	}

	@Test
	public void aPlacedPieceOnALevelPieceThatTouchesAnotherIsLockedAndLeftOut() {
		final Screen screen = level("1 CONCRETE_LONG 100 300; 2 TENNISBALL 110 289");
		// The true flag creates the piece as a placed one, on the concrete that ball 2 already
		// touches; once power spreads it is locked, and it is gone once play starts.
		final ConnectedItem ball = ItemFactory.createItem(new LevelObject(16, 190, 290, 0), true);
		ConnectedItem.propagatePower(ball);
		assertTrue(ball.getData().locked);
		RunTest.play(screen);
		assertTrue(ball.isDestroyed());
	}
}
