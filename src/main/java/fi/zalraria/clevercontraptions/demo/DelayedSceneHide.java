package fi.zalraria.clevercontraptions.demo;

class DelayedSceneHide implements Runnable
{
	final ActionTouchSprite owner;
	private final org.anddev.andengine.b.b.f scene;
	
	DelayedSceneHide(ActionTouchSprite owner,
			org.anddev.andengine.b.b.f scene) {
		this.owner = owner;
		this.scene = scene;
	}
	
	@Override
	public void run() {
		// Same as DelayedSceneShow, but passes false.
		owner.owner.applySound(scene, false);
	}
}
