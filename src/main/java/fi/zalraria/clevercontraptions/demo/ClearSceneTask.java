package fi.zalraria.clevercontraptions.demo;

class ClearSceneTask implements Runnable {
	final OwnerButton holder;
	ClearSceneTask(OwnerButton clearButton) {
		holder = clearButton;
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
