package org.anddev.andengine.b;

import javax.microedition.khronos.opengles.GL10;

public abstract class a_2 implements b_2 {
	private boolean visible = true; // visible by default
	private boolean ignoreUpdate; // updates are not ignored by default

	private int zIndex = 0;
	public a_2() {
	}
	
	public a_2(int zIndex) {
		this.zIndex = zIndex;
	}
	
	@Override
	public int a() {
		return zIndex;
	}
	
	/**
	 * Forwards to b only while ignoreUpdate is false, which is its starting value.
	 */
	@Override
	public final void a(final float pSecondsElapsed) {
		if(!ignoreUpdate) {
			b(pSecondsElapsed);
		}
	}
	
	/**
	 * Draws through a_ only while visible is true; it starts true.
	 */
	@Override
	public final void a(final GL10 pGL, final org.anddev.andengine.f.b.a_2 pCamera) {
		if(this.visible) {
			this.a_(pGL, pCamera);
		}
	}

	protected abstract void b(final float pSecondsElapsed);
	protected abstract void a_(final GL10 pGL, final org.anddev.andengine.f.b.a_2 pCamera);

	/**
	 * Sets the value that a() returns.
	 */
	public void d(int zIndex) {
		this.zIndex = zIndex;
	}
	
}
