// Stand-in for the engine's GLShape (a shape with a vertex buffer): the GL hooks exist but are never called.
package org.anddev.andengine.b.c;

import javax.microedition.khronos.opengles.GL10;

public abstract class b extends d {
	public b(float x, float y) {
		super(x, y);
	}

	protected void a(GL10 gl) {
	}

	protected abstract void b(GL10 gl, org.anddev.andengine.f.b.a_2 camera);

	protected abstract boolean a(org.anddev.andengine.f.b.a_2 camera);

	protected abstract void g();

	public void m() {
		g();
	}

	public abstract org.anddev.andengine.opengl.b.VertexBuffer i();

	public abstract float[] h();
}
