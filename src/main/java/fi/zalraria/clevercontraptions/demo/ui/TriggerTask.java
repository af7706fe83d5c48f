/*
 * Runnable queued by TriggerTouch through GameActivity.instance.a; when run it calls trigger on
 * the Triggerable captured at construction.
 */
package fi.zalraria.clevercontraptions.demo.ui;

import fi.zalraria.clevercontraptions.demo.objects.Triggerable;

class TriggerTask implements Runnable {

	final TriggerTouch owner;
	private final Triggerable triggerable;

	TriggerTask(TriggerTouch owner, Triggerable triggerable) {
		this.owner = owner;
		this.triggerable = triggerable;
	}

	@Override
	public void run() {
			triggerable.trigger();
	}

}
