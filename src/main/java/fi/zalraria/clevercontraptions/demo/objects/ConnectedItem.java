/*
 * Base type for items whose physics contacts link them into neighbour lists. propagatePower scans
 * the Box2D world's contacts once and builds a map from each item to the items it touches. It then
 * hands each list to updateNeighbours, which keeps both sides' neighbours lists in step and
 * re-runs updatePowered on every item involved. updatePowered sets data.locked, and updateAlpha
 * turns that flag into a per-sprite value. Subclasses supply bodies, sprites, data and placement,
 * and the contact and power hooks here do nothing.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.World;

import fi.zalraria.clevercontraptions.demo.GameActivity;
import fi.zalraria.clevercontraptions.demo.GameItemManager;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import java.util.ArrayList;
import java.util.HashMap;

import org.anddev.andengine.b.b_2;

public abstract class ConnectedItem implements b_2 {

	/** Items this one is currently touching */
	ArrayList<ConnectedItem> neighbours = new ArrayList<ConnectedItem>(1);
	private boolean destroyed;
	public float power;
	
	public abstract void applyImpulse(Vector2 v);
	
	public void onPowerChange(final ConnectedItem r, float power) {
		return;
	}
	
	public void onBeginContact(ConnectedItem other, Contact c) {
		return;
	}
	
	protected abstract void placeAt(Vector2 vector2, float rotation);

	/**
	 * Does nothing while GameActivity.isRunning() is true or when the item has no bodies. Only
	 * pairs where at least one side has a dynamic body count. Two items touching through several
	 * contacts are listed several times, and updateNeighbours ignores the repeats.
	 */
	public static void propagatePower(final ConnectedItem connectedItem) {
		
		// find the touching neighbours of every item with a single pass over the contacts
		if (GameActivity.isRunning()) {
			return;
		}
		
		HashMap<ConnectedItem, ArrayList<ConnectedItem>> found =
				new HashMap<ConnectedItem, ArrayList<ConnectedItem>>(20);
		if (connectedItem.getBodies().length == 0) {
			return;
		}
		final World world = connectedItem.getBodies()[0].getWorld();
		// A zero-length step lets Box2D refresh its contact list without moving any body, so the
		// scan sees current overlaps.
		world.step(0, 0, 1);
		for (Contact c : world.getContactList()) {
			if (c.isTouching()) {
				boolean dynamic1 = false;
				boolean dynamic2 = false;
				ConnectedItem i1 = GameItemManager.getInstance().findByBody(c
						.getFixtureA().getBody());
				ConnectedItem i2 = GameItemManager.getInstance().findByBody(c
						.getFixtureB().getBody());
				// contacts between bodies of the same item are ignored
				if (i1 == i2) {
					continue;
				}
				// Bodies that GameItemManager cannot map to an item come back as null and are
				// skipped.
				if (i1 == null || i2 == null) {
					continue;
				}
				
				for (Body b1 : i1.getBodies()) {
					if (b1.getType() == BodyType.DynamicBody) {
						dynamic1 = true;
					}
				}
				for (Body b2 : i2.getBodies()) {
					if (b2.getType() == BodyType.DynamicBody) {
						dynamic2 = true;
					}
				}
				if (dynamic1 || dynamic2) {
					// When connectedItem is in a pair, it ends up as i2. Each contact is recorded in
					// both directions, so each item's list holds every item it touches.
					if (i2 != connectedItem) {
						ConnectedItem swap = i2;
						i2 = i1;
						i1 = swap;
					}
					if (!found.containsKey(i2)) {
						found.put(i2, new ArrayList<ConnectedItem>());
					}
					found.get(i2).add(i1);
					if (!found.containsKey(i1)) {
						found.put(i1, new ArrayList<ConnectedItem>());
					}
					found.get(i1).add(i2);
				}
			}
		}
		// connectedItem is always updated, even with no entry, so a null list clears all its
		// neighbours. Other items are updated only if they touch something in this scan.
		connectedItem.updateNeighbours(found.get(connectedItem));
		for (ConnectedItem i : found.keySet()) {
			if (i == connectedItem) {
				continue;
			}
			i.updateNeighbours(found.get(i));
		}
	}

	/**
	 * Adds each new contact to both items' lists and drops, from both sides, any neighbour no
	 * longer in contacts, re-running updatePowered on every affected item.
	 */
	protected void updateNeighbours(ArrayList<ConnectedItem> contacts) {
		if (contacts == null) {
			contacts = new ArrayList<ConnectedItem>(0);
		}
		for (ConnectedItem i : contacts) {
			if (!neighbours.contains(i)) {
				neighbours.add(i);
				updatePowered();
				i.neighbours.add(this);
				i.updatePowered();
			}
		}
		// Walks backwards so that removing an index does not skip the next element.
		for (int i = neighbours.size()-1; i >= 0; i--) {
			ConnectedItem item = neighbours.get(i);
			if (!contacts.contains(item)) {
				neighbours.remove(i);
				item.neighbours.remove(this);
				item.updatePowered();
			}
		}
		updatePowered();
	}
	
	public abstract boolean containsPoint(float x, float y);
	
	public abstract void rotate(float f);
	
	public abstract void setPosition(Vector2 vector2);

	public abstract void moveAndRotate(Vector2 pos, float rotation);
	
	public void onEndContact(ConnectedItem other, Contact c) {
		return;
	}
	
	public abstract org.anddev.andengine.b.d.d[] getSprites();

	public void onReset() {
		return;
	}

	public abstract Body[] getBodies();
	
	public abstract float getAngle();
	
	public abstract Vector2 getCenter();

	public abstract void unregister();
	
	public void destroy() {
		destroyed = true;
	}

	public abstract float getSpriteAngle();

	public abstract boolean isInteractive();

	public abstract Vector2 getHalfSize();

	public abstract boolean isConductive();

	public abstract LevelObject getData();

	public abstract Vector2 getPosition();
	
	public boolean isDestroyed() {
		return destroyed;
	}
	
	/**
	 * data.locked ends true only when this item is conductive and at least one neighbour is
	 * unlocked at call time. For example, a conductive item whose single neighbour is locked stays
	 * unlocked, so the order of updates matters.
	 */
	public void updatePowered() {
		getData().locked = false;
		for (ConnectedItem item : neighbours) {
			if (!item.getData().locked && isConductive()) {
				getData().locked = true;
			}
		}
		updateAlpha();
	}

	public void updateAlpha() {
		// Locked items pass 0.1 to each sprite's f; all others pass 1.0.
		if (getData().locked) {
			for (org.anddev.andengine.b.d.d s : getSprites()) {
				s.f(0.1f);
			}			
		} else {
			for (org.anddev.andengine.b.d.d s : getSprites()) {
				s.f(1.0f);
			}
		}
	}
}
