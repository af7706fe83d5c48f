// Stands in for AndEngine's FileTextureSource: an image read from a java.io.File.
package org.anddev.andengine.opengl.a.c;

import java.io.File;

public class b {
	public final File file;

	public b(File file) {
		this.file = file;
	}
}
