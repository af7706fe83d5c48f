package fi.zalraria.clevercontraptions.demo.objects;

/**
 * Adapts AutoRaiser.autoRaise() to Runnable; every run() calls it on the same onAutoRaise.
 */
class CallbackRunner implements Runnable {

	final AutoRaiser onAutoRaise;

	CallbackRunner(AutoRaiser pOnAutoRaise) {
		this.onAutoRaise = pOnAutoRaise;
	}

	@Override
	public void run() {
		this.onAutoRaise.autoRaise();
	}
}
