/*
 * Objects with a manual trigger; TriggerTouch queues trigger through a TriggerTask, and
 * ShowCompleteCallback shows the right handle for them.
 */
package fi.zalraria.clevercontraptions.demo.objects;

public interface Triggerable {
	public void trigger();
}
