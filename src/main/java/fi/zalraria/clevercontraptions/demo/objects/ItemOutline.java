/*
 * Ties a conveyor belt and an item to a copied outline, so later changes to the caller's vectors
 * do not reach it.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;

class ItemOutline {
	final ConveyorBelt owner;
	ConnectedItem item;
	Vector2[] outline;

	ItemOutline(ConveyorBelt owner, ConnectedItem item, Vector2[] outline) {
		this.owner = owner;
		this.item = item;
		this.outline = new Vector2[outline.length];
		for (int i=0;i<outline.length;i++) {
			this.outline[i] = outline[i].cpy();
		}
	}
}
