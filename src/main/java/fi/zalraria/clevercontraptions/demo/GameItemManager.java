package fi.zalraria.clevercontraptions.demo;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import fi.zalraria.clevercontraptions.demo.level.LevelObject;
import fi.zalraria.clevercontraptions.demo.objects.ConnectedItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * Container for game objects that are part of the current level.
 * A singleton instance can be retrieved using getInstance()
 * 
 */
public class GameItemManager {
	
	/**
	 * itemsByKey maps LevelObject to item, and itemsByBody maps each of an item's bodies back to
	 * it. add and remove update both maps together. Each Hashtable call is synchronized on its
	 * own, but iteration over them is not.
	 */
	private Hashtable itemsByKey = new Hashtable(20);
	private Hashtable itemsByBody = new Hashtable(20);
	private static GameItemManager instance;
	
	private GameItemManager() {
		// empty because its a singleton
	}
	
	/**
	 * Replaces any earlier instance, dropping all of its items. getInstance throws until this has
	 * been called.
	 */
	public static void init() {
		instance = new GameItemManager();
	}
	
	public static synchronized GameItemManager getInstance() {
		if (instance == null) {
			throw new RuntimeException("GameItemManager has not been initialized. Call init() before using");
		}
		return instance;
	}
	
	/**
	 * Find an object nearest to the specified coordinates
	 */
	public ConnectedItem findNearest(float x, float y, float radius) {
		ConnectedItem nearestItem = null;
		// A value of -1 means nothing has been found yet. Only items strictly inside radius count,
		// and hidden or non-conductive items are skipped. For example, items at distances 5 and 3
		// with radius 4 give the one at 3. Ties keep whichever comes first in Hashtable order,
		// which is unspecified.
		double distance, nearest = -1;
		
		Iterator it = itemsByKey.entrySet().iterator();
		while(it.hasNext()) {
			Map.Entry pairs = (Map.Entry)it.next();
			LevelObject key = (LevelObject)pairs.getKey();
			ConnectedItem item = (ConnectedItem)pairs.getValue();
			
			if(key.hidden || !item.isConductive()) {
				continue;
			}
			
			Vector2 center = item.getCenter();
			float dx = center.x - x;
			float dy = center.y - y;
			distance = Math.sqrt(dx*dx + dy*dy);
			
			if(nearest < 0 && distance < radius) {
				nearest = distance;
				nearestItem = item;
				continue;
			}
			
			if(distance < nearest && distance < radius) {
				nearest = distance;				
				nearestItem = item;
			}
		}
		
		return nearestItem;
	}
	
	/**
	 * Find an object of given objectId. There should only be one object
	 * with the matching id, but in case there are more, only the first instance will be returned
	 */
	public ConnectedItem findById(int objectId) {
		// Hashtable key order is unspecified, so which duplicate counts as "first" is arbitrary.
		Iterator it = itemsByKey.keySet().iterator();
		while(it.hasNext()) {
			LevelObject object = (LevelObject)it.next();
			if(object.objectId == objectId) {
				return (ConnectedItem)itemsByKey.get(object);
			}
		}
		return null;
	}
	
	/**
	 * Find an object associated with given Box2D body
	 */
	public ConnectedItem findByBody(Body body) {
		return (ConnectedItem)itemsByBody.get(body);
	}
	
	/**
	 * Only body positions are tested, not shapes. An item with several bodies inside the area is
	 * added once per body.
	 */
	public ArrayList findBodiesInArea(Vector2 center, Vector2 pSize, float angle) {
		ArrayList objects = new ArrayList(1);
		
		Iterator it = itemsByBody.keySet().iterator();
		while(it.hasNext()) {
			Body body = (Body)it.next();
			Vector2 p = body.getPosition();
			if(GeometryUtils.isInsideRotatedRect(p, center, pSize, angle)) {
				objects.add(findByBody(body));
			}
		}
		
		return objects;
	}
	
	/**
	 * Delete given object from the container
	 * @param object
	 */
	public void remove(LevelObject object) {
		// all body instances of this object must be deleted
		ConnectedItem item = (ConnectedItem)itemsByKey.remove(object);
		// The object must be registered; otherwise item is null and this loop throws.
		for(Body body : item.getBodies()) {
			itemsByBody.remove(body); 
		}
	}
	
	/**
	 * Add an object to the container
	 * 
	 * @param item
	 */
	public void add(LevelObject object, ConnectedItem item) {
		itemsByKey.put(object, item);
		
		// all body instances of this object must be added
		for(Body body : item.getBodies()) {
			itemsByBody.put(body, item);
		}
	}
	
	/**
	 * Strict distance below radius; hidden and destroyed items are skipped. Unlike findNearest,
	 * conductivity is not required.
	 */
	public ArrayList findVisibleNear(float x, float y, float radius) {
		ConnectedItem item;
		double distance;
		ArrayList nearbys = new ArrayList(2);
		
		Iterator it = itemsByKey.entrySet().iterator();
		while(it.hasNext()) {
			Map.Entry pairs = (Map.Entry)it.next();
			LevelObject key = (LevelObject)pairs.getKey();
			item = (ConnectedItem)pairs.getValue();
			
			if(key.hidden || item.isDestroyed()) {
				continue;
			}
			
			Vector2 center = item.getCenter();
			float dx = center.x - x;
			float dy = center.y - y;
			distance = Math.sqrt(dx*dx + dy*dy);
		
			if(distance < radius) {
				nearbys.add(item);
			}
		}
		
		return nearbys;
	}
	
	/**
	 * groupType takes the same ids as ItemFactory's typeId switch; hidden objects are excluded.
	 */
	public ArrayList<ConnectedItem> findByGroup(int groupType) {
		LevelObject object;
		ArrayList objects = new ArrayList(2);
		
		Iterator it = itemsByKey.keySet().iterator();
		while(it.hasNext()) {
			object = (LevelObject)it.next();
			
			if(object.typeId == groupType && !object.hidden) {				
				objects.add((ConnectedItem)itemsByKey.get(object));
			}
		}
		
		return objects;
	}
	
	public ArrayList findDynamicInArea(Vector2 center, Vector2 pSize, float angle) {
		ArrayList objects = new ArrayList(1);
		
		Iterator it = itemsByBody.keySet().iterator();
		while(it.hasNext()) {
			Body body = (Body)it.next();
			Vector2 p = body.getPosition();
			// Only dynamic bodies count. The contains check keeps each item once even if several
			// of its bodies are inside.
			if(body.getType() == BodyDef.BodyType.DynamicBody && 
				GeometryUtils.isInsideRotatedRect(p, center, pSize, angle)) {
				ConnectedItem item = findByBody(body);
				if (!objects.contains(item)) {
					objects.add(item);
				}
			}
		}
		
		return objects;
	}
	
	/**
	 * @return all objects in the container
	 */
	public Collection<ConnectedItem> getItems() {
		// This is a live view of the map, not a copy. Its iterator is fail-fast, so calling add or
		// remove while iterating throws ConcurrentModificationException.
		return itemsByKey.values();
	}
	
	/**
	 * Prevent cloning GameItemManager
	 */
	@Override
	public Object clone() throws CloneNotSupportedException   
    {   
        throw new CloneNotSupportedException();   
    }
	
	/**
	 * @return all objects that are visible - objects that have been marked as destroyed are invisible
	 */
	public ArrayList getVisibleItems() {
		// Only destroyed items are filtered out; hidden items are still included.
		ArrayList visibleItems = new ArrayList(10);
		
		for(ConnectedItem item : (Collection<ConnectedItem>)itemsByKey.values()) {
			if(!item.isDestroyed()) {
				visibleItems.add(item);
			}
		}
		
		return visibleItems;
	}
	
	/**
	 * Delete all objects
	 */
	public void clear() {
		itemsByKey.clear();
		itemsByBody.clear();
	}
}
