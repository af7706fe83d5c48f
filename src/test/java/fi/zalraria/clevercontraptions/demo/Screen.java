/*
 * Steps a GameActivity the way a device would, without drawing. The engine gets a fixed 1/60 s
 * tick while the main looper is pumped. Each touch event is followed by one tick, and each whole
 * gesture or key by 0.3 s more, so the game handles input before the next step. show() turns the
 * scene, the camera and the HUD into text lines. find() and RunTest.tap() search and parse these
 * lines, so the format built in describe() is what the tests rely on.
 */
package fi.zalraria.clevercontraptions.demo;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.b.b.f;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, for the start (Play) and the tests: Robolectric creates the application and
 * GameActivity as Android does and resumes it; the engine is ticked on this thread in real time, and
 * taps, drags and keys go to the render view and the activity as Android sends them.
 */
class Screen {
	/**
	 * One engine frame at 60 per second. It is used by waitFor here and by RunTest.run.
	 */
	static final float TICK = 1 / 60f;

	final ActivityController<GameActivity> controller;
	final GameActivity activity;
	/**
	 * The application last set up. Robolectric gives each test a new one, so a different object
	 * marks a new test.
	 */
	private static Object installed;

	Screen() {
		org.anddev.andengine.f.b_2.manual = true;
		final android.app.Application app = RuntimeEnvironment.getApplication();
		// a device with a multitouch screen, so the game sets its multitouch controller
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, true);
		if (app != installed) {
			// each test is a new install: the game keeps its database in a static that outlives a
			// test's files, so it is dropped and the application starts again on the new files
			installed = app;
			try {
				final java.lang.reflect.Field db = LevelDatabase.class.getDeclaredField("instance");
				db.setAccessible(true);
				db.set(null, null);
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
			// commit() writes at once, so the application's onCreate below reads empty
			// preferences.
			android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
			app.onCreate();
		}
		// setup() takes the activity through create, start, resume and becoming visible, as a
		// launch would.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		// Gives the game's start 30 ticks before the first input.
		waitFor(0.5f);
	}

	/**
	 * Runs the engine and the main looper for this many seconds: a tick of 1/60 s each 16 ms of real
	 * time, so that the game's timers keep pace and a slow machine runs no fewer ticks.
	 */
	void waitFor(float seconds) {
		// Always at least one tick. waitFor(TICK) gives 1 tick, 0.3 s gives 18 and 0.6 s gives 36.
		for (int i = Math.max(1, Math.round(seconds / TICK)); i > 0; i--) {
			activity.a_3.onTick(TICK);
			// Moves the looper clock by 16 ms and runs the tasks that fall due. The sleep after it
			// lets real time pass at the same pace.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			try {
				Thread.sleep(16);
			} catch (InterruptedException e) {
				// An interrupt ends the wait early and skips the remaining ticks. The thread's
				// interrupt flag is cleared by the exception.
				return;
			}
		}
	}

	private void touch(int action, float x, float y) {
		final long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, even for MOVE and UP, so a tap reads as instant.
		final MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		renderView().dispatchTouchEvent(event);
		// Recycled after dispatch, since obtain takes events from a pool.
		event.recycle();
		// One tick lets the engine handle this event before the next one is sent.
		waitFor(TICK);
	}

	View renderView() {
		return activity.findViewById(R.id.rendersurfaceview);
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		waitFor(0.3f);
	}

	void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		// Ten even moves. drag(740,160,346,238) first moves to 700.6,167.8 and ends the moves at
		// 346,238.
		for (int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		waitFor(0.3f);
	}

	/** One event of the pointers at x1, y1, x2, y2, ..., the first of them down since downTime. */
	private void touch(long downTime, int action, float... xy) {
		// One property and coordinate pair per two values. Pointer ids are simply their indices 0,
		// 1, ...
		final MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[xy.length / 2];
		final MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[xy.length / 2];
		for (int i = 0; i < p.length; i++) {
			p[i] = new MotionEvent.PointerProperties();
			p[i].id = i;
			c[i] = new MotionEvent.PointerCoords();
			c[i].x = xy[2 * i];
			c[i].y = xy[2 * i + 1];
		}
		// Single-pixel precision, device 0 and source 0, with no buttons, meta keys, edges or
		// flags.
		final MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, p.length, p, c, 0, 0, 1, 1, 0, 0, 0, 0);
		renderView().dispatchTouchEvent(event);
		event.recycle();
		waitFor(TICK);
	}

	/**
	 * Two fingers at X1 Y1 and X2 Y2 move apart from their middle (or together) to FACTOR times
	 * their distance; its events tell a gesture, not a tap (the first finger went down 0.5 s before).
	 */
	void pinch(float x1, float y1, float x2, float y2, float factor) {
		final long down = SystemClock.uptimeMillis() - 500;
		final float mx = (x1 + x2) / 2, my = (y1 + y2) / 2;
		float f = 1;
		touch(down, MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 0; i <= 11; i++) {
			// f goes evenly from 1 to factor over i = 0..10 and stays there at i = 11. With factor
			// 2, i = 5 gives 1.5.
			f = 1 + (factor - 1) * Math.min(i, 10) / 10;
			final int action = i == 0 ? MotionEvent.ACTION_POINTER_DOWN : i == 11 ? MotionEvent.ACTION_POINTER_UP : MotionEvent.ACTION_MOVE;
			// Only at i = 0 and i = 11 is pointer index 1 put into the action, so the second
			// finger is the one going down and up. For (100,200), (300,200) and factor 2, the
			// fingers end at 0,200 and 400,200.
			touch(down, action | (i % 11 == 0 ? 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT : 0), mx + (x1 - mx) * f, my + (y1 - my) * f, mx + (x2 - mx) * f, my + (y2 - my) * f);
		}
		// The first finger lifts alone at its last spread position.
		touch(down, MotionEvent.ACTION_UP, mx + (x1 - mx) * f, my + (y1 - my) * f);
		waitFor(0.3f);
	}

	void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		waitFor(0.3f);
	}

	/** Runs one step of -Dplay.input: tap X Y, drag X1 Y1 X2 Y2, pinch X1 Y1 X2 Y2 FACTOR, key BACK|MENU, wait SECONDS. */
	void step(String step) {
		// Words are split on any whitespace. Missing or non-numeric arguments throw from the array
		// index or parseFloat.
		final String[] w = step.trim().split("\\s+");
		switch (w[0]) {
		case "tap":
			tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
			break;
		case "drag":
			drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]));
			break;
		case "pinch":
			pinch(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]), Float.parseFloat(w[5]));
			break;
		case "key":
			// "key back" becomes KEYCODE_BACK.
			key(KeyEvent.keyCodeFromString("KEYCODE_" + w[1].toUpperCase()));
			break;
		case "wait":
			waitFor(Float.parseFloat(w[1]));
			break;
		default:
			throw new IllegalArgumentException("unknown step: " + step);
		}
	}

	/** The intent the game started last (an address it opened), or null. */
	Intent startedIntent() {
		// Takes the intent off the shadow's queue, so a second call gives the next one or null.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** One line for each visible entity of the scene, its layers and the HUD. */
	List<String> show() {
		final List<String> lines = new ArrayList<String>();
		// Holds the lock on activity.a_3 while reading, so the listing is not interleaved with
		// code that synchronizes on it.
		synchronized (activity.a_3) {
			final f scene = activity.a_3.c();
			if (scene != null) {
				show(lines, "scene", scene);
			}
			final org.anddev.andengine.f.b.a_2 camera = activity.a_3.getCamera();
			lines.add(String.format("camera shows %.0f,%.0f size %.0fx%.0f", camera.g() - camera.e() / 2, camera.h() - camera.f() / 2, camera.e(), camera.f()));
			final f hud = activity.a_3.getCamera().getHUD();
			if (hud != null) {
				show(lines, "hud", hud);
			}
		}
		return lines;
	}

	private void show(List<String> lines, String where, f scene) {
		// Only a sprite background gives a line; any other background gives none.
		if (scene.getBackground() instanceof org.anddev.andengine.b.b.a.c) {
			lines.add(where + " background " + describe(((org.anddev.andengine.b.b.a.c) scene.getBackground()).getSprite()));
		}
		for (int l = 0; l < scene.getLayerCount(); l++) {
			for (int i = 0; i < scene.e(l).c(); i++) {
				final b_2 e = scene.e(l).a(i);
				// Shapes with alpha 0 count as hidden and are left out. Entities that are not
				// shapes are always listed.
				if (!(e instanceof org.anddev.andengine.b.c.d) || ((org.anddev.andengine.b.c.d) e).getAlpha() > 0) {
					lines.add(where + " layer " + l + " " + describe(e));
				}
			}
		}
	}

	/** The first line of show() that holds every one of these words, or null. */
	String find(String... words) {
		// Lines come in show()'s order: scene background, scene layers from 0 up, camera, then
		// HUD. So a scene entity wins over a HUD one holding the same words.
		for (String line : show()) {
			boolean all = true;
			for (String w : words) {
				// Words match as substrings, so "LevelButton" also matches any longer name
				// containing it.
				all &= line.contains(w);
			}
			if (all) {
				return line;
			}
		}
		return null;
	}

	static String describe(b_2 e) {
		// Drops everything up to the last dot, so a nested class keeps its Outer$Inner form.
		final StringBuilder s = new StringBuilder(e.getClass().getName().replaceAll(".*\\.", ""));
		if (e instanceof org.anddev.andengine.b.c.d) {
			final org.anddev.andengine.b.c.d shape = (org.anddev.andengine.b.c.d) e;
			// Position is rounded to whole pixels. A rotation is added only when it is not 0.
			s.append(String.format(" at %.0f,%.0f", shape.f_(), shape.k()));
			if (shape.n() != 0) {
				s.append(String.format(" turned %.0f", shape.n()));
			}
		}
		if (e instanceof org.anddev.andengine.b.c.a_2) {
			final org.anddev.andengine.b.c.a_2 r = (org.anddev.andengine.b.c.a_2) e;
			// The current width and height, which in these stubs stay as constructed.
			s.append(String.format(" size %.0fx%.0f", r.e(), r.d()));
		}
		if (e instanceof org.anddev.andengine.b.d.d && ((org.anddev.andengine.b.d.d) e).t() != null) {
			s.append(" texture ").append(((org.anddev.andengine.b.d.d) e).t().getFileName());
		}
		if (e instanceof org.anddev.andengine.b.f.b) {
			// Newlines are escaped so each entity stays on one line, where the regex in
			// RunTest.tap can read it.
			s.append(" text \"").append(((org.anddev.andengine.b.f.b) e).getText().replace("\n", "\\n")).append('"');
		}
		return s.toString();
	}
}
