/*
 * Runnable made by GlassShatterEndListener; run passes the stored b to b on
 * GameActivity.engine.c().e(1), looked up only when run is called, while owner is never read.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.b;

class GlassShatterRemoveTask implements Runnable {
    GlassShatterRemoveTask(GlassShatterEndListener owner, b scene)
    {
        this.owner = owner;
        this.scene = scene;
    }
    final GlassShatterEndListener owner;
    private final b scene;

    @Override
    public void run() {
        // The scene is cast only when run, so a wrong scene type fails here, not at construction.
        GameActivity.engine.c().e(1).b((org.anddev.andengine.b.b_2) scene);
    }
}
