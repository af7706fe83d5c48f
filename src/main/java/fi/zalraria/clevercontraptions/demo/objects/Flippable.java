/*
 * Lets an item be mirrored through a single flip call.
 */
package fi.zalraria.clevercontraptions.demo.objects;

public interface Flippable {
	void flip();
}
