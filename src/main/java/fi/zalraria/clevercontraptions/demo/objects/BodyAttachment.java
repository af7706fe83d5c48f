/*
 * Holds a physics body together with an optional rope and a position, and forwards each new
 * position to registered VectorCallback listeners. setPosition stores the vector first and then
 * notifies listeners in the order they were added. clearListeners empties the list, so later
 * positions reach no listener until new ones are added.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;

public class BodyAttachment {
	private Body body;
	
	private Rope tool;
	
	private Vector2 position;
	
	ArrayList listeners;
	
	public BodyAttachment(final Body body) {
		this.body = body;
		
		listeners = new ArrayList(1);
	}

	public Body getBody() {
		return body;
	}

	public void setPosition(final Vector2 position) {
		this.position = position;

		notifyListeners(position);
	}
	
	public void setTool(final Rope tool) {
		this.tool = tool;
	}

	public void addListener(final VectorCallback vectorCallback) {
		listeners.add(vectorCallback);
	}

	public Rope getTool() {
		return tool;
	}

	public void notifyListeners(final Vector2 vector) {
		for (Object listener : listeners) {
			VectorCallback callback = (VectorCallback) listener;
			callback.apply(vector);
		}
	}

	public Vector2 getPosition() {
		return position;
	}

	public void clearListeners() {
		listeners.clear();
	}
}
