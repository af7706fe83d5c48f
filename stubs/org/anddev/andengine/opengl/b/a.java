// Stand-in for the engine's line-strip vertex buffer: updates are no-ops.
package org.anddev.andengine.opengl.b;

import android.graphics.PointF;

public class a extends VertexBuffer {
	public a(int capacity, int drawType) {
	}

	public void a(PointF[] vertices) {
	}
}
