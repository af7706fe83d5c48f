package fi.zalraria.clevercontraptions.demo.ui;

import android.view.MotionEvent;

import fi.zalraria.clevercontraptions.demo.GameActivity;
import fi.zalraria.clevercontraptions.demo.GameTextures;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;

import org.anddev.andengine.f.b.a_2;
import org.anddev.andengine.f.b_2;

/**
 * Singleton side panel at x 704, 96 wide and 480 high. It holds the item icons and the play/stop
 * toggle, and is built only through init().
 */
public class Inventory extends org.anddev.andengine.f.b.a.a
		implements
		org.anddev.andengine.b.b.d,
		org.anddev.andengine.c.a.a.a {
	private static Inventory instance;
	public static b_2 engine;
	public static org.anddev.andengine.b.b.f touchScene;
	private ItemStack selected = null;
	boolean flashing = false;
	// Item id -> item stack
	private Hashtable slots;
	private org.anddev.andengine.b.d.c trayBackground;
	private org.anddev.andengine.b.d.c panelBackground;
	private org.anddev.andengine.b.d.c playButton;
	private org.anddev.andengine.b.d.c stopButton;
	private static a_2 camera;

	public org.anddev.andengine.c.a.a.c scrollDetector;

	/**
	 * Reads camera, so init() must assign the statics before constructing. getInstance() throws
	 * until then.
	 */
	private Inventory() {
		super(3);
		camera.a(this);
		slots = new Hashtable();
		// bottom layer background
		trayBackground = new org.anddev.andengine.b.d.c(704,
				0, 96, 480, GameTextures.hudBackground);
		e(0).a(
				(org.anddev.andengine.b.b_2) trayBackground);
		// Front background on the top layer (item icons are on the layer below)
		panelBackground = new org.anddev.andengine.b.d.c(704, 0, 96, 480,
				GameTextures.hudBackgroundFront);
		e(2).a((org.anddev.andengine.b.b_2) panelBackground);

		// Background for play/stop button.
		org.anddev.andengine.b.d.c panel = new org.anddev.andengine.b.d.c(704, 0, 96, 96, GameTextures.hudPlayStopBg);
		e(2).a((org.anddev.andengine.b.b_2) panel);

		// Play/stop button
		playButton = new StartTouch(this, 704, 0, 96, 96,
				GameTextures.hudPlay);

		// Both toggles share the 96x96 slot at 704,0. Only playButton is attached at first;
		// setToggleMode swaps them.
		stopButton = new StopTouch(this, 704, 0, 96, 96, GameTextures.hudStop);
		e(2).a((org.anddev.andengine.b.b_2) playButton);
		a((org.anddev.andengine.b.b.a_2) playButton);

		scrollDetector = new org.anddev.andengine.c.a.a.c(this);
		a((org.anddev.andengine.b.b.d) this);
	}

	/**
	 * Calling again builds a new instance; the previous one is not detached here.
	 */
	public static void init(b_2 pEngine, org.anddev.andengine.b.b.f pScene, a_2 pCamera) {
		engine = pEngine;
		touchScene = pScene;
		camera = pCamera;
		instance = new Inventory();
	}

	public static synchronized Inventory getInstance() {
		if (instance == null)
			throw new RuntimeException("Inventory has not been initialized. Call init() before using");

		return instance;
	}

	/**
	 * Calls g(1) on every ItemIcon in e(1) and skips any other entity there.
	 */
	final void refreshIcons() {
		org.anddev.andengine.b.e.e layer = e(1);
		int count = layer.c();
		for (int i = 0; i < count; i++) {
			org.anddev.andengine.b.b_2 l = layer.a(i);
			if (l instanceof ItemIcon) {
				((ItemIcon) l).g(1);
			}
		}
	}

	/**
	 * Replaces any existing stack for the id, so its count and listeners are dropped.
	 */
	public void addItem(int itemId) {
		slots.put(itemId, new ItemStack(itemId, 0));
	}

	public void addItem(int itemId, int count) {
		slots.put(itemId, new ItemStack(itemId, count));
	}

	public void setSelected(ItemStack selected) {
		this.selected = selected;
	}

	/**
	 * Keys and values must be Integer or the casts throw. Slots are cleared first, so the saved
	 * map replaces the contents.
	 */
	public void load(Hashtable saved) {
		clear();
		for (Object key : saved.keySet()) {
			addItem((Integer) key, (Integer) saved.get(key));
		}
		rebuildIcons();
	}

	// Scroll callback: drags the item icons vertically
	@Override
	public void a(org.anddev.andengine.c.a.a.b detector, org.anddev.andengine.c.a.a_2 event, float moveX,
			float moveY) {

		// Allow dragging inventory if there are five or more items
		if (slots.size() >= 5) {
			ArrayList keys = new ArrayList(slots.keySet());
			Collections.sort(keys);

			org.anddev.andengine.b.e.e layer = e(1);
			int count = layer.c();
			for (int i = 0; i < count; i++) {
				org.anddev.andengine.b.b_2 l = layer.a(i);
				if (l instanceof ItemIcon) {
					ItemIcon icon = (ItemIcon) l;
					// position of top-most icon
					float startPos = 130 + (80 * keys.indexOf(icon.stack.itemId));
					// position of bottom-most icon
					float endPos = 400
							- (80 * ((slots.size() - 1) - keys.indexOf(icon.stack.itemId))) - 40;

					// An icon at sorted index i of n is clamped between 360 - 80(n-1-i) and 130 +
					// 80i. With n = 5, index 0 stays within 40..130 and index 4 within 360..450.
					// Every range is 80(n-1) - 230 wide, 90 for five items, so all icons stop
					// together and keep their spacing.
					if (icon.k() + moveY > startPos)
						// trying to scroll up past first icon
						icon.c(icon.f_(), startPos);
					else if (icon.k() + moveY < endPos)
						// trying to scroll down past last icon
						icon.c(icon.f_(), endPos);
					else
						icon.c(icon.f_(), icon.k() + moveY);
				}
			}
		}
	}

	/**
	 * Both toggles are removed first, so exactly one ends up attached whichever was showing.
	 * Running shows stopButton.
	 */
	public void setToggleMode(boolean running) {
		e(2).b((org.anddev.andengine.b.b_2) playButton);
		e(2).b((org.anddev.andengine.b.b_2) stopButton);

		if (running) {
			e(2).a((org.anddev.andengine.b.b_2) stopButton);
			a((org.anddev.andengine.b.b.a_2) stopButton);
			b((org.anddev.andengine.b.b.a_2) playButton);
		} else {
			e(2).a((org.anddev.andengine.b.b_2) playButton);
			a((org.anddev.andengine.b.b.a_2) playButton);
			b((org.anddev.andengine.b.b.a_2) stopButton);
		}
	}

	/**
	 * Only events with b() at or past 704, the panel's x, are consumed; anything else returns
	 * false. Every consumed touch also calls EditHandles.onTimeout.
	 */
	@Override
	public boolean a(org.anddev.andengine.b.b.f eventScene, org.anddev.andengine.c.a.a_2 event) {
		boolean flag = false;
		if (event.b() >= 704) {
			// Releasing over the panel clears the selection.
			if (event.e() == MotionEvent.ACTION_UP)
				selected = null;
			// The game's handler gets a(false) and this one a(true) before d(event) forwards the
			// touch.
			if (event.e() == MotionEvent.ACTION_DOWN) {
				GameActivity.instance.touchController.a(false);
				scrollDetector.a(true);
			}
			EditHandles.getInstance().onTimeout();
			scrollDetector.d(event);
			flag = true;
		}
		return flag;
	}

	/**
	 * A new id gets a zero stack first, so its first increment gives 1. Icons are not rebuilt
	 * here.
	 */
	public void incrementItem(int itemId) {
		if (!slots.containsKey(itemId))
			addItem(itemId);
		((ItemStack) slots.get(itemId)).increment();
	}

	/**
	 * The y comes from the id's rank among the keys present at call time. For ids {3,7,9}, id 7
	 * has rank 1, so y = 130 + 80 = 210. Throws when no texture is found.
	 */
	public void addItemIcon(ItemStack stack) {
		org.anddev.andengine.opengl.a.b.b texture = TextureLookup.textureFor(stack.itemId);

		if (texture == null)
			throw new IllegalStateException("Could not load icon texture for item: " + stack.itemId);

		// Get position for icon
		ArrayList keys = new ArrayList(slots.keySet());
		Collections.sort(keys);

		float position = 130 + (80 * keys.indexOf(stack.itemId));

		ItemIcon icon = new SelectTouch(this, 704 + 8, position, 48 + 16,
				48 + 16, texture, stack);

		icon.a(false);
		icon.addToLayer(e(1));

		this.a((org.anddev.andengine.b.b.a_2) icon);

	}

	/**
	 * flashing blocks a second flash while one is showing. FlashRemoveTask removes the sprite
	 * and clears it.
	 */
	public void flashStopButton() {
		if (!flashing) {
			flashing = true;
			// show the flash animation over the panel
			org.anddev.andengine.b.d.b panelSprite = new org.anddev.andengine.b.d.b(704, 0,
					GameTextures.stopFlashAnim);
			e(2).a((org.anddev.andengine.b.b_2) panelSprite);
			panelSprite.a(150, false, new FlashEndListener(this, panelSprite));
		}

	}

	public void decrementItem(int itemId) {
		if (slots.containsKey(itemId)) {
			((ItemStack) slots.get(itemId)).decrement();
			refreshIcons();
		}
	}

	/**
	 * Throwing keeps the singleton from being copied.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}

	public void clear() {
		slots.clear();
		selected = null;
	}

	public ItemStack getSelected() {
		return selected;
	}

	public ItemStack getSelectedItem() {
		return selected;
	}

	/**
	 * The icons already on the panel are taken down first. Hashtable order is arbitrary, which
	 * doesn't matter because each icon's y comes from its sorted rank.
	 */
	public void rebuildIcons() {
		org.anddev.andengine.b.e.e layer = e(1);
		for (int i = layer.c() - 1; i >= 0; i--) {
			org.anddev.andengine.b.b_2 l = layer.a(i);
			if (l instanceof ItemIcon) {
				((ItemIcon) l).removeFromLayer(layer);
				b((org.anddev.andengine.b.b.a_2) l);
			}
		}
		for (Iterator i = slots.values().iterator(); i.hasNext(); addItemIcon((ItemStack) i.next()))
			;
	}

	/**
	 * Counts stop at zero through this path; nothing happens with no selection.
	 */
	public void useSelected() {
		if (selected != null && selected.count > 0) {
			selected.decrement();
			refreshIcons();
		}
	}

}
