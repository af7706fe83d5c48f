/*
 * Draws a rope between two physics bodies using one c element per step. updateLines runs at
 * construction and on each a(float) update: it offsets each body's position by its anchor, rotates
 * that point about the body by its angle, scales both ends by 96, and gives every element those
 * endpoints. It keeps the distance between the ends for b(). Update and draw calls are forwarded
 * to every element.
 */
package fi.zalraria.clevercontraptions.demo;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.b.a.c;

public class CatenaryRope implements org.anddev.andengine.b.b_2 {
	private int lineCount;
	private int stepCount = 0;
	private c[] lines;
	private Body bodyA, bodyB;
	private Vector2 anchorA, anchorB;
	private float restLength;
	private float length;
	
	public CatenaryRope(Body a, Body b, Vector2 sa, Vector2 sb, int stepCount) {
		bodyA = a;
		bodyB = b;
		anchorA = sa;
		anchorB = sb;
		// restLength is measured without rotation or the 96 scaling, so it is not in the same
		// units as length.
		restLength = bodyA.getPosition().cpy().add(anchorA).dst(bodyB.getPosition().cpy().add(anchorB));
		lines = new c[stepCount];
		for(int i = 0; i < lines.length; ++i) {
			lines[i] = new c(0,0,0,0,2f);
			lines[i].b(0.56f, 0.38f, 0f, 0.7f);
			Log.d("Catenary", "init line: "+i);
		}
		updateLines();
	}
	
	private void updateLines() {
		Vector2 start = bodyA.getPosition().cpy().add(anchorA);
		Vector2 end = bodyB.getPosition().cpy().add(anchorB);
		
		Vector2 worldstart = GeometryUtils.rotateVector(start, bodyA.getPosition(), bodyA.getAngle());
		Vector2 worldend = GeometryUtils.rotateVector(end, bodyB.getPosition(), bodyB.getAngle());
		
		worldstart.scl(96);
		worldend.scl(96);
		
		length = worldstart.dst(worldend);
		
		
		// Every element gets identical endpoints, so all of them draw over one straight segment.
		for(int i = 0; i < lines.length; ++i) {
			lines[i].a(worldstart.x, worldstart.y, worldend.x, worldend.y);
		}
	}

	@Override
	public int a() {
		return lineCount;
	}

	@Override
	public void a(float secs) {
		updateLines();
		for(int i =0; i < lines.length; ++i) {
				lines[i].a(secs);
		}
	}

	@Override
	public void a(GL10 gl, org.anddev.andengine.f.b.a_2 camera) {
		for(int i = 0; i < lines.length; ++i) {
			lines[i].a(gl, camera);
		}
	}
	
	public float b() {
		return length;
	}
	
	public void c() {
		restLength = bodyA.getPosition().cpy().add(anchorA).dst(bodyB.getPosition().cpy().add(anchorB));
	}

}
