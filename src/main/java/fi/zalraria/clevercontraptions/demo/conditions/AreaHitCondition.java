/*
 * Treats the goal as met once the item's center falls strictly inside any added area. It is the
 * opposite test of the area-free check, with the same singleton lookup, priority 1 and type 0.
 */
package fi.zalraria.clevercontraptions.demo.conditions;

import fi.zalraria.clevercontraptions.demo.GameItemManager;
import fi.zalraria.clevercontraptions.demo.objects.ConnectedItem;

public class AreaHitCondition extends Condition {
	private ConnectedItem item;

	private int itemId;

	GameItemManager manager;

	public AreaHitCondition( int id ) {
		itemId = id;
	}

	@Override
	public boolean isSatisfied() {
		float x = item.getCenter().x;
		float y = item.getCenter().y;
		for( Object o : areas ) {
			Area b = (Area) o;
			// The comparisons are strict, so a center on an area edge does not count as a hit.
			// With no areas added, the result is false.
			if( x > b.x && x < b.x + b.width && y > b.y && y < b.y + b.height ) {
				return true;
			}
		}
		return false;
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
