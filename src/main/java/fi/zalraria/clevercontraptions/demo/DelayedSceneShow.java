package fi.zalraria.clevercontraptions.demo;

class DelayedSceneShow implements Runnable
{
	final ToolTouchSprite owner;
	private final org.anddev.andengine.b.b.f scene;
	
	DelayedSceneShow(ToolTouchSprite owner, org.anddev.andengine.b.b.f scene) {
		this.owner = owner;
		this.scene = scene;
	}
	
	@Override
	public void run() {
		// Same as DelayedSceneHide, but passes true.
		owner.owner.applySound(scene, true);
	}
}
