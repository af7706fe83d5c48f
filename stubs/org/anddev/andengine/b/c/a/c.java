// Stand-in for the engine's IShapeModifierListener: told when a modifier has finished on its item.
package org.anddev.andengine.b.c.a;

public interface c<T> {
	void a(org.anddev.andengine.d.a.b modifier, T item);
}
