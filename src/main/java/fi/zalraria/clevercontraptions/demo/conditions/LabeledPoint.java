/*
 * Pairs a position vector with a text label; Condition keeps these in its labels list.
 */
package fi.zalraria.clevercontraptions.demo.conditions;

import com.badlogic.gdx.math.Vector2;

public class LabeledPoint {
	public LabeledPoint( Vector2 p, String l ) {
		position = p;
		label = l;
	}

	public Vector2 position;

	public String label;
}
