/*
 * The ship is captured once in the final owner field and does not change after construction.
 */
package fi.zalraria.clevercontraptions.demo.objects;

/**
 * Adapts DamageableShip.shatter() to Runnable for the same owner on every run.
 */
class ShipShatterTask implements Runnable {
	final DamageableShip owner;

	ShipShatterTask(DamageableShip pOwner) {
		this.owner = pOwner;
	}

	@Override
	public void run() {
		owner.shatter();
	}
}
