package fi.zalraria.clevercontraptions.demo;

import fi.zalraria.clevercontraptions.demo.ui.Inventory;

class LevelResetTask implements Runnable {

    final GameActivity activity;

    LevelResetTask(GameActivity gameActivity) {
        activity = gameActivity;
    }

    @Override
    public void run() {
        // These three layer calls and resetScene run for every state.
        activity.gameEngine.c().b(activity.menuLayer);
        activity.gameEngine.c().b(activity.hudLayer);
        activity.gameEngine.c().b(activity.infoLayer);
        activity.resetScene();

        // The reload happens only in state 3: static bodies, then dynamic bodies, then the layer
        // call, then hudLayer.
        if (activity.state == 3)
        {
            activity.loadStaticBodies();

            activity.loadDynamicBodies();

            activity.gameEngine.c().e(1).d();

            activity.hudLayer.a();
            Inventory.getInstance().setToggleMode(false);
        }
    }
}
