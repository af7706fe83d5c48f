/*
 * Swaps a coil spring's sprite for a 32 by 64 one with the coilSpringUsed texture, keeping
 * owner.body. The old sprite's x, y and angle are read first, because the sprite is then taken off
 * the scene and its connector passed to physicsWorld.b.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import fi.zalraria.clevercontraptions.demo.GameTextures;

import org.anddev.andengine.b.b_2;

class ReplaceBodyTask implements Runnable {

	final CoilSpring owner;

	ReplaceBodyTask(CoilSpring owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		float x = owner.sprite.f_();
		float y = owner.sprite.k();
		float angle = owner.sprite.n();
		
		owner.scene.b((b_2) owner.sprite);
		synchronized (owner.physicsWorld) {
			org.anddev.andengine.g.a.a.d connector = owner.physicsWorld.a().a(owner.sprite);
			owner.physicsWorld.b(connector);
		}
		// Example: an old y of 200 places the new sprite at 168.
		owner.sprite = new org.anddev.andengine.b.d.c(x, y - 32f, 32, 64, GameTextures.coilSpringUsed);
		owner.physicsWorld.a(new OffsetBodySprite(owner.sprite, owner.body, true, true, 96f, 0, -16));
		owner.sprite.c(angle);
		owner.scene.a((b_2) owner.sprite);
		owner.sprite.a(false);
	}
}
