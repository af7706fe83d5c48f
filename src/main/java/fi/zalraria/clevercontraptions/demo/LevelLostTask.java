package fi.zalraria.clevercontraptions.demo;

/**
 * Runnable that reports the lost level to the running activity.
 */
class LevelLostTask implements Runnable {
    final LevelStatusManager levelStatusManager;

    LevelLostTask(LevelStatusManager levelStatusManager) {
        this.levelStatusManager = levelStatusManager;
    }

    @Override
    public void run() {
        GameActivity.instance.onLevelLost();
    }
}
