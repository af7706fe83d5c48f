/*
 * Builds a dynamic switch item from an eight-point outline and ties an animated indicator to a
 * handle point below its center. The handle point is one shared vector. updateHandle refreshes it
 * from the constructor, from rotate and from the sprite's a_() step, and getAnchorPoints and
 * getGlowPoints hand it out. Two flags work together: toggled is the saved on/off state, while
 * active only says whether the indicator is shown, so ignite can light the indicator without
 * switching the item on. turnOn and turnOff keep toggled and the level record in step.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import fi.zalraria.clevercontraptions.demo.GameActivity;
import fi.zalraria.clevercontraptions.demo.GameTextures;
import fi.zalraria.clevercontraptions.demo.GeometryUtils;
import fi.zalraria.clevercontraptions.demo.level.LevelObject;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.d.c_2;

/**
 * Dynamic switch. Its on state is mirrored into itemData.toggled, and the indicator is attached
 * and animated only while active.
 */
public class Candle extends ItemBase implements Linkable, Glowing, Triggerable {
	/**
	 * Saved on/off state; trigger flips it through turnOn and turnOff.
	 */
	private boolean toggled;
	
	/**
	 * Starts at the origin and is first set by updateHandle in the constructor.
	 */
	private Vector2 handlePosition = new Vector2(0, 0);
	
	public float width = 24, height = 32;
	
	org.anddev.andengine.b.d.b indicator;
	/**
	 * True while the indicator is attached and animating; activate and deactivate are the only
	 * methods that write it.
	 */
	private boolean active = false;

	public Candle(final float x, final float y, final float rotation, final org.anddev.andengine.b.b.f engine,
			final org.anddev.andengine.b.e.e scene, final org.anddev.andengine.g.a.a.b physics,
			final boolean isLevel, LevelObject data) {
		super(engine, scene, physics, data, isLevel);
		
		// Create sprite
		org.anddev.andengine.b.a.d mRect = new org.anddev.andengine.b.a.d(x, y, width, height);
		
		ArrayList<Vector2> points = new ArrayList<Vector2>();

		// Outline of the switch in pixels
		points.add(new Vector2(0, 31));
		points.add(new Vector2(0, 29));
		points.add(new Vector2(10, 29));
		points.add(new Vector2(10, 9));
		points.add(new Vector2(12, 9));
		points.add(new Vector2(12, 29));
		points.add(new Vector2(24, 29));
		points.add(new Vector2(24, 31));
		
		// Center the outline and convert it to meters
		for (Vector2 v : points) {
			// Worked example: (0,31) minus the half size (12,16) is (-12,15). Divided by 96 this
			// gives (-0.125, 0.15625) meters.
			v.sub(width/2, height/2);
			v.scl(1/96.0f);
		}
		
		List mList = new org.anddev.andengine.g.a.a.a.a.a().a(points);
		// CandleSprite calls updateHandle on every a_() step, so the indicator follows the sprite.
		sprite = new CandleSprite(this, x, y, width, height, GameTextures.candle);
		
		// Must exist before updateHandle and turnOn are called below, since both use it.
		indicator = new org.anddev.andengine.b.d.b(x, y, 9, 9, GameTextures.flameAnim.clone());
		
		sprite.c(rotation);
		
		// Create physics
		body = org.anddev.andengine.g.a.a.c.a(physics, mRect, mList, BodyDef.BodyType.DynamicBody, FixtureDefs.candle, 96.0f);
		physics.a(new org.anddev.andengine.g.a.a.d(sprite, body, 
				true, true, 96.0f));
		
		// Turns the body to the sprite's rotation and keeps the body's current position.
		placeAt(body.getPosition(), c_2.b(rotation));
		
		scene.a((b_2) sprite);
		
		sprite.a(false);
		
		// Registers this item with the engine through engine.a.
		GameActivity.engine.a(this);
		
		itemData = data;
		
		// Runs after the body is placed, so the handle uses the final position and angle.
		updateHandle();
		
		// The saved on state is restored last, because turnOn reaches activate, which needs the
		// indicator.
		if (itemData.toggled) {
			turnOn();
		}
	}

	/**
	 * Clears active, so getGlowPoints returns an empty array until the next activate.
	 */
	private void deactivate() {
		active = false;
		
		indicator.l();
		GameActivity.engine.c().e(1).b((b_2) indicator);
	}

	/**
	 * The handle point is the center minus (2,6), rotated about the center by the body angle. The
	 * indicator is placed half its e() to the left of that point and its full d() lower.
	 */
	final void updateHandle() {
		// Example: with center (100, 50) and angle 0, the handle is (98, 44).
		Vector2 bottom = getCenter();
		bottom.y -= 6;
		bottom.x -= 2;
		bottom = GeometryUtils.rotateVector(bottom, getCenter(), getAngle());
		// Components are copied instead of replacing the object, so arrays already returned by
		// getAnchorPoints keep tracking the handle.
		handlePosition.x = bottom.x;
		handlePosition.y = bottom.y;
		
		bottom.x -= indicator.e()/2;
		bottom.y -= indicator.d();
		indicator.c(bottom.x, bottom.y);
	}

	private void activate() {
		active = true;
		indicator.a(100L, true);
		GameActivity.engine.c().e(1).a((b_2) indicator);
	}

	@Override
	public boolean containsPoint(final float x, final float y) {
		
		return sprite.a(x, y);
	}

	@Override
	public void rotate(final float rotation) {
		
		itemData.rotation = rotation;
		sprite.c(itemData.rotation);
		updateHandle();
		// Only the angle changes; the body stays at its current position.
		placeAt(body.getPosition(), c_2.b(itemData.rotation));
	}
	
	@Override
	public void ignite(Vector2 direction) {
		// A swipe only lights the indicator and never changes toggled.
		if (! active) {
			activate();
		}
	}
	
	@Override
	public org.anddev.andengine.b.d.d[] getSprites() {
		// The indicator is returned along with the sprite, so attach tasks register both.
		org.anddev.andengine.b.d.d[] ret = {sprite, indicator};
		return ret;
	}
	@Override
	public void trigger() {
		// trigger reads toggled, not active, so a switch whose indicator was lit only by ignite is
		// switched on, not off.
		if (isOn()) {
			turnOff();
		} else {
			turnOn();
		}
	}
	public void turnOn() {
		// itemData is written as well, so the state survives through the level data.
		toggled = true;
		itemData.toggled = toggled;
		if (!active) {
			activate();
		}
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
		return new Vector2(sprite.e() / 2, sprite.d() / 2);
	}
	public void turnOff() {
		toggled = false;
		itemData.toggled = toggled;
		// deactivate runs on every turnOff and also clears an indicator that ignite lit.
		deactivate();
	}
	public boolean isOn() {
		return toggled;
	}

	@Override
	public Vector2[] getGlowPoints() {
		// Returns an empty array, never null, while inactive.
		if (active) {
			// The array holds the shared handle vector, not a copy.
			return new Vector2[] { handlePosition };
		}
		
		Vector2[] empty = {};
		return empty;
	}
	@Override
	public Vector2[] getAnchorPoints() {
		// The handle is an anchor even while the switch is inactive.
		return new Vector2[] { handlePosition };
	}
}
