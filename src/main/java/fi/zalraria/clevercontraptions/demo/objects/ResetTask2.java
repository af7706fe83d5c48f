package fi.zalraria.clevercontraptions.demo.objects;

class ResetTask2 implements Runnable {
	final Vial owner;
	ResetTask2(final Vial owner) {
		this.owner = owner;
	}

	/**
	 * Only calls shatter() on the owning vial.
	 */
	@Override public void run() {
		owner.shatter();
	}
}
