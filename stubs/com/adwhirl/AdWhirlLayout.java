// Stands in for the AdWhirl ad service's layout: a plain FrameLayout that never loads an ad.
package com.adwhirl;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdWhirlLayout extends FrameLayout {
	public interface AdWhirlInterface {
		void adWhirlGeneric();
	}

	public AdWhirlLayout(Activity activity, String key) {
		super(activity);
	}

	/**
	 * The interface is dropped, so adWhirlGeneric is never called back. AdWhirl's layout keeps it
	 * and calls it for generic custom events.
	 */
	public void setAdWhirlInterface(AdWhirlInterface adWhirlInterface) {
	}
}
