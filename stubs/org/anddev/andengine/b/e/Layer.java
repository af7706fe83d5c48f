// Stand-in for the engine's layer (the Scene's ILayer implementation): updates its entities in order; no rendering.
package org.anddev.andengine.b.e;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.b.b_2;

public class Layer extends org.anddev.andengine.b.a_2 implements e {
	private final List<b_2> entities = new CopyOnWriteArrayList<b_2>();
	private final List<org.anddev.andengine.b.b.a_2> areas = new CopyOnWriteArrayList<org.anddev.andengine.b.b.a_2>();

	public List<b_2> getEntities() {
		return entities;
	}

	public List<org.anddev.andengine.b.b.a_2> getTouchAreas() {
		return areas;
	}

	@Override
	public void a(b_2 entity) {
		entities.add(entity);
	}

	@Override
	public void b(b_2 entity) {
		entities.remove(entity);
	}

	@Override
	public void a(org.anddev.andengine.b.c.c shape) {
		a((b_2) shape);
	}

	@Override
	public void b(org.anddev.andengine.b.c.c shape) {
		b((b_2) shape);
	}

	@Override
	public b_2 a(int index) {
		return entities.get(index);
	}

	@Override
	public void b(int index) {
		entities.remove(index);
	}

	@Override
	public int c() {
		return entities.size();
	}

	@Override
	public void d() {
		entities.sort(new Comparator<b_2>() {
			@Override
			public int compare(b_2 x, b_2 y) {
				return Integer.compare(x.a(), y.a());
			}
		});
	}

	@Override
	public void a(org.anddev.andengine.b.b.a_2 area) {
		areas.add(area);
	}

	@Override
	public void b(org.anddev.andengine.b.b.a_2 area) {
		areas.remove(area);
	}

	@Override
	protected void b(float secs) {
		for (b_2 entity : entities) {
			entity.a(secs);
		}
	}

	@Override
	protected void a_(GL10 gl, org.anddev.andengine.f.b.a_2 camera) {
	}
}
