/*
 * Waits 4000 ms on its own monitor in a separate thread, then calls onTimeout; an interrupt during
 * the wait skips the call.
 */
package fi.zalraria.clevercontraptions.demo.ui;

class HandlesTimeoutTask
		implements Runnable {
	final EditHandles	handles;

	HandlesTimeoutTask(EditHandles editHandles) {
		handles = editHandles;
	}

	@Override
	public void run() {
		try {
			synchronized (this) {
				wait(4000l);
			}
			handles.onTimeout();
		} catch (InterruptedException ignored) {
		}
	}
}
