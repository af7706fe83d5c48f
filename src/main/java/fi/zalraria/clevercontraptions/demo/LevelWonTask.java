/*
 * run calls GameActivity.instance.onLevelWon(); the LevelStatusManager given to the constructor is
 * only stored, never read.
 */
package fi.zalraria.clevercontraptions.demo;

/**
 * Runnable that reports the won level to the running activity.
 */
class LevelWonTask implements Runnable {
    final LevelStatusManager levelStatusManager;

    LevelWonTask(LevelStatusManager levelStatusManager) {
        this.levelStatusManager = levelStatusManager;
    }

    @Override
    public void run() {
        GameActivity.instance.onLevelWon();
    }
}
