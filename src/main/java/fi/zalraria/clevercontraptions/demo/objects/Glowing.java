/*
 * Reports an item's glow points as an array that may be empty.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;

public interface Glowing {
	Vector2[] getGlowPoints();
}
