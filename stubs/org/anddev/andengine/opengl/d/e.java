// Stands in for AndEngine's Font: measures text on its typeface and size (with java.awt's font metrics,
// since the test host's Paint does not measure glyphs).
package org.anddev.andengine.opengl.d;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.awt.font.FontRenderContext;

import org.anddev.andengine.opengl.a.a_2;

public class e {
	private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);
	public final a_2 texture;
	protected final Paint paint = new Paint();
	private final java.awt.Font metrics;

	public e(a_2 texture, Typeface typeface, float size, boolean antiAlias, int color) {
		// This measures with the generic sans-serif face, keeping only the typeface's bold flag,
		// whereas AndEngine measures the given typeface.
		this(texture, typeface, new java.awt.Font(java.awt.Font.SANS_SERIF, typeface != null && typeface.isBold() ? java.awt.Font.BOLD : java.awt.Font.PLAIN, 1), size, antiAlias, color);
	}

	e(a_2 texture, Typeface typeface, java.awt.Font face, float size, boolean antiAlias, int color) {
		this.texture = texture;
		this.metrics = face.deriveFont(size);
		paint.setTypeface(typeface);
		paint.setTextSize(size);
		paint.setAntiAlias(antiAlias);
		paint.setColor(color);
	}

	public synchronized float getStringWidth(String text) {
		return (float) metrics.getStringBounds(text, CONTEXT).getWidth();
	}

	public synchronized float getLineHeight() {
		return metrics.getLineMetrics("Ag", CONTEXT).getHeight();
	}
}
