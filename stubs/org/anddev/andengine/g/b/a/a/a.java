// Stand-in for the engine extension's MultiTouch support check.
package org.anddev.andengine.g.b.a.a;

import android.content.Context;
import android.content.pm.PackageManager;

public class a {
	/** The platform has multi-pointer MotionEvents. */
	public static boolean a() {
		// Always true here; the engine checks the running Android version.
		return true;
	}

	public static boolean a(Context context) {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
	}
}
