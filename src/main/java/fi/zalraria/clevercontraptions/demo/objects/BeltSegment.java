/*
 * Keeps the two Vector2 objects it is given by reference, so later changes to them show through.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;

/**
 * One edge of a conveyor belt: two opposite corners, rotated, in world meters.
 */
class BeltSegment {
	final Vector2 start, end;

	BeltSegment(ConveyorBelt owner, Vector2 start, Vector2 end) {
		this.start = start;
		this.end = end;
	}
}
