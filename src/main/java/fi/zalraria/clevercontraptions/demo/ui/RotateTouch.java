/*
 * Turns the target by the change in the touch's angle around the target centre. Each move passes
 * the atan2 difference through c_2.a, adds it to the target's angle and to the handles' rotation,
 * and then recentres them.
 */
package fi.zalraria.clevercontraptions.demo.ui;

import com.badlogic.gdx.math.Vector2;

import org.anddev.andengine.c.a.a_2;
import org.anddev.andengine.d.c_2;

class RotateTouch extends TextureSprite { 
	private Vector2 lastPoint;
	
	final EditHandles owner;
	RotateTouch(EditHandles owner, float pX, float pY, float pWidth, float pHeight, org.anddev.andengine.opengl.a.b.b area) {
		super(pX, pY, pWidth, pHeight, area);
		this.owner = owner;
	}

	@Override
	public boolean a(final a_2 pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		
		if (owner.target != null) {
			Vector2 vector = new Vector2(pSceneTouchEvent.b(), pSceneTouchEvent.c());
			vector.sub(owner.target.getCenter());
			// actions: 0 = down, 2 = move, 1 = up
			if (pSceneTouchEvent.e() == 0) {
				lastPoint = vector;
			}
			if (pSceneTouchEvent.e() == 2) {
				if (lastPoint == null) {
					lastPoint = vector;
				}
				
				// Example: a last vector of (10, 0) and a current one of (0, 10) give π/2 before
				// conversion; lastPoint is then replaced, so each move adds only its own step.
				float angle = (float)Math.atan2(vector.y, vector.x) - (float)Math.atan2(lastPoint.y, lastPoint.x);
				owner.target.rotate(owner.target.getSpriteAngle() + c_2.a(angle));
				owner.setRotation(owner.getRotation() + c_2.a(angle));
				owner.moveTo(owner.target.getCenter());

				lastPoint = vector;
			}
			if (pSceneTouchEvent.e() == 1) {
				lastPoint = null;
			}
			owner.restartTimer();
		}
		return true; 
	}}
