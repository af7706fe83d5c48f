// Stands in for AndEngine's PhysicsWorld: a Box2D World stepped as an update handler, then its physics connectors.
package org.anddev.andengine.g.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;

import java.util.concurrent.ConcurrentLinkedQueue;

public class b implements org.anddev.andengine.f.c.a_2 {
	static {
		Box2D.init();
	}

	public final World world;
	private final int velocityIterations, positionIterations;
	private final PhysicsConnectorManager connectors = new PhysicsConnectorManager();
	private final ConcurrentLinkedQueue<Runnable> runnables = new ConcurrentLinkedQueue<Runnable>();

	public b(Vector2 gravity, boolean allowSleep, int velocityIterations, int positionIterations) {
		world = new World(gravity, allowSleep);
		this.velocityIterations = velocityIterations;
		this.positionIterations = positionIterations;
	}

	// One update: step the World (locked, so bodies made on other threads under this lock stay out of the step),
	// run the Runnables queued so far, then let every connector move its shape.
	@Override
	public void a(float secondsElapsed) {
		synchronized (this) {
			step(secondsElapsed);
		}
		for (int n = runnables.size(); n > 0; n--) runnables.poll().run();
		for (d connector : connectors) connector.a(secondsElapsed);
	}

	protected void step(float seconds) {
		world.step(seconds, velocityIterations, positionIterations);
	}

	public void a(Runnable runnable) {
		runnables.add(runnable);
	}

	public void a(d connector) {
		connectors.add(connector);
	}

	public void b(d connector) {
		connectors.remove(connector);
	}

	public PhysicsConnectorManager a() {
		return connectors;
	}

	public void a(ContactListener listener) {
		world.setContactListener(listener);
	}

	public void a(Body body) {
		world.destroyBody(body);
	}

	public Joint a(JointDef def) {
		return world.createJoint(def);
	}

	public void a(Joint joint) {
		world.destroyJoint(joint);
	}

	public void a(Vector2 gravity) {
		world.setGravity(gravity);
	}

	public Vector2 b() {
		return world.getGravity();
	}
}
