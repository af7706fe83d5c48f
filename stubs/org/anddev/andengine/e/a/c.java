// Stands in for AndEngine's SoundFactory: a sound exists only if its asset under the base path opens.
package org.anddev.andengine.e.a;

import android.content.Context;

import java.io.IOException;

public class c {
	private static String basePath = "";

	public static void a(String assetBasePath) {
		basePath = assetBasePath;
	}

	public static b a(a manager, Context context, String name) throws IOException {
		context.getAssets().open(basePath + name).close();
		b sound = new b(name);
		manager.sounds.add(sound);
		return sound;
	}
}
