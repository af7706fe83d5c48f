/*
 * Runnable that shatters its vase; BreakableVase passes it to physicsWorld b.
 */
package fi.zalraria.clevercontraptions.demo.objects;

class BreakTask implements Runnable{
	final BreakableVase owner;
	BreakTask(BreakableVase v){
		owner = v;
	}
	
	
	@Override
	public void run() {
		owner.shatter();
	}
	
}
