/*
 * Performs the first five calls of MenuRemoveTask and stops there: the ok button, scene items and
 * back items stay, and unlike MenuRemoveTask it leaves LevelMenu.clearConfirmShown and
 * LevelMenu.built unchanged.
 */
package fi.zalraria.clevercontraptions.demo;

import fi.zalraria.clevercontraptions.demo.ui.Inventory;

/**
 * Runnable that passes the title and arrow sprites to the inventory singleton, the same calls as
 * the first half of MenuRemoveTask.
 */
class ClearConfirmHideTask implements Runnable {
    @Override
    public void run() {
        Inventory inventory = Inventory.getInstance();

        inventory.e(2).b((org.anddev.andengine.b.b_2) LevelMenu.titleSprite);
        inventory.e(2).b((org.anddev.andengine.b.b_2) LevelMenu.rightSprite);
        inventory.e(2).b((org.anddev.andengine.b.b_2) LevelMenu.leftSprite);

        inventory.b((org.anddev.andengine.b.b.a_2) LevelMenu.rightSprite);
        inventory.b((org.anddev.andengine.b.b.a_2) LevelMenu.leftSprite);
    }
}
