// Stand-in for the engine's Engine: an update thread and touch dispatch; nothing is drawn.
package org.anddev.andengine.f;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each tick runs the queued Runnables, the update handlers, the scene and the camera's HUD.
 * For a start without the platform's own loop: onTick(secs) runs one tick at once; start() and
 * stop() start and end the update thread (a tick every 1/60 s with the real elapsed time), and
 * with manual set start() makes no thread. Touches come in through onTick's lock by onTouch(view,
 * event), which the activity sets on its render view.
 */
public class b_2 implements View.OnTouchListener {
	public static boolean manual;

	private final org.anddev.andengine.f.b.a_2 camera;
	private final org.anddev.andengine.opengl.a.TextureManager textures = new org.anddev.andengine.opengl.a.TextureManager();
	private final org.anddev.andengine.opengl.d.FontManager fonts = new org.anddev.andengine.opengl.d.FontManager();
	private final org.anddev.andengine.e.a.a sounds = new org.anddev.andengine.e.a.a();
	private final List<Runnable> runnables = new CopyOnWriteArrayList<Runnable>();
	private final List<org.anddev.andengine.f.c.a_2> handlers = new CopyOnWriteArrayList<org.anddev.andengine.f.c.a_2>();
	private volatile org.anddev.andengine.b.b.f scene;
	private org.anddev.andengine.c.a.ITouchController touchController;
	private volatile Thread thread;

	public b_2(org.anddev.andengine.f.a.d options) {
		camera = options.getCamera();
	}

	public org.anddev.andengine.f.b.a_2 getCamera() {
		return camera;
	}

	public org.anddev.andengine.b.b.f c() {
		return scene;
	}

	public void a(org.anddev.andengine.b.b.f scene) {
		this.scene = scene;
	}

	public void a(Runnable runnable) {
		runnables.add(runnable);
	}

	public void a(org.anddev.andengine.f.c.a_2 handler) {
		handlers.add(handler);
	}

	public void j() {
		handlers.clear();
	}

	public void a(org.anddev.andengine.c.a.ITouchController controller) {
		touchController = controller;
	}

	/**
	 * Returns a manager even when the options asked for no sound; the engine's getSoundManager
	 * then throws IllegalStateException.
	 */
	public org.anddev.andengine.e.a.a f() {
		return sounds;
	}

	public org.anddev.andengine.opengl.a.TextureManager h() {
		return textures;
	}

	public org.anddev.andengine.opengl.d.FontManager i() {
		return fonts;
	}

	/** Runs each queued Runnable once, in order; ones queued meanwhile wait for the next call. */
	public static void runAll(List<Runnable> queue) {
		for (Runnable r : queue) {
			queue.remove(r);
			r.run();
		}
	}

	public synchronized void onTick(float secs) {
		runAll(runnables);
		for (org.anddev.andengine.f.c.a_2 h : handlers) {
			h.a(secs);
		}
		final org.anddev.andengine.b.b.f s = scene;
		if (s != null) {
			s.a(secs);
		}
		final org.anddev.andengine.f.b.a.a hud = camera.getHUD();
		if (hud != null) {
			hud.a(secs);
		}
	}

	public void start() {
		if (thread != null || manual) {
			return;
		}
		thread = new Thread("UpdateThread") {
			@Override
			public void run() {
				long last = System.nanoTime();
				while (thread == this) {
					try {
						Thread.sleep(16);
					} catch (InterruptedException e) {
						return;
					}
					final long now = System.nanoTime();
					onTick((now - last) / 1e9f);
					last = now;
				}
			}
		};
		thread.setDaemon(true);
		thread.start();
	}

	public void stop() {
		thread = null;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
			if (touchController == null) {
				return true;
			}
			action = action == MotionEvent.ACTION_POINTER_DOWN ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP;
		}
		final int i = event.getActionIndex();
		synchronized (this) {
			final float[] c = camera.toCameraCoordinates(event.getX(i), event.getY(i), view.getWidth(), view.getHeight());
			final float[] s = camera.toSceneCoordinates(c[0], c[1]);
			final org.anddev.andengine.f.b.a.a hud = camera.getHUD();
			if (hud != null && hud.onSceneTouchEvent(new org.anddev.andengine.c.a.a_2(action, c[0], c[1], c[0], c[1], event))) {
				return true;
			}
			if (scene != null) {
				scene.onSceneTouchEvent(new org.anddev.andengine.c.a.a_2(action, s[0], s[1], c[0], c[1], event));
			}
		}
		return true;
	}
}
