/*
 * Runnable made by BrickWallEndListener.a; it keeps both arguments, and run looks up
 * GameActivity.engine.c().e(1) only when called, so the engine's c() at run time decides where b
 * is applied.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.b;

class BrickWallRemoveTask implements Runnable {
	
	private final b sprite;
	/**
	 * Stored only; run never reads it.
	 */
	final BrickWallEndListener callback;

	BrickWallRemoveTask(BrickWallEndListener callback, b sprite) {
		this.callback = callback;
		this.sprite = sprite;
	}
	
	/**
	 * Passes the sprite to b on e(1), the same index Effects.spawnBrickWallBreak used.
	 */
	@Override
	public void run() {
		
		GameActivity.engine.c().e(1).b(sprite);
	}

}
