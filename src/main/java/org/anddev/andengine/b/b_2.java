/*
 * Joins two interfaces and adds a(), which a_2 implements by returning its zIndex.
 */
package org.anddev.andengine.b;

public abstract interface b_2 extends org.anddev.andengine.f.c.a_2, org.anddev.andengine.opengl.a_2 {
	public abstract int a();
}
