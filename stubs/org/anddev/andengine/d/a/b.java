// Stand-in for the engine's IModifier: runs on an item each update until it is finished.
package org.anddev.andengine.d.a;

public interface b {
	/** Advances by secs on item; true once finished. */
	boolean step(float secs, Object item);
}
