// Stand-in for the engine's RectangleVertexBuffer: updates are no-ops.
package org.anddev.andengine.opengl.b;

public class b extends VertexBuffer {
	public b(int drawType) {
	}

	public void a(float width, float height) {
	}
}
