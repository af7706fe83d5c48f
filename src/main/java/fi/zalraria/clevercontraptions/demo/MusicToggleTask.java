package fi.zalraria.clevercontraptions.demo;

import fi.zalraria.clevercontraptions.demo.ui.EditHandles;

/**
 * Turns editing mode on
 */
class MusicToggleTask implements Runnable {

    final GameActivity activity;

    MusicToggleTask(GameActivity gameActivity) {
        activity = gameActivity;
    }

    /**
     * This only ever enables editing; nothing here turns it off.
     */
    @Override
    public void run() {
        EditHandles.getInstance().setEditing(true);
    }
}
