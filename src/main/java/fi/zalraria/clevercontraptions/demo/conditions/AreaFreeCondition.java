/*
 * Treats the goal as met while the looked-up item's center lies outside every area added through
 * addArea. initialize resolves the item id through the GameItemManager singleton, and it must run
 * before isSatisfied or getItemType, because both of those read the item.
 */
package fi.zalraria.clevercontraptions.demo.conditions;

import fi.zalraria.clevercontraptions.demo.GameItemManager;
import fi.zalraria.clevercontraptions.demo.objects.ConnectedItem;

public class AreaFreeCondition extends Condition {

	private ConnectedItem item;

	private int itemId;

	GameItemManager manager;

	public AreaFreeCondition( int id ) {
		itemId = id;
	}

	@Override
	public boolean isSatisfied() {
		float x = item.getCenter().x;
		float y = item.getCenter().y;
		for( Object o : areas ) {
			Area b = (Area) o;
			// The bounds are strict, so a center exactly on an edge counts as outside. For
			// example, with area x=0 and width=10, a center at x=10 is not inside. With no areas
			// the loop is skipped and the result is true.
			if( x > b.x && x < b.x + b.width && y > b.y && y < b.y + b.height ) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Must run before isSatisfied or getItemType.
	 */
	@Override
	public void initialize() {
		manager = GameItemManager.getInstance();
		item = manager.findById( itemId );
	}

	@Override
	public int getItemType() {
		return item.getData().typeId;
	}

	@Override
	public int getPriorityLevel() {
		return 1;
	}

	@Override
	public int getType() {
		return 0;
	}
}
