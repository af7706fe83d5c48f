// Stand-in for the engine's ITouchController: with one set, the engine passes second-finger touches too.
package org.anddev.andengine.c.a;

/**
 * Declares no methods here, unlike the engine's ITouchController, which handles the surface's
 * motion events.
 */
public interface ITouchController {
}
