/*
 * Overlay for a BodyAttachment, 96 by 96, placed at the attachment's position scaled by 96, with a
 * 48 by 48 PlacementButton next to it. The button's spot is searched around the overlay's origin
 * so that it stays at least 48 away from buttons already in the shared placedSprites list. A
 * BondingPointMover listener is registered on the attachment. attachTo and detach add and remove
 * the overlay and button on the scene's e(1), and the button on the scene itself, recording the
 * result in placed.
 */
package fi.zalraria.clevercontraptions.demo;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import fi.zalraria.clevercontraptions.demo.objects.BodyAttachment;

import org.anddev.andengine.b.d.c;
import org.anddev.andengine.opengl.a.b.b;

/**
 * Sprite which keeps the user interface up to date in relative to a game
 * entity, for which the sprite is created for.
 */
public class PlacementSprite extends c
{
	BodyAttachment piece;
	c sprite;
	private Vector2 origin;
	private float rotation = 0;
	public boolean placed;
	public boolean dragging;
	private org.anddev.andengine.b.b.f scene;
	Vector2 gridPosition;
	public Vector2 position;
	Vector2 centerOffset;
	
	public static ArrayList placedSprites = new ArrayList(4);
	
	private PlacementSprite(float x, float y, float width, float height, b ballTextureRegion) {
		super(x, y, width, height, ballTextureRegion);
		origin = new Vector2(x, y);
		// Runs before this sprite's own button is added to placedSprites, so only earlier buttons
		// are checked. The total of the 45 turns ends up in rotation, which is passed to
		// c(rotation) below.
		findFreeSpot(x, y);
		f(0, 0);
		c(rotation);
		sprite = new PlacementButton(this, position.x - 24, position.y - 24, 48, 48, GameTextures.ropeIcon);
		placedSprites.add(sprite);
		centerOffset = new Vector2(sprite.f_() - x, sprite.k() - y);
	}
	
	public PlacementSprite(BodyAttachment gem) {
		// cpy leaves the attachment's own vector unscaled; for example, position (2, 3) becomes
		// (192, 288).
		this(gem.getPosition().cpy().scl(96).x, gem.getPosition().cpy().scl(96).y, 96, 96, GameTextures.precisionOverlay);
		gridPosition = gem.getPosition().cpy().scl(96);
		piece = gem;
		piece.addListener(new BondingPointMover(this));
	}
	
	private boolean overlapsOthers(Vector2 position) {
		for (Object o: placedSprites) {
			c sprite = (c) o;
			
			// Check if distance is too small
			if (position.dst(new Vector2(sprite.f_() + 24, sprite.k() + 24)) < 48) {
				return false;
			}
		}
		
		return true;
	}
	
	private void findFreeSpot(float x, float y) {
		// The first candidate is 72 right of and below (x, y), that is 48 plus half of the 48
		// button.
		position = new Vector2(x + 48 + 24, 48 + y + 24);
		int index = 0;
		
		// Turns the candidate by 45 about origin while overlapsOthers reports a clash, stopping
		// after 8 turns, a full circle. The last candidate is kept even if it still clashes.
		while (!overlapsOthers(position) && index < 8) {
			Log.d("BoSp", "not ok, rotating!");
			position = GeometryUtils.rotateVector(position, origin, org.anddev.andengine.d.c_2.b(45));
			rotation += 45;
			++index;
		}
	}
	
	public void attachTo(org.anddev.andengine.b.b.f scene)
	{
		this.scene = scene;
		scene.e(1).a((org.anddev.andengine.b.b_2) this);
		scene.e(1).a((org.anddev.andengine.b.b_2) this.sprite);
		scene.a((org.anddev.andengine.b.b.a_2) sprite);
		this.placed = true;
	}
	
	public void detach()
	{
		// Does nothing until attachTo has stored a scene.
		if (scene != null)
		{
			this.scene.b((org.anddev.andengine.b.b.a_2) sprite);
			this.scene.e(1).b((org.anddev.andengine.b.b_2) this);
			this.scene.e(1).b((org.anddev.andengine.b.b_2) this.sprite);
			
			this.placed = false;
		}
	}
}
