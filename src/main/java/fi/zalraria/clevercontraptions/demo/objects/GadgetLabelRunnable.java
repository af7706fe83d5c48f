package fi.zalraria.clevercontraptions.demo.objects;

/**
 * Defers the gadget's label refresh until the runnable is executed.
 */
class GadgetLabelRunnable implements Runnable {
	final StoneWall gadget;
	GadgetLabelRunnable(StoneWall gadget) {
		this.gadget = gadget;
	}
	
	@Override
	public void run() {
		gadget.updateLabel();
	}
}
