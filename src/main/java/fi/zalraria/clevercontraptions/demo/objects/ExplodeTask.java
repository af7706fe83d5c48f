/*
 * Holds one Grenade fixed at construction, so its explode can be run later by whoever executes
 * this task.
 */
package fi.zalraria.clevercontraptions.demo.objects;

class ExplodeTask implements Runnable {
	final Grenade owner;
	ExplodeTask(final Grenade owner) {
		this.owner = owner;
	}

	/**
	 * Does nothing but call explode() on the owning grenade.
	 */
	@Override public void run() {
		owner.explode();
	}
}
