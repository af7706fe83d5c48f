/*
 * Binds a sprite to one Fireworks. The constructor forwards position, size and region to the
 * superclass, and the step override keeps the fuse and rear sprites placed each time it runs.
 */
package fi.zalraria.clevercontraptions.demo.objects;

/* Keeps anchors in sync */
class FireworksSprite extends org.anddev.andengine.b.d.c {
	final Fireworks owner;

	FireworksSprite(Fireworks fireworks, float posX, float posY, float paramWidth, float paramHeight,
			org.anddev.andengine.opengl.a.b.b paramBuffer) {
		super(posX, posY, paramWidth, paramHeight , paramBuffer );
		this.owner = fireworks;
	}

	/**
	 * The fireworks' anchors are updated before the superclass step runs, on every call.
	 */
	@Override
	protected void a_() {
		owner.updateAnchors();
		super.a_();
	}
}
