/*
 * Runnable that removes all rope sprites through RopeSprite.clearAll and then calls
 * setEditing(true) on the EditHandles instance, in that order.
 */
package fi.zalraria.clevercontraptions.demo;

import fi.zalraria.clevercontraptions.demo.ui.EditHandles;

class RopeClearEditTask implements Runnable {
    final GameActivity activity;

    RopeClearEditTask(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RopeSprite.clearAll();
        EditHandles.getInstance().setEditing(true);
    }
}
