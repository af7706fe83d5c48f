// Stands in for AndEngine's StrokeFont: a Font with an outline (the outline is not drawn).
package org.anddev.andengine.opengl.d;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.a.a_2;

public class f extends e {
	public final float strokeWidth;
	public final int strokeColor;

	/**
	 * strokeOnly is ignored here, while AndEngine's StrokeFont keeps it.
	 */
	f(a_2 texture, Typeface typeface, java.awt.Font face, float size, boolean antiAlias, int color, float strokeWidth, int strokeColor, boolean strokeOnly) {
		super(texture, typeface, face, size, antiAlias, color);
		this.strokeWidth = strokeWidth;
		this.strokeColor = strokeColor;
	}
}
