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
        activity.a_3.c().b(activity.ignitionUpdater);
        activity.a_3.c().b(activity.levelStatus);
        activity.a_3.c().b(activity.physicsWorld);
        activity.resetScene();

        // The reload happens only in state 3: static bodies, then dynamic bodies, then the layer
        // call, then levelStatus.
        if (activity.state == 3)
        {
            activity.loadStaticBodies();

            activity.loadDynamicBodies();

            activity.a_3.c().e(1).d();

            activity.levelStatus.reset();
            Inventory.getInstance().setToggleMode(false);
        }
    }
}
