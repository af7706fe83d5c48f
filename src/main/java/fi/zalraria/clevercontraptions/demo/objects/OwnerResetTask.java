package fi.zalraria.clevercontraptions.demo.objects;

class OwnerResetTask implements Runnable {
	final Grenade owner;
	OwnerResetTask(final Grenade owner) {
		this.owner = owner;
	}

	/**
	 * Does nothing but call explode() on the owning grenade.
	 */
	@Override public void run() {
		owner.explode();
	}
}
