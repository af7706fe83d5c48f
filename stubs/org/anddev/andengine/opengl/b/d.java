// Stand-in for the engine's LineVertexBuffer: updates are no-ops.
package org.anddev.andengine.opengl.b;

public class d extends VertexBuffer {
	public d(int drawType) {
	}

	public void a(float x1, float y1, float x2, float y2) {
	}
}
