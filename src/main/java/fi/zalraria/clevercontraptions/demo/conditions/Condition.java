/*
 * Base for level goals. Each subclass looks up its items in initialize and then answers
 * isSatisfied, while this class collects the areas, labels, arrow elements and item commands that
 * callers add. The getters return the live lists, so changes made through them show up here.
 */
package fi.zalraria.clevercontraptions.demo.conditions;

import fi.zalraria.clevercontraptions.demo.ArrowPoints;
import fi.zalraria.clevercontraptions.demo.ItemCommand;

import java.util.ArrayList;

public abstract class Condition {

	private ArrayList elements = new ArrayList(1);

	private ArrayList items = new ArrayList(1);

	private ArrayList labels = new ArrayList(1);

	/**
	 * Protected so that subclasses can loop over it. The area conditions cast each entry to Area,
	 * so only Area objects may be added.
	 */
	protected ArrayList areas = new ArrayList(1);


	public void addArea( Area area ) {
		areas.add( area );
	}

	public void addLabel( LabeledPoint lb ) {
		labels.add( lb );
	}

	public void addElement( ArrowPoints element ) {
		elements.add( element );
	}

	public void addItem( ItemCommand item ) {
		items.add( item );
	}

	public abstract boolean isSatisfied();

	public abstract void initialize();

	public abstract int getItemType();

	public abstract int getPriorityLevel();
	
	public abstract int getType();

	public ArrayList getElements() {
		return elements;
	}

	public ArrayList getItems() {
		return items;
	}

	public ArrayList getLabels() {
		return labels;
	}
	
}
