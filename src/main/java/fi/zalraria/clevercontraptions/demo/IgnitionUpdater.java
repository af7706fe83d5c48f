/*
 * Implements a_2 by igniting anchor points that lie near glow points: the constructor splits
 * GameItemManager's items into Linkable and Glowing lists, and each a call checks every glow point
 * of each live glowing item against every anchor point of the other linkables, ignoring the
 * elapsed-time argument.
 */
package fi.zalraria.clevercontraptions.demo;

import com.badlogic.gdx.math.Vector2;

import fi.zalraria.clevercontraptions.demo.objects.ConnectedItem;
import fi.zalraria.clevercontraptions.demo.objects.Glowing;
import fi.zalraria.clevercontraptions.demo.objects.Linkable;

import java.util.ArrayList;
import java.util.Collection;

public class IgnitionUpdater implements org.anddev.andengine.f.c.a_2 {
	ArrayList linkables = new ArrayList<ConnectedItem>(3);
	ArrayList glowingItems = new ArrayList<ConnectedItem>(3);
	
	/**
	 * Items are captured once here, so items added to GameItemManager later are never checked. One
	 * item can appear in both lists.
	 */
	public IgnitionUpdater() {	
		for (ConnectedItem item: (Collection<ConnectedItem>)GameItemManager.getInstance().getItems()) {
			if (item instanceof Linkable) {
				linkables.add(item);
			}
			if (item instanceof Glowing) {
				glowingItems.add(item);
			}
		}
	}
	
	/**
	 * Each update, every glow point of a live item links any link point of another item within 15
	 * units. For example, points at (0,0) and (9,12) are 15 apart, which is not below 15, so they
	 * do not link. An item never links to its own glow points. The cost grows as glow points times
	 * link points.
	 */
	@Override
	public void a(float pSecondsElapsed) {
		for (ConnectedItem r: (ArrayList<ConnectedItem>)glowingItems) {
			// Only glowing items are skipped when destroyed; linkable items are not checked with
			// isDestroyed.
			if (r.isDestroyed()) {
				continue;
			}
			for (Vector2 p: ((Glowing)r).getGlowPoints()) {
				for (ConnectedItem ai: (ArrayList<ConnectedItem>)linkables) {
					if (ai == r) {
						continue;
					}
					for (Vector2 ac: ((Linkable)ai).getAnchorPoints()) {
						// Nothing records lit anchors, so one anchor can get ignite from several
						// glow points in one call and again on later calls.
						if (p.dst(ac) < 15.0f) {
							((Linkable)ai).ignite(ac);
						}
					}
				}
			}
		}
	}
}
