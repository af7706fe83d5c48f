// Stands in for AndEngine's TextureManager: remembers the textures it was asked to load.
package org.anddev.andengine.opengl.a;

import java.util.ArrayList;
import java.util.List;

public class TextureManager {
	public final List<a_2> loaded = new ArrayList<a_2>();

	public void a(a_2 texture) {
		// A texture loaded twice is listed twice here; the engine's TextureManager keeps it once
		// and returns false.
		loaded.add(texture);
	}

	public void a(a_2[] textures) {
		for (a_2 t : textures) a(t);
	}
}
