/*
 * Static helpers that spawn one-shot effect sprites and push nearby items away from a point. Each
 * spawn method subtracts half of the sprite's width and height from the given point, so that point
 * becomes the sprite's center. It builds the sprite from a clone() of a shared GameTextures
 * animation and adds it through GameActivity.engine.c().e(1).a. It then calls a on the sprite with
 * a count, false and an end listener for that effect. Only the explosion, balloon pop, fireworks
 * and glass ball spawns play a sound. The Vector2 overloads forward to the float versions.
 */
package fi.zalraria.clevercontraptions.demo;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import fi.zalraria.clevercontraptions.demo.objects.ConnectedItem;

import org.anddev.andengine.b.d.b;
import org.anddev.andengine.opengl.a.b.d;

public class Effects {

	public static void spawnExplosion(float x, float y) {

		// The offsets of 32 are half the 64 size, so spawnExplosion(100, 100) places the sprite's
		// corner at (68, 68).
		b explosion = new ExplosionSprite(x - 32,y - 32, 64, 64, GameTextures.explosionAnim.clone());
		SoundManager.playSound(SoundManager.explosionSound);
		GameActivity.engine.c().e(1).a(explosion);

        explosion.a(50, false, new ExplosionEndListener());
	}

    public static void spawnBalloonPop(float x, float y, float rotation) {

        b explosion = new BalloonPopSprite(x - 22.243f,y - 26.25f, 44.486f, 52.5f, GameTextures.balloonPopAnim.clone());
        // Rotation is used as given here, but spawnGlassShatter and several other methods pass it through
        // c_2.a first.
        explosion.c(rotation);
        SoundManager.playSound(SoundManager.balloonPopSound);
        GameActivity.engine.c().e(1).a(explosion);

        explosion.a(30, false, new BalloonPopEndListener());
    }

	public static void spawnExplosion(Vector2 position) {
		spawnExplosion(position.x, position.y);
	}

    public static void spawnBalloonPop(Vector2 position, float rotation) {
        spawnBalloonPop(position.x, position.y, rotation);
    }

	/**
	 * The impulse points from p toward the item's center and scales by radius minus distance,
	 * times 0.005 and pushForce. For radius 200, distance 50 and pushForce 2, the length is 150 *
	 * 0.005 * 2 = 1.5, so closer items are pushed harder. An item centered exactly on p gets a
	 * zero direction and no push.
	 */
	public static void pushEntities(Vector2 p, float radius, float pushForce) {
		ArrayList<ConnectedItem> items = GameItemManager.getInstance().findVisibleNear(p.x, p.y, radius);
		for (ConnectedItem item : items) {
			item.applyImpulse(item.getCenter().sub(p).nor().scl((radius - item.getCenter().dst(p)) * 0.005f * pushForce));
            // onReset runs on every item the search returned, after its impulse.
            item.onReset();
		}
	}

	public static void spawnGlassShatter(Vector2 position, float rotation, float width, float height) {
		float posX = position.x - (width / 2);
		float posY = position.y - (height /2);
		b v = new GlassShatterSprite(posX,posY,width,height,GameTextures.glassShatterAnim.clone());
		v.c(org.anddev.andengine.d.c_2.a(rotation));
		GameActivity.engine.c().e(1).a(v);

		v.a(50, false, new GlassShatterEndListener());
	}

	public static void spawnFireworks(float x, float y) {

		b explosion = new FireworksExplosionSprite(x - 48,y - 48, 96, 96, GameTextures.fireworksExplosionAnim.clone());
		SoundManager.playSound(SoundManager.fireworksSound);
		GameActivity.engine.c().e(1).a(explosion);

        explosion.a(50, false, new FireworksEndListener());
	}

	/**
	 * This overload matches the other pushEntities with pushForce fixed at 1. For radius 200 and
	 * distance 50, the impulse length is 0.75.
	 */
	public static void pushEntities(Vector2 p, float radius) {
		ArrayList<ConnectedItem> items = GameItemManager.getInstance().findVisibleNear(p.x, p.y, radius);
		for (ConnectedItem item : items) {
			item.applyImpulse(item.getCenter().sub(p).nor().scl((radius - item.getCenter().dst(p)) * 0.005f));
            item.onReset();
		}
	}

	/**
	 * Glass shatter and brick wall break size the sprite from the caller's width and height. The
	 * other spawns use fixed sizes.
	 */
	public static void spawnBrickWallBreak(Vector2 position, float rotation, float width, float height) {
		float posX = position.x - (width / 2);
		float posY = position.y - (height /2);
		d texture = GameTextures.brickWallBreakAnim.clone();
		// The width is cast to int before it goes to the cloned texture's a, so 63.8 becomes 63.
		texture.a((int) width);
		b v = new BrickWallBreakSprite(posX,posY,width,height,texture);
		v.c(org.anddev.andengine.d.c_2.a(rotation));
		GameActivity.engine.c().e(1).a(v);

		// Passes 100 as the count. Most effects pass 50, the balloon pop 30 and the vase 40.
		v.a(100, false, new BrickWallEndListener());
	}

	public static void spawnStoneWallCrumble(Vector2 position, float rotation) {
		float posX = position.x - 32;
		float posY = position.y - 32;
		b v = new StoneWallCrumbleSprite(posX,posY,64,64,GameTextures.stonewallCrumblingAnim.clone());
		v.c(org.anddev.andengine.d.c_2.a(rotation));
		GameActivity.engine.c().e(1).a(v);

		v.a(50, false, new StoneWallEndListener());
	}

	public static void spawnVaseBreak(Vector2 position, float rotation) {
		float posX = position.x - 10;
		float posY = position.y - 20;
		b v = new VaseBreakSprite(posX,posY,20,40,GameTextures.mingVaseBreakAnim.clone());
		v.c(rotation);
		GameActivity.engine.c().e(1).a(v);

		v.a(40, false, new VaseBreakEndListener());
	}

	public static void spawnShipInBottleBreak(Vector2 position, float rotation) {
		float posX = position.x - 32;
		float posY = position.y - 16;
		b v = new ShipInBottleBreakSprite(posX,posY,64,32,GameTextures.shipInBottleBreakAnim.clone());
		v.c(rotation);
		GameActivity.engine.c().e(1).a(v);

		v.a(50, false, new ShipInBottleEndListener());
	}

	public static void spawnGlassBallShatter(Vector2 position, float rotation) {
		float posX = position.x - 12;
		float posY = position.y - 12;
		b v = new GlassBallShatterSprite(posX,posY,24,24,GameTextures.glassballShatterAnim.clone());
		SoundManager.playSound(SoundManager.glassShatterSound);
		// Rotation goes through c_2.a here, while spawnVaseBreak and spawnShipInBottleBreak pass it unconverted.
		v.c(org.anddev.andengine.d.c_2.a(rotation));
		GameActivity.engine.c().e(1).a(v);

		v.a(50, false, new GlassBallEndListener());
	}
	
	public static void spawnCannonFire(Vector2 position, float rotation) {
		float posX = position.x - 48;
		float posY = position.y - 48;
		b v = new CannonFireSprite(posX,posY,96,96,GameTextures.cannonFireAnim.clone());
		v.c(org.anddev.andengine.d.c_2.a(rotation));
		GameActivity.engine.c().e(1).a(v);

		v.a(50, false, new CannonFireEndListener());
	}
	
	public static void spawnRocketExplosion(Vector2 position, float rotation) {
		float posX = position.x - 48;
		float posY = position.y - 48;
		b v = new RocketExplosionSprite(posX,posY,96,96,GameTextures.rocketExplosionAnim.clone());
		v.c(org.anddev.andengine.d.c_2.a(rotation));
		GameActivity.engine.c().e(1).a(v);

		v.a(50, false, new RocketExplosionEndListener());
	}
}
