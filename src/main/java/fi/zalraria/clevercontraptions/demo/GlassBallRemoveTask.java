/*
 * Runnable built by GlassBallEndListener.a from that listener and the entity; the b_2 cast and the
 * GameActivity.engine lookup both happen only inside run.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.b;

class GlassBallRemoveTask implements Runnable {
	final GlassBallEndListener owner;
	private final b entity;

	GlassBallRemoveTask(GlassBallEndListener dustCallback, b pEntity) {
		owner = dustCallback;

		entity = pEntity;
	}

	/**
	 * Runs engine.c().e(1).b with the held entity; owner is only stored.
	 */
	@Override
	public void run()
	{
		GameActivity.engine.c().e(1).b((org.anddev.andengine.b.b_2) entity);
	}
}
