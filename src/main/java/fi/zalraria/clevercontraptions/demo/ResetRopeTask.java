/*
 * Wraps RopeBuilder.reset in a Runnable so the reset can be handed off as a task.
 */
package fi.zalraria.clevercontraptions.demo;

class ResetRopeTask implements Runnable {
	public void run() {
		RopeBuilder.reset();
	}
}
