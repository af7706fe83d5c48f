package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import fi.zalraria.clevercontraptions.demo.GameItemManager;
import fi.zalraria.clevercontraptions.demo.GeometryUtils;

import java.util.ArrayList;

class WindForce extends org.anddev.andengine.g.a.a.d {
	final Magnet owner;
	WindForce(final Magnet owner, org.anddev.andengine.b.c.c pShape, Body pBody, boolean pUpdateShapePosition, boolean pUpdateShapeRotation, float pPixelToMeterRatio) {
		super(pShape, pBody, pUpdateShapePosition, pUpdateShapeRotation, pPixelToMeterRatio);
		this.owner = owner;
	}

	/**
	 * The base sync runs first, then every item in the area from startPoint to endPoint is pushed.
	 */
	@Override public void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		
		ArrayList<ConnectedItem> affected = GameItemManager.getInstance().findBodiesInArea(owner.startPoint, owner.endPoint, owner.body.getAngle());
		for (ConnectedItem item : affected) {
			// The push points along negative x, rotated by the magnet's angle, and is scaled by frame
			// time. For example, a pull strength of 2 over 0.016 s gives an impulse of length 0.032.
			Vector2 impulse = GeometryUtils.rotateVector(new Vector2(-Magnet.pullStrength, 0).scl(pSecondsElapsed), new Vector2(0, 0), owner.body.getAngle());
			
			// Only the first body of each item receives the impulse.
			Body body = item.getBodies()[0];
			body.applyLinearImpulse(impulse, body.getWorldCenter(), true);
		}
	}	
}
