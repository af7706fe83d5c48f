/*
 * Runnable that keeps the listener and the entity given at construction; only the entity is used
 * when it runs.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.b;

class VaseBreakRemoveTask implements Runnable {
	final VaseBreakEndListener owner;
	private final b entity;
	
	VaseBreakRemoveTask(VaseBreakEndListener listener, b pEntity) {
		owner = listener;
		
		entity = pEntity;
	}
	
	/**
	 * Runs engine.c().e(1).b with the held entity; owner is only stored.
	 */
	@Override
	public void run()
	{
		// The cast is needed because the called method takes a b_2.
		GameActivity.engine.c().e(1).b((org.anddev.andengine.b.b_2) entity);
	}
}
