/*
 * run calls EditHandles.getInstance().setEditing(true); the GameActivity given to the constructor
 * is stored in activity but never read.
 */
package fi.zalraria.clevercontraptions.demo;

import fi.zalraria.clevercontraptions.demo.ui.EditHandles;

/**
 * Turns editing mode on
 */
class EditingOnTask implements Runnable {

    final GameActivity activity;

    EditingOnTask(GameActivity gameActivity) {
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
