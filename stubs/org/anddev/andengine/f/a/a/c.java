// Stand-in for the engine's RatioResolutionPolicy: holds the ratio only.
package org.anddev.andengine.f.a.a;

public class c implements IResolutionPolicy {
	/**
	 * Both ratios are dropped here; the engine's RatioResolutionPolicy keeps them to size the
	 * surface.
	 */
	public c(float widthRatio, float heightRatio) {
	}
}
