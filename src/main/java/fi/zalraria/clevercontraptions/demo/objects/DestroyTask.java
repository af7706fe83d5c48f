/*
 * Holds one StoneWall fixed at construction; every execution of run calls crumble on it.
 */
package fi.zalraria.clevercontraptions.demo.objects;

/**
 * Defers the stone wall's crumbling until the runnable is executed.
 */
class DestroyTask implements Runnable {
	final StoneWall wall;
	DestroyTask(StoneWall wall) {
		this.wall = wall;
	}
	
	@Override
	public void run() {
		wall.crumble();
	}
}
