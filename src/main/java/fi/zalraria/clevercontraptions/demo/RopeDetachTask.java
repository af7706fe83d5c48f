/*
 * Runnable that follows holder.owner.owner from the detach button through its RopeSprite, destroys
 * that object's getTool() result when it is non-null, then calls RopeSprite.clearAll().
 */
package fi.zalraria.clevercontraptions.demo;

class RopeDetachTask implements Runnable {
	final RopeDetachButton holder;
	RopeDetachTask(RopeDetachButton button) {
		holder = button;
	}
	/**
	 * Rope sprites are cleared even when there is no logic.
	 */
	@Override
	public void run() {
		//Clear the current logic, if any
		if(holder.owner.owner.getTool()!=null)
			holder.owner.owner.getTool().destroy();
		//Drop ropesprites
		RopeSprite.clearAll();
	}
}
