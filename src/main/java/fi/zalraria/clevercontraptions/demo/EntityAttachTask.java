package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.b;

/**
 * Runnable that attaches one entity to the engine scene's e(1).
 */
class EntityAttachTask implements Runnable {
    final SceneCompletionListener listener;
    private final b entity;

    EntityAttachTask(SceneCompletionListener listener, b entity) {
        this.listener = listener;
        this.entity = entity;
    }

    @Override
    public void run() {
        GameActivity.engine.c().e(1).b((org.anddev.andengine.b.b_2) entity);
    }
}
