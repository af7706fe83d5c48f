/*
 * When run, hides the owning EditHandles through its hide method.
 */
package fi.zalraria.clevercontraptions.demo.ui;

class TimeoutAction implements Runnable {

	final EditHandles owner;

	TimeoutAction(EditHandles owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.hide();
	}

}
