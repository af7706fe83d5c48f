package fi.zalraria.clevercontraptions.demo;

import android.content.Intent;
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
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, for the start (Play) and the tests: Robolectric creates the application and
 * GameActivity as Android does and resumes it; the engine is ticked on this thread in real time, and
 * taps, drags and keys go to the render view and the activity as Android sends them.
 */
class Screen {
	static final float TICK = 1 / 60f;

	final ActivityController<GameActivity> controller;
	final GameActivity activity;

	Screen() {
		org.anddev.andengine.f.b_2.manual = true;
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		waitFor(0.5f);
	}

	/** Runs the engine and the main looper for this many seconds of real time. */
	void waitFor(float seconds) {
		final long end = System.nanoTime() + (long) (seconds * 1e9);
		do {
			activity.a_3.onTick(TICK);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			try {
				Thread.sleep(16);
			} catch (InterruptedException e) {
				return;
			}
		} while (System.nanoTime() < end);
	}

	private void touch(int action, float x, float y) {
		final long now = SystemClock.uptimeMillis();
		final MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		renderView().dispatchTouchEvent(event);
		event.recycle();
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
		for (int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		waitFor(0.3f);
	}

	void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		waitFor(0.3f);
	}

	/** Runs one step of -Dplay.input: tap X Y, drag X1 Y1 X2 Y2, key BACK|MENU, wait SECONDS. */
	void step(String step) {
		final String[] w = step.trim().split("\\s+");
		switch (w[0]) {
		case "tap":
			tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
			break;
		case "drag":
			drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]));
			break;
		case "key":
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
		return shadowOf(activity).getNextStartedActivity();
	}

	/** One line for each visible entity of the scene, its layers and the HUD. */
	List<String> show() {
		final List<String> lines = new ArrayList<String>();
		synchronized (activity.a_3) {
			final f scene = activity.a_3.c();
			if (scene != null) {
				show(lines, "scene", scene);
			}
			final f hud = activity.a_3.getCamera().getHUD();
			if (hud != null) {
				show(lines, "hud", hud);
			}
		}
		return lines;
	}

	private void show(List<String> lines, String where, f scene) {
		if (scene.getBackground() instanceof org.anddev.andengine.b.b.a.c) {
			lines.add(where + " background " + describe(((org.anddev.andengine.b.b.a.c) scene.getBackground()).getSprite()));
		}
		for (int l = 0; l < scene.getLayerCount(); l++) {
			for (int i = 0; i < scene.e(l).c(); i++) {
				final b_2 e = scene.e(l).a(i);
				if (!(e instanceof org.anddev.andengine.b.c.d) || ((org.anddev.andengine.b.c.d) e).getAlpha() > 0) {
					lines.add(where + " layer " + l + " " + describe(e));
				}
			}
		}
	}

	/** The first line of show() that holds every one of these words, or null. */
	String find(String... words) {
		for (String line : show()) {
			boolean all = true;
			for (String w : words) {
				all &= line.contains(w);
			}
			if (all) {
				return line;
			}
		}
		return null;
	}

	static String describe(b_2 e) {
		final StringBuilder s = new StringBuilder(e.getClass().getName().replaceAll(".*\\.", ""));
		if (e instanceof org.anddev.andengine.b.c.d) {
			final org.anddev.andengine.b.c.d shape = (org.anddev.andengine.b.c.d) e;
			s.append(String.format(" at %.0f,%.0f", shape.f_(), shape.k()));
		}
		if (e instanceof org.anddev.andengine.b.c.a_2) {
			final org.anddev.andengine.b.c.a_2 r = (org.anddev.andengine.b.c.a_2) e;
			s.append(String.format(" size %.0fx%.0f", r.e(), r.d()));
		}
		if (e instanceof org.anddev.andengine.b.d.d && ((org.anddev.andengine.b.d.d) e).t() != null) {
			s.append(" texture ").append(((org.anddev.andengine.b.d.d) e).t().getFileName());
		}
		if (e instanceof org.anddev.andengine.b.f.b) {
			s.append(" text \"").append(((org.anddev.andengine.b.f.b) e).getText().replace("\n", "\\n")).append('"');
		}
		return s.toString();
	}
}
