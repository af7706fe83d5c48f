/*
 * Built by RocketExplosionEndListener.a from that listener and the entity; the b_2 cast and the
 * GameActivity.engine lookup both happen only when run is called.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.b;

/**
 * Runs engine.c().e(1).b with the held entity; owner is only stored.
 */
class RocketExplosionRemoveTask implements Runnable {
	final RocketExplosionEndListener owner;
	private final b entity;
	
	RocketExplosionRemoveTask(RocketExplosionEndListener puffCallback, b pEntity) {
		owner = puffCallback;
		entity = pEntity;
	}

	@Override
	public void run()
	{
		GameActivity.engine.c().e(1).b((org.anddev.andengine.b.b_2) entity);
	}
}
