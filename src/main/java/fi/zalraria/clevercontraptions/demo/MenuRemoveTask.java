/*
 * Takes down the level menu through the given Inventory in one pass: clears clearConfirmShown,
 * passes the title, arrows, ok button and all sceneItems to inventory.e(2).b, the arrows also to
 * inventory.b, and backItems to the engine scene's e(1).b, and last sets built to false.
 */
package fi.zalraria.clevercontraptions.demo;

import java.util.ArrayList;

import fi.zalraria.clevercontraptions.demo.ui.Inventory;

import org.anddev.andengine.b.c.d;

/**
 * Runnable that undoes what showClearConfirm attached and also clears the ok button, the scene
 * items and the back items.
 */
class MenuRemoveTask implements Runnable {
    private final Inventory inventory;

    MenuRemoveTask(Inventory inventory) {
        this.inventory = inventory;
    }

    @Override
    public void run() {
        // Clearing this first means the next ClearButton tap calls showClearConfirm
        // instead of hideClearConfirm.
        LevelMenu.clearConfirmShown = false;

        inventory.e(2).b((org.anddev.andengine.b.b_2) LevelMenu.titleSprite);
        inventory.e(2).b((org.anddev.andengine.b.b_2) LevelMenu.rightSprite);
        inventory.e(2).b((org.anddev.andengine.b.b_2) LevelMenu.leftSprite);

        inventory.b((org.anddev.andengine.b.b.a_2) LevelMenu.rightSprite);
        inventory.b((org.anddev.andengine.b.b.a_2) LevelMenu.leftSprite);


        inventory.e(2).b((org.anddev.andengine.b.b_2) LevelMenu.okButton);


        // Each sceneItems and backItems element is cast to d, so an element of another type throws
        // ClassCastException partway through, after earlier items were handed off and before built
        // is reset.
        for (d item : (ArrayList<d>) LevelMenu.sceneItems) {
            inventory.e(2).b((org.anddev.andengine.b.b_2) item);
        }

        // Back items go through the engine's current scene, not through the inventory.
        org.anddev.andengine.b.b.f scene = GameActivity.engine.c();
        for (d item : (ArrayList<d>) LevelMenu.backItems) {
            scene.e(1).b((org.anddev.andengine.b.b_2) item);
        }

        // Marks the menu as not built after its entities have been handed off.
        LevelMenu.built = false;
    }
}
