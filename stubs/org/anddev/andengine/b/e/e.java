// Stand-in for the engine's ILayer: an ordered entity list with its own touch areas.
package org.anddev.andengine.b.e;

import org.anddev.andengine.b.b_2;

public interface e extends b_2 {
	void a(b_2 entity);

	void b(b_2 entity);

	/** Shapes are entities and touch areas both: for them a(shape) adds the entity. */
	void a(org.anddev.andengine.b.c.c shape);

	void b(org.anddev.andengine.b.c.c shape);

	b_2 a(int index);

	void b(int index);

	int c();

	/** Sorts the entities by z-index (stable). */
	void d();

	void a(org.anddev.andengine.b.b.a_2 area);

	void b(org.anddev.andengine.b.b.a_2 area);
}
