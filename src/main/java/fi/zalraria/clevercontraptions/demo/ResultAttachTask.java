package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.b;

/**
 * Runnable that attaches a result entity to the engine scene's e(1).
 */
class ResultAttachTask implements Runnable {
    final ResultCallback callback;
    private final b entity;

    ResultAttachTask(ResultCallback callback, b entity) {
        this.callback = callback;
        this.entity = entity;
    }

    @Override
    public void run() {
        GameActivity.engine.c().e(1).b((org.anddev.andengine.b.b_2) entity);
    }
}
