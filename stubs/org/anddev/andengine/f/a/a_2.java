// Stand-in for the engine's EngineOptions.ScreenOrientation.
package org.anddev.andengine.f.a;

public enum a_2 {
	LANDSCAPE, PORTRAIT
}
