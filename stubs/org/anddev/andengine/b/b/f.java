// Stand-in for the engine's Scene (layered): layers, touch areas, update handlers, background; no rendering.
package org.anddev.andengine.b.b;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.b.e.Layer;

public class f extends org.anddev.andengine.b.a_2 {
	private final Layer[] layers;
	private final List<a_2> areas = new CopyOnWriteArrayList<a_2>();
	private final List<org.anddev.andengine.f.c.a_2> handlers = new CopyOnWriteArrayList<org.anddev.andengine.f.c.a_2>();
	private final List<Runnable> runnables = new CopyOnWriteArrayList<Runnable>();
	/**
	 * Starts as null, so getBackground gives null until one is set. AndEngine's Scene starts with
	 * a black ColorBackground.
	 */
	private org.anddev.andengine.b.b.a.IBackground background;
	private boolean backgroundEnabled = true;
	private d listener;

	public f(int layerCount) {
		layers = new Layer[layerCount];
		for (int i = 0; i < layerCount; i++) {
			layers[i] = new Layer();
		}
	}

	public int getLayerCount() {
		return layers.length;
	}

	public org.anddev.andengine.b.e.e e(int index) {
		return layers[index];
	}

	public org.anddev.andengine.b.e.e i() {
		return layers[layers.length - 1];
	}

	public void a(a_2 area) {
		areas.add(area);
	}

	public void b(a_2 area) {
		areas.remove(area);
	}

	public void a(org.anddev.andengine.b.c.c shape) {
		a((a_2) shape);
	}

	public void b(org.anddev.andengine.b.c.c shape) {
		b((a_2) shape);
	}

	public void k() {
		areas.clear();
	}

	public List<a_2> getTouchAreas() {
		return areas;
	}

	public void a(org.anddev.andengine.b.b.a.IBackground background) {
		this.background = background;
	}

	public org.anddev.andengine.b.b.a.IBackground getBackground() {
		return background;
	}

	/** setBackgroundEnabled: the meaning the code's calls fit best (no effect without drawing). */
	public void c(boolean enabled) {
		backgroundEnabled = enabled;
	}

	public void a(d listener) {
		this.listener = listener;
	}

	public void a(org.anddev.andengine.f.c.a_2 handler) {
		handlers.add(handler);
	}

	public void b(org.anddev.andengine.f.c.a_2 handler) {
		handlers.remove(handler);
	}

	public void j() {
		handlers.clear();
	}

	public void a(Runnable runnable) {
		runnables.add(runnable);
	}

	/** Meaning unknown from the code; touch areas are already tried topmost first. */
	public void l() {
	}

	@Override
	protected void b(float secs) {
		org.anddev.andengine.f.b_2.runAll(runnables);
		for (org.anddev.andengine.f.c.a_2 h : handlers) {
			h.a(secs);
		}
		if (background != null) {
			background.a(secs);
		}
		for (Layer layer : layers) {
			layer.a(secs);
		}
	}

	@Override
	protected void a_(GL10 gl, org.anddev.andengine.f.b.a_2 camera) {
	}

	/**
	 * Offers the event (scene coordinates) to the touch areas containing it, topmost first (by
	 * layer and place in it; areas on no layer last), in their local coordinates, and then to the
	 * scene's touch listener.
	 */
	public boolean onSceneTouchEvent(org.anddev.andengine.c.a.a_2 event) {
		final float x = event.b();
		final float y = event.c();
		final List<a_2> all = new ArrayList<a_2>(areas);
		for (Layer layer : layers) {
			all.addAll(layer.getTouchAreas());
		}
		final List<a_2> order = new ArrayList<a_2>();
		for (int l = layers.length - 1; l >= 0; l--) {
			final Object[] entities = layers[l].getEntities().toArray();
			for (int i = entities.length - 1; i >= 0; i--) {
				if (all.contains(entities[i]) && !order.contains(entities[i])) {
					order.add((a_2) entities[i]);
				}
			}
		}
		for (int i = all.size() - 1; i >= 0; i--) {
			if (!order.contains(all.get(i))) {
				order.add(all.get(i));
			}
		}
		for (a_2 area : order) {
			if (area.a(x, y)) {
				final float[] local = area.b(x, y);
				if (local == null ? area.a(event, x, y) : area.a(event, local[0], local[1])) {
					return true;
				}
			}
		}
		return listener != null && listener.a(this, event);
	}
}
