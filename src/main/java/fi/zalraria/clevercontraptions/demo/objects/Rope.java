/*
 * Ties a chain of bodies together through the BodyAttachment bonds found at the positions stored
 * in a BodyHolder. setupSegments runs once the rope has exactly two bonds on items whose typeId is
 * not 19. It creates a rope or pulley joint and CatenaryRope segments, which are then stepped and
 * drawn each frame. Bonds on items with typeId 19 count as static. With none, one rope joint joins
 * the two ends; otherwise body types choose how the ends are held. While the game runs, each
 * update compares the end segments with their thresholds and releases everything past 130%.
 * destroy gives the rope back to the inventory and removes its records before releasing.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.PulleyJointDef;
import com.badlogic.gdx.physics.box2d.joints.RopeJointDef;

import fi.zalraria.clevercontraptions.demo.CatenaryRope;
import fi.zalraria.clevercontraptions.demo.GameActivity;
import fi.zalraria.clevercontraptions.demo.GameItemManager;
import fi.zalraria.clevercontraptions.demo.LevelManager;
import fi.zalraria.clevercontraptions.demo.RopeBuilder;
import fi.zalraria.clevercontraptions.demo.Ropes;
import fi.zalraria.clevercontraptions.demo.SoundManager;
import fi.zalraria.clevercontraptions.demo.ui.Inventory;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.f.b.a_2;

//A class which ties together several ConnectedItems with a rope using
// World coordinates in meters.
public class Rope implements b_2 {
	/**
	 * Identifier given to every end segment; middle segments get 1 instead.
	 */
	private static int nextId = 1;
	
	/**
	 * The single joint this rope owns; createJoint and releaseJoints destroy it through the
	 * physics world before replacing or clearing it.
	 */
	Joint joint;
	
	private Body startBody;
	private Body endBody;
	/**
	 * Anchors are world positions of the first and last bonds; pivots are the world centers of the
	 * second and second-to-last bonds' bodies, all captured in setupSegments.
	 */
	Vector2 startAnchor;
	Vector2 endAnchor;
	Vector2 startPivot;
	Vector2 endPivot;
	public PulleyJointDef pulleyDef;

	private CatenaryRope startSegment;
	private CatenaryRope endSegment;

	private ArrayList middleSegments;
	/**
	 * restLength and secondLength are the thresholds set by updateLengths that checkSnap measures
	 * against.
	 */
	private float restLength;
	private float secondLength;
	
	FixtureDef fixtureDef = org.anddev.andengine.g.a.a.c.a(0.0f, 0.0f, 0.0f);

	public ArrayList<BodyAttachment> bonds;

	public int flags = 0;
	
	BodyHolder ropeData;
	/**
	 * Positions that match no attachment are logged and skipped, and a second position on an
	 * already bonded body is not added. As a result, bonds can be shorter than the items list, and
	 * setTool is called only for added bonds.
	 */
	public Rope(BodyHolder ropeDatas) {
		ropeData = ropeDatas;
		bonds = new ArrayList<BodyAttachment>(ropeDatas.items.size());

		// Find and link the bonds to the angchor points
		for (Vector2 pos : (ArrayList<Vector2>) ropeDatas.items) {
			BodyAttachment anchor = RopeBuilder.findBondingPoint(pos);
			if (anchor == null) {
				Log.d("Rope", "Error, couldn't find the bonding point at " + pos);
				continue;
			}

			if (addBond(anchor)) {
				anchor.setTool(this);
			}
		}
	}
	
	/**
	 * With no static bonds, only startSegment exists, restLength is its b() value and secondLength
	 * is untouched. Otherwise both thresholds become the sum of the two end segments' values; for
	 * example, 2 and 3 give 5 for each.
	 */
	final void updateLengths() {
		if (countStaticBonds() == 0) {
			restLength = startSegment.b();
		} else {

			restLength = startSegment.b()
					+ endSegment.b();
			secondLength = restLength;
		}
	}

	/**
	 * A segment snaps when its b() value exceeds 1.3 times its threshold: with a threshold of 5, a
	 * reading of 6.6 releases the joints while 6.4 does not. The start check returns after
	 * snapping, so a single snap plays one sound.
	 */
	private void checkSnap() {
		if (startSegment != null) {
			float stretchLength = startSegment.b();
			if (stretchLength > restLength * 1.3f) {
				// SNAP!
				Log.d("Rope", "SNAP");
				Log.d("Rope", "Stretch: " + stretchLength + "/" + restLength);

				SoundManager.playSound(SoundManager.snapSound);
				
				// These will involve us losing the rope completely
				// TODO: Notify the inventory of the loss or something
				releaseJoints();
				return;
			}
		}
		if (endSegment != null) {
			float stretchLength2 = endSegment.b();
			if (stretchLength2 > secondLength * 1.3f) {
				// SNAP!
				Log.d("Rope", "SNAP");
				Log.d("Rope", "Stretch: " + stretchLength2 + "/"
						+ secondLength);
				SoundManager.playSound(SoundManager.snapSound);
				releaseJoints();
			}
		}
	}
	
	@Override
	public int a() {
		return startSegment != null ? startSegment.a() : 0;
	}
	
	@Override
	public void a(float pSecondsElapsed) {
		if (startSegment != null) {
			startSegment.a(pSecondsElapsed);
		}
		if (endSegment != null) {
			endSegment.a(pSecondsElapsed);
		}
		if (middleSegments != null) {
			for (Object segment : middleSegments) {
				CatenaryRope cat = (CatenaryRope) segment;
				cat.a(pSecondsElapsed);
			}
		}
		
		
		if (GameActivity.isRunning()) {
			checkSnap();
		}
	}
	
	@Override
	public void a(GL10 pGL, 
			a_2 pRenderer) {
		if (startSegment != null) {
			startSegment.a(pGL, pRenderer);
		}
		if (endSegment != null) {
			endSegment.a(pGL, pRenderer);
		}
		if (middleSegments != null) {
			for (Object segment : middleSegments) {
				CatenaryRope cat = (CatenaryRope) segment;
				cat.a(pGL, pRenderer);
			}
		}
	}
	
	// Returns false if the bond is not unique.
	public boolean addBond(BodyAttachment index) {
		// Check that we aren't attaching to the same body twice -> that'd be
		// weird
		for (BodyAttachment attached: (ArrayList<BodyAttachment>)bonds) {
			// Duplicates are judged by body identity, so two attachment points on one body count
			// as the same bond.
			if (attached.getBody() == index.getBody()) {
				return false;
			}
		}
		
		bonds.add(index);
		return true;
	}
	
	
	/**
	 * Fails on any null bond or on a bond whose body has no registered item. It is true only when
	 * exactly two bonds are on items whose typeId is not 19, with any number of typeId 19 bonds
	 * beside them: wall, item, item, wall passes, while three items fail.
	 */
	public boolean isComplete() {
		int itemBonds = 0;
		// TODO: Verify we have at least 2 ConnectedItems that aren't walls
		for (int i = 0; i < bonds.size(); i++) {
			BodyAttachment attached = (BodyAttachment) bonds.get(i);
			if (attached == null) {
				return false;
			}
			
			ConnectedItem item = GameItemManager.getInstance().findByBody(attached.getBody());
			if (item == null) {
				return false;
			}
			
			
			if (item.getData().typeId != 19) {
				itemBonds++;
			}
		}
		return itemBonds == 2;
	}


	// Returns true if the rope has each end attached to an item
	public boolean isValid() {
		return isComplete();
	}
	
	// Returns the number of bonds attached to walls
	public int countStaticBonds() {

		// Each bond's body must map to a registered item; setupSegments calls this only after
		// isComplete has checked that.
		int staticBonds = 0;
		GameItemManager itemMan = GameItemManager.getInstance();
		for (Object o : bonds) {
			BodyAttachment i = (BodyAttachment) o;
			ConnectedItem item = itemMan.findByBody(i.getBody());
			if (item.getData().typeId == 19) {
				staticBonds++;
			}
		}
		return staticBonds;
	}
	

	public void resetSegment() {
		if (startSegment != null) {
			startSegment.c();
		}
	}
	
	// Creates the physics joint of the rope, depending on which ends are static
	public void createJoint() {
		/* Delete the original joint when the other end is still unattached */
		if (joint != null) {
			Joint ampJoint = (Joint) joint;
			Log.d("rope", "RopeJoint has been destroyed: " + ampJoint);
			GameActivity.getPhysicsWorld().a(ampJoint);
		}
		// With no static bonds, one rope joint spans the two end anchors at their current
		// distance; otherwise the two ends' body types choose the case.
		if (countStaticBonds() == 0) {
			RopeJointDef jd = new RopeJointDef();
			initRope(jd, startBody, endBody, startAnchor, endAnchor, 0.0f);
			jd.collideConnected = true;
			joint = GameActivity.instance.physicsWorld.a(jd);
		} else if (startBody.getType() == BodyType.StaticBody && endBody.getType() == BodyType.StaticBody) {
			// Both ends are static: nothing to join
		} else if (startBody.getType() == BodyType.StaticBody && endBody.getType() == BodyType.DynamicBody) {
			// A static start with a dynamic end hangs the end body from the second-to-last bond's
			// body center, limited to their present distance; for example, an anchor 2 m away
			// gives maxLength 2.
			BodyAttachment attach = (BodyAttachment) bonds.get(bonds.size() - 2);
			Body priorBody = attach.getBody();
			RopeJointDef jd = new RopeJointDef();
			initRope(jd, endBody, priorBody, endAnchor, priorBody.getWorldCenter(), 0.0f);
			jd.collideConnected = true;
			joint = GameActivity.instance.physicsWorld.a(jd);

		} else if (startBody.getType() == BodyType.DynamicBody && endBody.getType() == BodyType.StaticBody) {
			// A dynamic start with a static end is the mirror case, hanging the start body from
			// the second bond's body center.
			BodyAttachment attach = (BodyAttachment) bonds.get(1);
			Body subsequentBody = attach.getBody();
			RopeJointDef jd = new RopeJointDef();
			initRope(jd, startBody, subsequentBody, startAnchor, subsequentBody.getWorldCenter(), 0.0f);
			jd.collideConnected = true;
			joint = GameActivity.instance.physicsWorld.a(jd);

		} else {
			// Any other pairing, such as two dynamic ends, uses a pulley whose ground anchors are
			// the pivots, with ratio 1, so slack gained on one side is taken from the other.
			pulleyDef = new PulleyJointDef();
			
			pulleyDef.initialize(startBody, endBody, startPivot, endPivot, startAnchor, endAnchor, 1.0f);
			joint = GameActivity.getPhysicsWorld().a(pulleyDef);
		}
	}

	// The rope joint between two world anchors, as long as their distance plus extra
	private static void initRope(RopeJointDef jd, Body bodyA, Body bodyB, Vector2 anchorA, Vector2 anchorB, float extra) {
		jd.bodyA = bodyA;
		jd.bodyB = bodyB;
		jd.localAnchorA.set(bodyA.getLocalPoint(anchorA));
		jd.localAnchorB.set(bodyB.getLocalPoint(anchorB));
		// maxLength is measured at creation, so the bodies may move closer but never farther apart
		// than they were; every caller passes extra 0.
		jd.maxLength = anchorA.dst(anchorB) + extra;
	}
	
	
	// Links the bonds, creates the joint and builds the drawn rope segments
	public void setupSegments() {

		// An invalid rope builds nothing and keeps null segments, which the per-frame and draw
		// methods tolerate.
		if (isValid()) {

			for (int i = 0; i < bonds.size(); i++) {
				BodyAttachment attached = (BodyAttachment) bonds.get(i);
				// Each listener carries its bond's index in bonds.
				attached.addListener(new RopePointListener(this, i));
			}

			/* Set up each endpoint of the rope */

			startBody = ((BodyAttachment) bonds.get(0)).getBody();
			endBody = ((BodyAttachment) bonds.get(bonds.size() - 1)).getBody();
			this.startAnchor = ((BodyAttachment) bonds.get(0)).getPosition().cpy();
			this.endAnchor = ((BodyAttachment) bonds.get(bonds.size() - 1)).getPosition().cpy();
			// bonds.get(1) and bonds.get(size - 2) rely on at least two bonds, which isComplete
			// guarantees; with exactly two, the pivots are the end bodies' own centers.
			startPivot = ((BodyAttachment) bonds.get(1)).getBody()
					.getWorldCenter();
			endPivot = ((BodyAttachment) bonds.get(bonds.size() - 2)).getBody()
					.getWorldCenter();

			if (countStaticBonds() == 0) {
				this.createJoint();

				// One segment spans both ends, with anchors stored in local coordinates so it
				// follows the bodies as they move.
				startSegment = new CatenaryRope(startBody, endBody,
						startBody.getLocalPoint(startAnchor).cpy(),
						endBody.getLocalPoint(endAnchor).cpy(), nextId);
			} else { 
				this.createJoint();

				Body subsequentBody = ((BodyAttachment) bonds.get(1))
						.getBody();
				Body priorBody = ((BodyAttachment) bonds.get(bonds.size() - 2))
						.getBody();

				// With static bonds, each end gets its own segment to its neighbour's pivot, and
				// middle segments join the centers of consecutive inner bonds.
				startSegment = new CatenaryRope(startBody,
						subsequentBody,
						startBody.getLocalPoint(startAnchor).cpy(),
						subsequentBody.getLocalPoint(startPivot).cpy(), nextId);
				endSegment = new CatenaryRope(
						endBody,
						priorBody,
						endBody.getLocalPoint(endAnchor).cpy(),
						priorBody.getLocalPoint(endPivot).cpy(), nextId);
				
				middleSegments = new ArrayList(1);
				// Pairs run from (1, 2) up to (size - 3, size - 2); four bonds give one middle
				// segment and three or fewer give none.
				for (int i = 1; i < bonds.size() - 2; i++) {
					Body fromBody = ((BodyAttachment) bonds.get(i))
							.getBody();
					Body toBody = ((BodyAttachment) bonds.get(i + 1))
							.getBody();
					CatenaryRope rope = new CatenaryRope(fromBody, toBody,
							fromBody.getLocalCenter(), toBody.getLocalCenter(), 1);
					middleSegments.add(rope);
				}
			}
			
			// Runs after the segments exist, so the thresholds reflect their values at setup.
			updateLengths();
		}
	}

	/**
	 * Order: the inventory gets item 25 back, the level and the rope registry drop this rope, then
	 * the joints are released.
	 */
	public void destroy() {
		// Free up one rope in the inventory
		Inventory.getInstance().incrementItem(25);
		// Remove this rope from the world state
		LevelManager.getInstance().removePiece(getRopeData());
		// Remove the rope from the list of used ropes
		Ropes.getInstance().removeRope(this);
		
		releaseJoints();
	}
	
	/**
	 * Every bond loses its tool and listeners, so attachments stop reporting to this rope. The
	 * joint is destroyed at most once because it is then nulled, and the current scene receives a
	 * JointAttachTask for this rope.
	 */
	public void releaseJoints() {
		for (Object attached : bonds) {
			BodyAttachment item = (BodyAttachment) attached;
			item.setTool((Rope) null);
			item.clearListeners();
		}

		if (joint != null) {
			Joint ampJoint = (Joint) joint;
			Log.d("rope", "RopeJoint has been destroyed: " + ampJoint);
			GameActivity.getPhysicsWorld().a(ampJoint);
			// Safety label
			joint = null;
		}
		
		org.anddev.andengine.b.b.f scene = GameActivity.engine.c();
		scene.a(new JointAttachTask(this, scene));
	}

	public BodyHolder getRopeData() {
		return ropeData;
	}
}
