// Stands in for AndEngine's FixedStepPhysicsWorld: steps the World in fixed steps of 1/stepsPerSecond.
package org.anddev.andengine.g.a.a;

import com.badlogic.gdx.math.Vector2;

public class e extends b {
	private final float stepLength;
	private float accumulated;

	public e(int stepsPerSecond, Vector2 gravity, boolean allowSleep, int velocityIterations, int positionIterations) {
		super(gravity, allowSleep, velocityIterations, positionIterations);
		stepLength = 1f / stepsPerSecond;
	}

	@Override
	protected void step(float seconds) {
		for (accumulated += seconds; accumulated >= stepLength; accumulated -= stepLength) super.step(stepLength);
	}

	public void b(Runnable runnable) {
		a(runnable);
	}
}
