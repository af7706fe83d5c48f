/*
 * Ties a sprite to one Cannon: the constructor forwards position, size and texture region to the
 * superclass and keeps the owner, whose updateWheel the overridden step calls each time.
 */
package fi.zalraria.clevercontraptions.demo.objects;

/* Keeps anchors in sync */
class CannonSprite extends org.anddev.andengine.b.d.c {
	final Cannon owner;

	CannonSprite(Cannon paramScene, float paramFloat1,
			float paramFloat2, float paramFloat3, float paramFloat4,
			org.anddev.andengine.opengl.a.b.b paramBuffer) {
		super(paramFloat1, paramFloat2, paramFloat3, paramFloat4 , paramBuffer );
		// Never null-checked, so a null owner fails at the first step.
		this.owner = paramScene;
	}

	/**
	 * The wheel is updated before the superclass step runs, on every call.
	 */
	@Override
	protected void a_() {
		owner.updateWheel();
		super.a_();
	}
}
