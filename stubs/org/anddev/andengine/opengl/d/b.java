// Stands in for AndEngine's FontFactory: fonts whose Typeface comes from an asset under the base path.
package org.anddev.andengine.opengl.d;

import android.content.Context;
import android.graphics.Typeface;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.a.a_2;

public class b {
	private static String basePath = "";

	public static void a(String assetBasePath) {
		basePath = assetBasePath;
	}

	public static e a(a_2 texture, Context context, String name, float size, boolean antiAlias, int color) {
		return new e(texture, Typeface.createFromAsset(context.getAssets(), basePath + name), face(context, name), size, antiAlias, color);
	}

	public static f a(a_2 texture, Context context, String name, float size, boolean antiAlias, int color, float strokeWidth, int strokeColor, boolean strokeOnly) {
		return new f(texture, Typeface.createFromAsset(context.getAssets(), basePath + name), face(context, name), size, antiAlias, color, strokeWidth, strokeColor, strokeOnly);
	}

	/**
	 * This opens the asset a second time to build a java.awt font for measuring, and a missing or
	 * unreadable file throws a RuntimeException here.
	 */
	private static java.awt.Font face(Context context, String name) {
		try (InputStream in = context.getAssets().open(basePath + name)) {
			return java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, in);
		} catch (IOException | java.awt.FontFormatException e) {
			throw new RuntimeException("Failed to load font " + basePath + name, e);
		}
	}
}
