/*
 * Sprite of type c bound to one Candle, so that candle's handle point and indicator position are
 * refreshed each time this sprite runs its a_() step.
 */
package fi.zalraria.clevercontraptions.demo.objects;

class CandleSprite extends org.anddev.andengine.b.d.c {
	final Candle owner;
	CandleSprite(final Candle owner, final float pX, final float pY, final float pWidth, final float pHeight, final org.anddev.andengine.opengl.a.b.b pRegion) {
		super(pX, pY, pWidth, pHeight, pRegion);
		this.owner = owner;
	}

	/**
	 * Recomputes the switch handle and indicator before the base a_() step runs.
	 */
	@Override protected void a_() {
		owner.updateHandle();
		super.a_();
	}
}
