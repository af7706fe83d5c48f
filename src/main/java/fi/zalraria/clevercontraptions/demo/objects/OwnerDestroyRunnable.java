/*
 * Wraps a TimedPulse so that running it destroys the pulse's current owner.
 */
package fi.zalraria.clevercontraptions.demo.objects;

class OwnerDestroyRunnable implements Runnable {
	final TimedPulse pulse;
	OwnerDestroyRunnable(TimedPulse timedPulse) {
		pulse = timedPulse;
	}
	@Override
	public void run() {
		pulse.owner.destroy();
	}
}
