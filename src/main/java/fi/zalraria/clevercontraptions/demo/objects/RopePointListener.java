/*
 * While the game is stopped, writes a moved rope point into ropeData. It then re-reads the anchors
 * from the end bonds and the pivots from the bodies of the bonds next to them, and rebuilds the
 * segment, joint and lengths in that order.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;

import fi.zalraria.clevercontraptions.demo.GameActivity;

class RopePointListener implements VectorCallback {

	final Rope owner;
	private final int index;
	RopePointListener(Rope owner, int index) {
		this.owner = owner;
		this.index = index;
	}
	@Override
	public void apply(Vector2 point) {
		if (!GameActivity.isRunning()) {
			((Vector2) owner.ropeData.items.get(index)).set(point.cpy().scl(96f)); 
			owner.startAnchor = owner.bonds.get(0).getPosition().cpy();
			owner.endAnchor = owner.bonds.get(owner.bonds.size()-1).getPosition().cpy();
			// Needs at least two bonds, since index 1 and size-2 are both read.
			owner.startPivot = owner.bonds.get(1).getBody().getWorldCenter();
			owner.endPivot = owner.bonds.get(owner.bonds.size()-2).getBody().getWorldCenter();
			owner.resetSegment();
			owner.createJoint();
			owner.updateLengths();
		}
	}
}
