// Stand-in for the engine's SpriteBackground: a sprite behind the layers, updated with the scene; no rendering.
package org.anddev.andengine.b.b.a;

import javax.microedition.khronos.opengles.GL10;

public class c implements IBackground {
	private final org.anddev.andengine.b.d.d sprite;

	public c(org.anddev.andengine.b.d.d sprite) {
		this.sprite = sprite;
	}

	public org.anddev.andengine.b.d.d getSprite() {
		return sprite;
	}

	@Override
	public void a(GL10 gl, org.anddev.andengine.f.b.a_2 camera) {
	}

	@Override
	public void a(float secondsElapsed) {
		sprite.a(secondsElapsed);
	}
}
