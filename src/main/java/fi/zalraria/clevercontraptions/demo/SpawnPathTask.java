/*
 * Runnable that places the given LevelObject at the current touch position, shifted 128 to the
 * left. It builds the item with ItemFactory.createItem using the flags true and false, and calls
 * j() on activity.a_3.c(). Then it makes the new item the EditHandles target with editing off.
 */
package fi.zalraria.clevercontraptions.demo;

import com.badlogic.gdx.math.Vector2;

import fi.zalraria.clevercontraptions.demo.objects.ConnectedItem;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;
import fi.zalraria.clevercontraptions.demo.ui.EditHandles;

class SpawnPathTask implements Runnable {

    final GameActivity activity;
    private final LevelObject levelObject;

    SpawnPathTask(GameActivity gameActivity, LevelObject value) {
        activity = gameActivity;
        levelObject = value;
    }

    @Override
    public void run() {
        Vector2 position = activity.getTouchPosition();
        // Only x is shifted. A touch at (400, 300) gives the position (272, 300).
        levelObject.setPosX(position.x-128);
        levelObject.setPosY(position.y);

        ConnectedItem item = ItemFactory.createItem(levelObject, true, false);

        activity.a_3.c().j();

        EditHandles.getInstance().setTarget(item);
        EditHandles.getInstance().setEditing(false);
    }
}
