/*
 * Runnable that moves one ConnectedItem by a fixed offset from its current position, on behalf of
 * a ConveyorSensor owner.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;

class MoveTask implements Runnable {
	final ConveyorSensor owner;
	private final ConnectedItem body;
	private final Vector2 offset;

	MoveTask(ConveyorSensor owner, ConnectedItem body, Vector2 offset) {
		this.owner = owner;
		this.body = body;
		this.offset = offset;
	}

	@Override
	public void run() {
		Vector2 pos = body.getPosition().add(offset);
		body.setPosition(pos);
	}
}
