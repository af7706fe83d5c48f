/*
 * Runnable that, when run, calls applySound on its owner's owner with the scene captured at
 * construction and false.
 */
package fi.zalraria.clevercontraptions.demo;

class UnmuteTask implements Runnable
{
	final SoundOffButton owner;
	private final org.anddev.andengine.b.b.f scene;
	
	UnmuteTask(SoundOffButton owner,
			org.anddev.andengine.b.b.f scene) {
		this.owner = owner;
		this.scene = scene;
	}
	
	@Override
	public void run() {
		// Same as MuteTask, but passes false.
		owner.owner.applySound(scene, false);
	}
}
