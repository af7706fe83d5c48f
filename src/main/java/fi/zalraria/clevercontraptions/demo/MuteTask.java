/*
 * Runnable posted by SoundOnButton; run reaches through that button's GameSceneInitializer owner
 * to call applySound with the stored scene and true.
 */
package fi.zalraria.clevercontraptions.demo;

class MuteTask implements Runnable
{
	final SoundOnButton owner;
	private final org.anddev.andengine.b.b.f scene;
	
	MuteTask(SoundOnButton owner, org.anddev.andengine.b.b.f scene) {
		this.owner = owner;
		this.scene = scene;
	}
	
	@Override
	public void run() {
		// Same as UnmuteTask, but passes true.
		owner.owner.applySound(scene, true);
	}
}
