// Stands in for AndEngine's FontManager: remembers the fonts it was asked to load.
package org.anddev.andengine.opengl.d;

import java.util.ArrayList;
import java.util.List;

public class FontManager {
	public final List<e> loaded = new ArrayList<e>();

	public void a(e font) {
		loaded.add(font);
	}
}
