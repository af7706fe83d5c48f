/*
 * Dynamic torch item whose body is built from a six-point outline that is optionally mirrored,
 * scaled to 32 by 32 pixels and converted to physics units. It turns on when a contact lands near
 * its top corners, counts those touching items in contacts, and turns off once the last one ends.
 * While glowing it reports one glow point, recomputed on each move along with the light sprite's
 * position. flip toggles data.flipped, destroys the torch and queues a TorchFlipTask.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;

import fi.zalraria.clevercontraptions.demo.GameActivity;
import fi.zalraria.clevercontraptions.demo.GeometryUtils;
import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.SoundManager;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class Torch extends ItemBase implements Glowing, Flippable {

	private boolean lit;
	private Vector2 glowPoint = new Vector2(.0f, .0f);
	ArrayList<ConnectedItem> contacts = new ArrayList<ConnectedItem>(1);
	public float width = 32;
	public float height = 32;
	
	org.anddev.andengine.b.d.b lightSprite;

	private boolean glowing = false;
	boolean firstUse = true;
	private static final Timer timer = new Timer();
	
	public Torch(float x, float y, float rotation, org.anddev.andengine.b.b.f scene,
			org.anddev.andengine.b.e.e world, org.anddev.andengine.g.a.a.b physicsWorld,
			boolean canBeInteractedWith, LevelObject data) {
		super(scene, world, physicsWorld, data, canBeInteractedWith);
		
		final ArrayList<Vector2> outline = new ArrayList<Vector2>();
		outline.add(new Vector2(24.0f,18.0f));
		outline.add(new Vector2(67.0f,18.0f));
		outline.add(new Vector2(112.0f,25.0f));
		outline.add(new Vector2(112.0f,45.0f));
		outline.add(new Vector2(104.0f,118.0f));
		outline.add(new Vector2(0.0f,118.0f));
		
		// mirror the outline horizontally
		if (data.flipped) {
			for (Vector2 v : outline) {
				float w = 59.0f;
				v.x = w-(v.x-w);
			}
		}
		
		// scale and move
		for (Vector2 v : outline) {
			v.sub(56.5f, 59.5f);
			v.x *= width / 113f;
			v.y *= height / 119f;
			v.scl(1.0f/96.0f);
		}
		
		final List<List<Vector2>> outlines = new org.anddev.andengine.g.a.a.a.a.a()
				.a(outline);
		
		this.sprite = new TorchSprite(this, x, y, width, height, GameTextures.torchAnim.clone());
		this.lightSprite = new org.anddev.andengine.b.d.b(x, y, 18.0f, 12.0f, GameTextures.torchFlameAnim.clone());
		
		this.sprite.t().a(data.flipped);
		this.lightSprite.t().a(data.flipped);
		
		final org.anddev.andengine.b.a.d obstacleRect = new org.anddev.andengine.b.a.d(x, y, width,
				height);

		this.body = org.anddev.andengine.g.a.a.c.a(physicsWorld, obstacleRect,
				outlines, BodyType.DynamicBody, FixtureDefs.TORCH,
				96.0f);
		physicsWorld
		.a(new org.anddev.andengine.g.a.a.d(sprite, body, true, true, 96.0f));
		this.sprite.a(false);
		GameActivity.engine.a(this);

		// itemData must be set before moveAndRotate, because updateSpritePosition reads
		// itemData.flipped.
		this.itemData = data;
		moveAndRotate(new Vector2(x, y), rotation);
		
		world.a(sprite);
	}
	
	/**
	 * Offsets the center by 21 in x (negative when flipped) and by -6 in y, then rotates it with
	 * GeometryUtils.rotateVector using the center and body angle. The result is stored as
	 * glowPoint, and the light sprite is centered on it; unrotated with center (100, 100) this
	 * gives (121, 94). glowPoint is a reused object, so arrays from getGlowPoints see later
	 * updates.
	 */
	final void updateSpritePosition() {
		final Vector2 v = getCenter();
		if (itemData.flipped) {
			v.y -= 6;
			v.x -= 21;
		} else {
			v.y -= 6;
			v.x += 21;
		}

		final Vector2 rotated = GeometryUtils.rotateVector(v, getCenter(),
				getAngle());
		glowPoint.x = rotated.x;
		glowPoint.y = rotated.y;
		rotated.x -= (lightSprite.e() / 2.0f);
		rotated.y -= (lightSprite.d() / 2.0f);
		lightSprite.c(rotated.x, rotated.y);
		lightSprite.c(getSpriteAngle());
	}
	
	private void scheduleDelayed() {
		// This is a one-shot 500 ms delay. java.util.Timer runs the task on its own background
		// thread, one shared by every torch, not the game thread.
		timer.schedule(new ClickSoundEnabler(this), 500);
	}
	
	private void startGlow() {
		glowing = true;
		lightSprite.a(100, true);
		GameActivity.engine.c().e(1).a(lightSprite);
	}
	
	private void stopGlow() {
		glowing = false;
		lightSprite.l();
		GameActivity.engine.c().e(1).b(lightSprite);
	}
	
	@Override
	protected void placeAt(Vector2 pos, float rotation) {
		super.placeAt(pos, rotation);
	}
	
	@Override
	public void onBeginContact(ConnectedItem i, Contact c) {
		// the torch is lit only by contacts near both top corners
		final Vector2 pos = body.getPosition();
		// The corners sit 11/48 either side of the body position in x and 10/24 less in y, then
		// are rotated by the body angle.
		final Vector2 leftCorner = pos.cpy().add((11.0f/24.0f)/2.0f, -10.0f/24.0f);
		final Vector2 rightCorner = pos.cpy().add(-(11.0f/24.0f)/2.0f, -10.0f/24.0f);
		final Vector2 lc = GeometryUtils.rotateVector(leftCorner, pos, body.getAngle());
		final Vector2 rc = GeometryUtils.rotateVector(rightCorner, pos, body.getAngle());
		for (Vector2 v : c.getWorldManifold().getPoints()) {
			if (v.x == 0.0f || v.y == 0.0f) {
				continue;
			}
			// A point qualifies when it lies within 12.25/24, about 0.51, of both corners, which
			// are 11/24 apart.
			if (v.dst(lc) < (11.0f/24.0f)+(1.25f/24.0f) && v.dst(rc) < (11.0f/24.0f)+(1.25f/24.0f)) {
				// Only the first qualifying point counts, so each contact adds the item once and
				// onEndContact removes that one occurrence.
				contacts.add(i);
				if (!lit) {
					setOn();
				}
				return;
			}
		}
	}

	@Override
	public boolean containsPoint(float x, float y) {
		return sprite.a(x, y);
	}

	@Override
	public void rotate(float rotation) {
		moveAndRotate(getPosition(), rotation);
	}

	@Override
	public void moveAndRotate(Vector2 pos, float rotation) {
		updateSpritePosition();
		super.moveAndRotate(pos, rotation);
	}

	@Override
	public void onEndContact(ConnectedItem i, Contact c) {
		// remove(Object) drops one occurrence, so an item added twice keeps the torch lit until
		// both of its contacts end.
		if (contacts.contains(i)) {
			contacts.remove(i);
			if (contacts.size() == 0) {
				setOff();
			}
		}
		super.onEndContact(i, c);
	}

	@Override
	public org.anddev.andengine.b.d.d[] getSprites() {
		return new org.anddev.andengine.b.d.d[] { sprite, lightSprite };
	}

	@Override
	public Body[] getBodies() {
		return new Body[] { body };
	}

	public void setOn() {
		lit = true;
		itemData.toggled = lit;
		((org.anddev.andengine.b.d.e) sprite).u();
		Log.d("Torch", "seton");
		// Because of firstUse, the on sound plays and the 500 ms ClickSoundEnabler is scheduled
		// only on the first toggle, while the burn sound starts on every call.
		if (firstUse) {
			SoundManager.playSound(SoundManager.torchOnSound);
			firstUse = false;
			scheduleDelayed();
		}
		SoundManager.playSound(SoundManager.torchBurnSound);
		startGlow();
	}

	public void setOff() {
		lit = false;
		itemData.toggled = lit;
		((org.anddev.andengine.b.d.e) sprite).u();
		Log.d("Torch", "setoff");
		if (firstUse) {
			SoundManager.playSound(SoundManager.torchOffSound);
			firstUse = false;
			scheduleDelayed();
		}
		SoundManager.stopSound(SoundManager.torchBurnSound);
		stopGlow();
	}

	@Override
	public float getSpriteAngle() {
		return sprite.n();
	}

	@Override
	public boolean isInteractive() {
		return true;
	}

	@Override
	public Vector2 getHalfSize() {
		return new Vector2(sprite.e() / 2.0f, sprite.d() / 2.0f);
	}
	
	/**
	 * Equivalent to negating data.flipped. The torch is destroyed, and GameActivity.instance
	 * receives a TorchFlipTask holding this torch and the updated LevelObject.
	 */
	@Override
	public void flip() {
		final LevelObject data = getData();
		if (data.flipped) {
			data.flipped = false;
		} else {
			data.flipped = true;
		}
		destroy();
		
		GameActivity.instance.a(new TorchFlipTask(this, data));
	}

	@Override
	public Vector2[] getGlowPoints() {
		// glowing, not lit, decides the result: one point between startGlow and stopGlow, and an
		// empty array otherwise.
		return glowing ? new Vector2[] { glowPoint } : new Vector2[0];
	}

}
