// Stand-in for the engine's Text: a string in a font, sized by the font (lines split on '\n'); no rendering.
package org.anddev.andengine.b.f;

import javax.microedition.khronos.opengles.GL11;

public class b extends org.anddev.andengine.b.c.a_2 {
	private final org.anddev.andengine.opengl.d.e font;
	private String text;

	public b(float x, float y, org.anddev.andengine.opengl.d.e font, String text) {
		super(x, y, width(font, text), height(font, text), new org.anddev.andengine.opengl.b.b(GL11.GL_STATIC_DRAW));
		this.font = font;
		this.text = text;
	}

	private static float width(org.anddev.andengine.opengl.d.e font, String text) {
		float width = 0;
		for (String line : text.split("\n", -1)) {
			width = Math.max(width, font.getStringWidth(line));
		}
		return width;
	}

	private static float height(org.anddev.andengine.opengl.d.e font, String text) {
		return text.split("\n", -1).length * font.getLineHeight();
	}

	public String getText() {
		return text;
	}

	protected void setText(String text) {
		this.text = text;
		g_2 = width(font, text);
		h_2 = height(font, text);
	}
}
