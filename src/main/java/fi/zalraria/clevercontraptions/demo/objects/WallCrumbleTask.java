/*
 * Defers the wall's crumble: the task keeps its BreakableWall and calls crumble on it only from
 * run.
 */
package fi.zalraria.clevercontraptions.demo.objects;

class WallCrumbleTask implements Runnable {
	final BreakableWall owner;

	WallCrumbleTask(BreakableWall owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// As a Runnable, crumble runs when the task is executed, not when queued.
		owner.crumble();
	}
}
