/*
 * Runnable that clears all rope sprites through RopeSprite.clearAll, without touching the edit
 * handles.
 */
package fi.zalraria.clevercontraptions.demo;

class RopeClearTask implements Runnable {
    final GameActivity activity;

    RopeClearTask(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RopeSprite.clearAll();
    }
}
