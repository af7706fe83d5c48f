/*
 * Built by FireworksEndListener.a from that listener and the entity; run casts the entity to b_2
 * and looks up the engine's c() only when called, and callback is never read.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.b;

/**
 * Runnable that detaches the fireworks entity from the engine scene's e(1).
 */
class FireworksRemoveTask implements Runnable {
    final FireworksEndListener callback;
    private final b entity;

    FireworksRemoveTask(FireworksEndListener callback, b entity) {
        this.callback = callback;
        this.entity = entity;
    }

    @Override
    public void run() {
        GameActivity.engine.c().e(1).b((org.anddev.andengine.b.b_2) entity);
    }
}
