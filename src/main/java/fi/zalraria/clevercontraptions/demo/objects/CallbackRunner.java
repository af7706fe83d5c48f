package fi.zalraria.clevercontraptions.demo.objects;

/**
 * Adapts GlassBall.onDestroy() to Runnable; every run() calls it on the same onAutoRaise.
 */
class CallbackRunner implements Runnable {

	final GlassBall onAutoRaise;

	CallbackRunner(GlassBall pOnAutoRaise) {
		this.onAutoRaise = pOnAutoRaise;
	}

	@Override
	public void run() {
		this.onAutoRaise.onDestroy();
	}
}
