package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.b;

/**
 * Defers the layer call on entity until run is invoked.
 */
class BalloonPopRemoveTask implements Runnable {

	final ShowOptionsCallback owner;
	private final b entity;

	BalloonPopRemoveTask(ShowOptionsCallback showOptionsCallback, b entity) {
		this.owner = showOptionsCallback;
		this.entity = entity;
	}
	@Override
	public void run() {
		GameActivity.engine.c().e(1).b(entity);
	}
}
