/*
 * Timer task that, when it fires, sets the owning torch's firstUse flag to true and logs a
 * message.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import android.util.Log;

import java.util.TimerTask;

class ClickSoundEnabler extends TimerTask {
	final Torch owner;
	ClickSoundEnabler(final Torch owner) {
		super();
		this.owner = owner;
	}

	@Override public void run() {
		owner.firstUse = true;
		Log.d("Torch", "Enabling click sounds");
	}
}
