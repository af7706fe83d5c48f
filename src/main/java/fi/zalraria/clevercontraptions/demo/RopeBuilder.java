/*
 * Builds a rope from touch points on game items, keeping all progress in static fields that its
 * methods share. init creates the cancel button and an anchor sprite for each tool-free part of
 * every visible multipart item, and indexes the sprites by part. Each tryAddRopePoint call snaps a
 * screen point to a part within 3 pixels and records the point and its body. Once isFinished
 * holds, the points become a Rope, which is registered, and a ResetRopeTask is passed on. Points
 * are stored in screen pixels and converted to physics units whenever they are matched.
 */
package fi.zalraria.clevercontraptions.demo;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;

import fi.zalraria.clevercontraptions.demo.ui.Inventory;
import fi.zalraria.clevercontraptions.demo.objects.BodyAttachment;
import fi.zalraria.clevercontraptions.demo.objects.BodyHolder;
import fi.zalraria.clevercontraptions.demo.objects.ConnectedItem;
import fi.zalraria.clevercontraptions.demo.objects.Pulley;
import fi.zalraria.clevercontraptions.demo.objects.Multipart;
import fi.zalraria.clevercontraptions.demo.objects.Rope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.anddev.andengine.b.c.d;

public class RopeBuilder {
	/**
	 * Anchor sprites made by init, in item and part order; reset detaches them but leaves the list
	 * in place.
	 */
	public static ArrayList anchors;
	/**
	 * Points of the rope being built, in screen pixels; while this is null, tryAddRopePoint
	 * rejects every point.
	 */
	public static BodyHolder ropeInProgress;
	private static HashMap anchorByPoint;
	/**
	 * Bodies the current rope already uses, so the same body cannot be picked twice.
	 */
	private static ArrayList bodyIds;
	public ArrayList items = new ArrayList(1);
	private static ArrayList menuButtons;
	
	/**
	 * Only parts without a tool get an anchor. Anchors on Pulley items are marked dragging and
	 * stay detached until the rope's first point.
	 */
	public static void init() {
		menuButtons = new ArrayList(1);
		RopeCancelButton mb = new RopeCancelButton(20, 20, 150, 150, GameTextures.ropeDetach);
		menuButtons.add(mb);
		Inventory.getInstance().e(1).a((org.anddev.andengine.b.b_2) mb);
		Inventory.getInstance().e(1).a((org.anddev.andengine.b.b.a_2) mb);
		
		anchors = new ArrayList(10);
		anchorByPoint = new HashMap(4);
		ropeInProgress = new BodyHolder();
		bodyIds = new ArrayList(5);
		bodyIds.clear();
		PlacementSprite.placedSprites.clear();

		ArrayList gameItems = GameItemManager.getInstance().getVisibleItems();
		for (ConnectedItem gameItem : (ArrayList<ConnectedItem>)gameItems) {
			if (gameItem instanceof Multipart) {
				for (BodyAttachment attachment : ((Multipart) gameItem).getParts()) {
					if (attachment.getTool() == null) {
						PlacementSprite ar = new PlacementSprite(attachment);
						ar.dragging = gameItem instanceof Pulley;
						if (!ar.dragging) {
							ar.attachTo(GameActivity.engine.c());
						}
						anchors.add(ar);
						anchorByPoint.put(attachment, ar);
					}
				}
			}
		}

	}
	public static void reset() {
		org.anddev.andengine.b.e.e layer = Inventory.getInstance().e(1);
		// The null checks let reset run before init without failing; the lists themselves are kept
		// until init rebuilds them.
		if (menuButtons != null) {
			for (d m : (ArrayList<d>)menuButtons) {
				layer.b((org.anddev.andengine.b.b_2) m);
				layer.b((org.anddev.andengine.b.b.a_2) m);
			}
		}
		if (anchors != null) {
			for (PlacementSprite sp : (ArrayList<PlacementSprite>)anchors) {
				sp.detach();
			}
		}
		ropeInProgress = null;
	}
	
	public static BodyAttachment findBondingPoint(Vector2 location) {
		// screen pixels to physics units
		location = location.cpy().scl(0.010416667f);
		return findBondingPointAt(location);

	}

	public static BodyAttachment findBondingPointAt(Vector2 location) {
		for (ConnectedItem gameItem : (Collection<ConnectedItem>) GameItemManager.getInstance().getItems()) {
			if (gameItem instanceof Multipart) {
				for (BodyAttachment attachment : ((Multipart) gameItem).getParts()) {
					if (attachment != null) {
						// 0.03125 physics units is 3 screen pixels at 96 pixels per unit, so a
						// touch must land almost exactly on a part.
						if (attachment.getPosition().dst(location) < 0.03125f) {
							return attachment;
						}
					} else {
						Log.w("CC/RCV", "Found null bp!");
					}
				}
			}
		}

		return null;
	}

	public static BodyAttachment findRopePoint(Vector2 location) {
		
		for (Rope rope : (ArrayList<Rope>) Ropes.getInstance().getRopesWithFlags(1)) {
			for (BodyAttachment attachment : (Iterable<BodyAttachment>) rope.bonds) {
				Vector2 position = attachment.getPosition().cpy();
				
				// Here the comparison is in screen pixels: the part position is scaled up by 96
				// and must lie within 25 pixels of the location, which is not rescaled.
				if (position.scl(96.0f).dst(location) < 25.0f) {
					return attachment;
				}
			}
			
		}

		return null;
	}

	public static boolean isFinished() {
		Log.d("Finished?", "isFinished?");
		// finished when every point lies on an item and exactly two of
		// those items are not of type 19
		int oks = 0;
		for (int i = 0; i < ropeInProgress.items.size(); i++) {
			Vector2 location = (Vector2) ropeInProgress.items.get(i);
			// Stored points are in screen pixels, so each one is converted again before matching;
			// a single unmatched point or unknown body ends the check with false.
			BodyAttachment bondingPoint = findBondingPointAt(location.cpy().scl(0.010416667f));
			if (bondingPoint == null) {
				Log.d("RopeCreate", "Couldn't find bondingpoint at " + location);
				return false;
			} else {
				ConnectedItem gameItem = GameItemManager.getInstance().findByBody(bondingPoint.getBody());
				if (gameItem == null)
					return false;
				if (gameItem.getData().typeId != 19)
					oks++;
			}
		}
		Log.d("Finished?", "OKS:" + oks);
		// For example, points on items of types 5, 19 and 7 bring oks to 2, so the rope counts as
		// finished.
		return oks == 2;
	}

	public static boolean tryAddRopePoint(Vector2 location) {
		BodyAttachment attachment;
		if (ropeInProgress == null)
			return false;
		attachment = findBondingPointAt(location.cpy().scl(0.010416667f));
		if (attachment == null) {
			Log.d("RopeCreate", "Could not find point at " + location);
			return false;
		}

		// Every rejection happens before anything is stored, so a refused touch leaves the rope
		// unchanged.
		if (bodyIds.contains(attachment.getBody())) {
			return false;
		}

		if (attachment.getTool() != null) {
			return false;
		} else if (ropeInProgress.items.size() == 0 && GameItemManager.getInstance().findByBody(attachment.getBody()).getData().typeId == 19) {
			// that body doesn't allow bonding as the start point
			return false;
		} else {

			// The unscaled screen point is kept, which is the form isFinished expects.
			ropeInProgress.items.add(location);
			bodyIds.add(attachment.getBody());
			if (isFinished()) {
				Rope rope;
				(rope = new Rope(ropeInProgress)).setupSegments();
				rope.flags = 1;
				GameActivity.engine.c().e(1).a(rope);
				Ropes.getInstance().addRope(rope);
				LevelManager.getInstance().addPiece(ropeInProgress);
				ropeInProgress = null;

				Inventory.getInstance().decrementItem(25);
				// The reset is wrapped in a ResetRopeTask and passed to the engine instead of
				// being called directly.
				GameActivity.engine.a(new ResetRopeTask());
			}

			if (ropeInProgress != null) {
				// once the rope has its first point, show the anchors on large blocks too
				if (ropeInProgress.items.size() == 1) {
					
					
						// Only the sprites that init held back, those with dragging set, are
						// attached now, and any already placed are skipped.
						for (PlacementSprite as : (ArrayList<PlacementSprite>)anchors) {
							if (as.dragging && !as.placed) {
								as.attachTo(GameActivity.engine.c());
							}
						}
					
				}
			}
			return true;
		}
	}

	public static PlacementSprite getAnchor(BodyAttachment attachment) {
		// Null for parts that got no anchor in init, such as parts with a tool.
		return (PlacementSprite) anchorByPoint.get(attachment);
	}

	public static void removeAnchor(BodyAttachment bp) {
		PlacementSprite as = getAnchor(bp);
		if (as != null)
			as.detach();
	}
}
