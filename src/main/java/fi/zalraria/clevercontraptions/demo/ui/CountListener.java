/*
 * A single callback whose count arrives as a plain int, with no reference to the stack it belongs
 * to.
 */
package fi.zalraria.clevercontraptions.demo.ui;

/**
 * Implemented by objects told of an item stack's new count.
 */
public interface CountListener {
	public void onCountChanged(int count);

}
