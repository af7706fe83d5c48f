// Stands in for AndEngine's TextureOptions: the three presets the code names.
package org.anddev.andengine.opengl.a;

public class e {
	/**
	 * These presets carry no filter or wrap settings, unlike AndEngine's TextureOptions.
	 */
	public static final e c = new e(), f = new e(), i = new e();
}
