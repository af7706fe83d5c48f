/*
 * The constructor forwards position, size and region unchanged to the superclass and stores the
 * grenade. The grenade must not be null, because the step override calls it every time.
 */
package fi.zalraria.clevercontraptions.demo.objects;

/**
 * Sprite that lets its grenade refresh the anchor whenever the sprite runs a_().
 */
class GrenadeSprite extends org.anddev.andengine.b.d.c {
	final Grenade owner;
	GrenadeSprite(final Grenade owner, final float pX, final float pY, final float pWidth, final float pHeight, final org.anddev.andengine.opengl.a.b.b pRegion) {
		super(pX, pY, pWidth, pHeight, pRegion);
		this.owner = owner;
	}

	@Override
	protected void a_() {
		// The anchor is updated before the base step, not after it.
		owner.updateAnchor();
		super.a_();
	}
}
