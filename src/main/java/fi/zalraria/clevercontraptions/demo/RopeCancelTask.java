/*
 * Runnable built by RopeCancelButton; run takes no input from that button and calls the static
 * RopeBuilder.reset().
 */
package fi.zalraria.clevercontraptions.demo;

class RopeCancelTask implements Runnable {
	final RopeCancelButton owner;
	
	RopeCancelTask(RopeCancelButton button) {
		owner = button;
	}
	
	/**
	 * Resets RopeBuilder when run; the RopeCancelButton owner is only stored.
	 */
	@Override
	public void run()
	{
		RopeBuilder.reset();
	}
}
