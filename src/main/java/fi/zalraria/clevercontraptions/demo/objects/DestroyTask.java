package fi.zalraria.clevercontraptions.demo.objects;

/**
 * Defers the gadget's label refresh until the runnable is executed.
 */
class DestroyTask implements Runnable {
	final StoneWall gadget;
	DestroyTask(StoneWall gadget) {
		this.gadget = gadget;
	}
	
	@Override
	public void run() {
		gadget.crumble();
	}
}
