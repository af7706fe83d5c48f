/*
 * Runnable made by ShipInBottleEndListener.a; run looks up GameActivity.engine.c().e(1) only when
 * called and passes the sprite without a cast.
 */
package fi.zalraria.clevercontraptions.demo;

import org.anddev.andengine.b.d.b;

class ShipInBottleRemoveTask implements Runnable {
	
	private final b sprite;
	/**
	 * Stored only; run never reads it.
	 */
	final ShipInBottleEndListener callback;

	ShipInBottleRemoveTask(ShipInBottleEndListener callback, b sprite) {
		this.callback = callback;
		this.sprite = sprite;
	}
	
	/**
	 * Passes the sprite to b on e(1), the same index Effects.spawnShipInBottleBreak used.
	 */
	@Override
	public void run() {
		
		GameActivity.engine.c().e(1).b(sprite);
	}

}
