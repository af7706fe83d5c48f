// Stands in for AndEngine's Debug: logs through android.util.Log.
package org.anddev.andengine.d;

import android.util.Log;

public class b_2 {
	public static void c(String message, Throwable t) {
		Log.e("AndEngine", message, t);
	}
}
