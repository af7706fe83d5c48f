// Stands in for AndEngine's SoundManager: keeps the sounds made for it; there is no audio device.
package org.anddev.andengine.e.a;

import java.util.ArrayList;
import java.util.List;

public class a {
	public final List<b> sounds = new ArrayList<b>();
}
