// Stands in for AndEngine's TextureRegionFactory: regions sized from their image file's header.
package org.anddev.andengine.opengl.a.b;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.a.a_2;

public class c {
	private static String basePath = "";

	public static void a(String assetBasePath) {
		basePath = assetBasePath;
	}

	public static b a(a_2 texture, Context context, String name, int x, int y) {
		int[] s = size(context, null, name);
		// The region is not added to the texture, so nothing checks that it fits; the engine's
		// factory adds the image to the texture, which throws IllegalArgumentException for a place
		// outside its bounds.
		return new b(texture, x, y, s[0], s[1], name);
	}

	public static d a(a_2 texture, Context context, String name, int x, int y, int columns, int rows) {
		int[] s = size(context, null, name);
		return new d(texture, x, y, s[0], s[1], name, columns, rows);
	}

	public static b a(a_2 texture, org.anddev.andengine.opengl.a.c.b source, int x, int y) {
		int[] s = size(null, source, null);
		return new b(texture, x, y, s[0], s[1], source.file.getPath());
	}

	public static d a(a_2 texture, org.anddev.andengine.opengl.a.c.b source, int x, int y, int columns, int rows) {
		int[] s = size(null, source, null);
		return new d(texture, x, y, s[0], s[1], source.file.getPath(), columns, rows);
	}

	// Reads only the image header; a file that cannot be read gives a 0 x 0 region, as the engine logs and goes on.
	private static int[] size(Context context, org.anddev.andengine.opengl.a.c.b source, String name) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		try (InputStream in = source != null ? new FileInputStream(source.file) : context.getAssets().open(basePath + name)) {
			BitmapFactory.decodeStream(in, null, o);
		} catch (IOException e) {
			Log.e("TextureRegionFactory", "Failed loading " + (source != null ? source.file : basePath + name), e);
		}
		return new int[] { o.outWidth, o.outHeight };
	}
}
