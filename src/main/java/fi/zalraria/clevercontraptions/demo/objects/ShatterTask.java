/*
 * Lets a Vial's shatter() be queued as a Runnable; the vial is fixed when the task is built.
 */
package fi.zalraria.clevercontraptions.demo.objects;

class ShatterTask implements Runnable {
	final Vial owner;
	ShatterTask(final Vial owner) {
		this.owner = owner;
	}

	/**
	 * Only calls shatter() on the owning vial.
	 */
	@Override public void run() {
		owner.shatter();
	}
}
