/*
 * Holds an item id and a mutable count. Every change through increment, decrement or setCount
 * tells each listener the new count, while writing count directly tells none. No lower bound is
 * kept, so decrement can go below zero.
 */
package fi.zalraria.clevercontraptions.demo.ui;

import java.util.ArrayList;
import java.util.Iterator;

public class ItemStack {
	ArrayList listeners = new ArrayList(1);
	public final int itemId;
	public int count;

	public ItemStack(int itemId, int count) {
		this.itemId = itemId;
		this.count = count;
	}

	public void increment() {
		setCount(count + 1);
	}

	public void setCount(int count) {
		this.count = count;
		for (Iterator i = listeners.iterator(); i.hasNext(); ((CountListener) i.next())
				.onCountChanged(this.count))
			;
	}

	public void addListener(CountListener listener) {
		listeners.add(listener);
	}

	public void decrement() {
		setCount(count - 1);
	}
}
