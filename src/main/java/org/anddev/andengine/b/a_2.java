package org.anddev.andengine.b;

import javax.microedition.khronos.opengles.GL10;

public abstract class a_2 implements b_2 {
	private boolean a_3 = true; // visible by default
	private boolean b_3; // updates are not ignored by default

	private int c_3 = 0;
	public a_2() {
	}
	
	public a_2(int zIndex) {
		this.c_3 = zIndex;
	}
	
	@Override
	public int a() {
		return c_3;
	}
	
	/**
	 * Forwards to b only while b_3 is false, which is its starting value.
	 */
	@Override
	public final void a(final float pSecondsElapsed) {
		if(!b_3) {
			b(pSecondsElapsed);
		}
	}
	
	/**
	 * Draws through a_ only while a_3 is true; it starts true.
	 */
	@Override
	public final void a(final GL10 pGL, final org.anddev.andengine.f.b.a_2 pCamera) {
		if(this.a_3) {
			this.a_(pGL, pCamera);
		}
	}

	protected abstract void b(final float pSecondsElapsed);
	protected abstract void a_(final GL10 pGL, final org.anddev.andengine.f.b.a_2 pCamera);

	/**
	 * Sets the value that a() returns.
	 */
	public void d(int zIndex) {
		this.c_3  = zIndex;
	}
	
}
