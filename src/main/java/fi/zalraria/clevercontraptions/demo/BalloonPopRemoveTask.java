/*
 * Created by BalloonPopEndListener.a, it stores that listener and the entity; run passes the
 * entity to b on GameActivity.engine.c().e(1), which is looked up only at run time.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.b;

/**
 * Defers the layer call on entity until run is invoked.
 */
class BalloonPopRemoveTask implements Runnable {

	final BalloonPopEndListener owner;
	private final b entity;

	BalloonPopRemoveTask(BalloonPopEndListener listener, b entity) {
		this.owner = listener;
		this.entity = entity;
	}
	@Override
	public void run() {
		GameActivity.engine.c().e(1).b(entity);
	}
}
