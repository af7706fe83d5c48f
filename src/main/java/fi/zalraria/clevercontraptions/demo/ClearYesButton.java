/*
 * For an event with e() of 1 it calls EditHandles onTimeout, copies GameItemManager's conductive
 * items into a new list, hands the list and the manager to an ItemRemover via
 * GameActivity.instance.a, and then calls LevelMenu.removeButtons().
 */
package fi.zalraria.clevercontraptions.demo;

import java.util.ArrayList;

import fi.zalraria.clevercontraptions.demo.ui.EditHandles;
import fi.zalraria.clevercontraptions.demo.objects.ConnectedItem;

import org.anddev.andengine.b.d.c;
import org.anddev.andengine.opengl.a.b.b;

/**
 * Button that hands the items matching isConductive() to an ItemRemover.
 * Releasing a touch activates the button.
 */
class ClearYesButton extends c
{
	/**
	 * Constructor without a cell
	 */
	ClearYesButton(float x, float y, b ballTextureRegion) {
		super(x, y, ballTextureRegion);
	}
	
	@Override
	public boolean a(org.anddev.andengine.c.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Only release events act; every event is reported as handled.
		if (pSceneTouchEvent.e() == 1) {
			// Dismiss edit controls if any
			EditHandles.getInstance().onTimeout();
			
			GameItemManager manager = GameItemManager.getInstance();
			// The capacity of 5 is only an initial size; with no conductive items, ItemRemover
			// still receives the empty list.
			ArrayList items = new ArrayList(5);
			
			// The list is built before ItemRemover receives it, so it holds the items that were
			// conductive when the tap happened.
			for (Object item: manager.getItems()) {
				// Each element of getItems() is cast to ConnectedItem, so an element of another
				// type throws ClassCastException before anything is handed off.
				ConnectedItem gem = (ConnectedItem) item;
				
				if (gem.isConductive()) {
					items.add(gem);
				}
			}
			
			// The menu buttons are removed right after this call returns.
			GameActivity.instance.a(new ItemRemover(this, items, manager));
			
			// Remove the menu buttons right away
			LevelMenu.removeButtons();
			
			return true;
		}
		
		return true;
	}
}
