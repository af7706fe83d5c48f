/*
 * Runnable that fires one cannonball from a Cannon toward a target point, registers the ball with
 * the item manager and spawns the firing effect there.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;

import fi.zalraria.clevercontraptions.demo.Effects;
import fi.zalraria.clevercontraptions.demo.GameItemManager;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

class BallLauncher implements Runnable {

	final Cannon shooter;
	private final Vector2 target;

	BallLauncher(Cannon shooter, Vector2 target) {
		this.shooter = shooter;
		this.target = target;
	}

	@Override
	public void run() {
		LevelObject ld = new LevelObject();
		ld.typeId = 1;
		Cannonball item = new Cannonball(target.x - 12, target.y - 12, shooter.scene2,
				shooter.world2, shooter.world, shooter.solid, ld);
		GameItemManager.getInstance().add(ld, item);

		// cpy() leaves target untouched, and nor() gives the direction length 1, so the impulse is
		// always 1.5 whatever the distance; for example, a target 300 units right of the cannon
		// center gives an impulse of (1.5, 0).
		Vector2 direction = target.cpy().sub(shooter.getCenter()).nor();
		item.applyImpulse(direction.scl(1.5f));
		Effects.spawnCannonFire(target, shooter.wheelBody.getAngle());
	}
}
