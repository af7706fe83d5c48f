/*
 * Mutable holder with public fields for position, size and an integer type; it has no methods of
 * its own.
 */
package fi.zalraria.clevercontraptions.demo.conditions;

/**
 * Axis-aligned area used by the area conditions; a point exactly on an edge counts as outside.
 */
public class Area {

	public float x;
	public float y;
	public float width;
	public float height;
	public int type;

}
