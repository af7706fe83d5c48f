/*
 * Sprite that keeps a back reference to its Torch, fixed at construction, so the overridden a_()
 * can call into the torch before the base behaviour.
 */
package fi.zalraria.clevercontraptions.demo.objects;

class TorchSprite extends org.anddev.andengine.b.d.e {
	final Torch owner;
	TorchSprite(final Torch owner, final float pX, final float pY, final float pWidth, final float pHeight, final org.anddev.andengine.opengl.a.b.d pTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
		this.owner = owner;
	}

	/**
	 * The torch sprite position is updated before the base a_() step runs.
	 */
	@Override protected void a_() {
		owner.updateSpritePosition();
		super.a_();
	}
}
