/*
 * Drag handle that moves the edited target while the game is stopped. Each move places
 * centerSprite under the finger, derives the target position from its centre and recentres the
 * handles. A release reports a drag by returning true and a tap by returning false.
 */
package fi.zalraria.clevercontraptions.demo.ui;

import com.badlogic.gdx.math.Vector2;

import fi.zalraria.clevercontraptions.demo.GameActivity;

import org.anddev.andengine.c.a.a_2;

class DragTouch extends TextureSprite {

	/**
	 * Scene position of the touch start, used only on release to tell a tap from a drag.
	 */
	private Vector2 startPoint;
	final EditHandles owner;
	DragTouch(EditHandles owner, float pX, float pY, org.anddev.andengine.opengl.a.b.b area) {
		super(pX, pY, area);
		this.owner = owner;
	}

	@Override
	public boolean a(final a_2 pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// With the game running or nothing selected, the touch is consumed without moving
		// anything.
		if (GameActivity.isRunning() || owner.target == null) {
			return true;
		}
		synchronized (owner.target) {
			// actions: 0 = down, 2 = move, 1 = up
			if (pSceneTouchEvent.e() == 0) {
				startPoint = new Vector2(pSceneTouchEvent.b(),
						pSceneTouchEvent.c());
			}
			if (pSceneTouchEvent.e() == 2) {
				if (startPoint == null) {
					startPoint = new Vector2(pSceneTouchEvent.b(),
							pSceneTouchEvent.c());
				}

				// The local point of the first move is kept until release, so centerSprite stays
				// offset by it: local (10, 5) with the finger at (300, 200) puts it at (290, 195).
				if (owner.anchor == null) {
					owner.anchor = new Vector2(pTouchAreaLocalX,
							pTouchAreaLocalY);
				}
				float offsetX = pSceneTouchEvent.b() - owner.anchor.x;
				float offsetY = pSceneTouchEvent.c() - owner.anchor.y;
	
				owner.centerSprite.c(offsetX, offsetY);
	
				Vector2 center = new Vector2(owner.centerSprite.f_(), owner.centerSprite.k());
				center.add(owner.centerSprite.e() / 2f, owner.centerSprite.d() / 2f);
				// The half size is subtracted from centerSprite's middle, and the current angle is
				// passed back unchanged to moveAndRotate.
				center.sub(owner.target.getHalfSize());
	
				owner.target.moveAndRotate(center, owner.target.getSpriteAngle());
				owner.moveTo(owner.target.getCenter());
	
			}
			if (pSceneTouchEvent.e() == 1) {
				Vector2 endPoint = new Vector2(pSceneTouchEvent.b(),
						pSceneTouchEvent.c());
				owner.anchor = null;
				// A release 2 units from the start returns false, while 5 units clears startPoint
				// and returns true. Both returns skip restartTimer.
				if (startPoint != null) {
					if (startPoint.dst(endPoint) > 3) {
						startPoint = null;
						return true;
					}
				}
				return false;
			}
			owner.restartTimer();
			return true;
		}
	}
}
