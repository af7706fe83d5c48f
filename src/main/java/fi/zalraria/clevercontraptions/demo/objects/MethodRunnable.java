package fi.zalraria.clevercontraptions.demo.objects;

/**
 * Adapts DamageableShip.shatter() to Runnable for the same owner on every run.
 */
class MethodRunnable implements Runnable {
	final DamageableShip owner;

	MethodRunnable(DamageableShip pOwner) {
		this.owner = pOwner;
	}

	@Override
	public void run() {
		owner.shatter();
	}
}
