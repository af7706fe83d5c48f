// Stand-in for the engine's ChangeableText: a Text whose string can be replaced.
package org.anddev.andengine.b.f;

public class a extends b {
	public a(float x, float y, org.anddev.andengine.opengl.d.e font, String text) {
		super(x, y, font, text);
	}

	public void a(String text) {
		setText(text);
	}
}
