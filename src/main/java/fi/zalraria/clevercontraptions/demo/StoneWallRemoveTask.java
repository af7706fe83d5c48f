/*
 * Built by StoneWallEndListener.a; run casts the stored entity to b_2 and fetches
 * GameActivity.engine.c() only when called, while listener is never read.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.b;

/**
 * Runnable that detaches one entity from the engine scene's e(1).
 */
class StoneWallRemoveTask implements Runnable {
    final StoneWallEndListener listener;
    private final b entity;

    StoneWallRemoveTask(StoneWallEndListener listener, b entity) {
        this.listener = listener;
        this.entity = entity;
    }

    @Override
    public void run() {
        GameActivity.engine.c().e(1).b((org.anddev.andengine.b.b_2) entity);
    }
}
