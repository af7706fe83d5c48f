package fi.zalraria.clevercontraptions.demo.ui;

/**
 * Implemented by objects that react to a selection made by index.
 */
public interface Selectable {
	public void onSelected(int index);

}
