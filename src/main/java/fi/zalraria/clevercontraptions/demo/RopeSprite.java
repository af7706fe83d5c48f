/*
 * Overlay for a BodyAttachment, 96 by 96, at its position times 96, with a RopeDetachButton
 * covering one quarter of it. Every RopeSprite built from an attachment goes into the static
 * instances list and registers itself and its button on the current scene's e(1). isVisibleFor
 * searches that list by attachment, and clearAll unregisters every entry and empties the list.
 */
package fi.zalraria.clevercontraptions.demo;

import android.util.Log;

import java.util.ArrayList;

import fi.zalraria.clevercontraptions.demo.objects.BodyAttachment;

import org.anddev.andengine.b.d.c;
import org.anddev.andengine.opengl.a.b.b;

public class RopeSprite extends c
{
	BodyAttachment owner;
	c iconSprite;
	public static ArrayList instances;
	
	private RopeSprite(float x, float y, float width, float height,
			b ballTextureRegion) {
		super(x, y, width, height, ballTextureRegion);
		
		// With the 96 size, the button starts 48 in from (x, y) on both axes and is 48 by 48.
		iconSprite = new RopeDetachButton(this, x + width / 2, y + height / 2, width / 2, height / 2, GameTextures.ropeDetach);
	}
	
	public RopeSprite(BodyAttachment gem) {
		this(gem.getPosition().x * 96, gem.getPosition().y * 96, 96, 96, GameTextures.precisionOverlay);
		
		// Created on first construction, so isVisibleFor and clearAll treat null as meaning no
		// sprites exist.
		if (RopeSprite.instances == null) {
			RopeSprite.instances = new ArrayList(1);
		}
		
		RopeSprite.this.owner = gem;
		RopeSprite.instances.add(this);
		Log.d("RRS construct", "Visible: " + RopeSprite.instances.size());
		this.registerListeners();
	}
	
	public static boolean isVisibleFor(BodyAttachment gem) {
		if (RopeSprite.instances != null) {
			Log.d("RRS visible", "Visible: " + RopeSprite.instances.size());
			for (Object o: RopeSprite.instances) {
				// Matching is by identity of the attachment, and the first match returns.
				if (((RopeSprite) o).belongsTo(gem)) {
					return true;
				}
			}
		}
		
		return false;
	}
	
	public static void clearAll() {
		if (RopeSprite.instances != null) {
			Log.d("RRS CLEAR", "Visible: " + RopeSprite.instances.size());
			for (Object os: RopeSprite.instances) {
				RopeSprite sprite = (RopeSprite) os;
				sprite.unregisterListeners();
			}
			
			RopeSprite.instances.clear();
		}
	}
	
	public boolean belongsTo(BodyAttachment gem) {
		return RopeSprite.this.owner == gem;
	}
	
	public void registerListeners() {
		// Both methods look up GameActivity.engine's current scene on each call rather than
		// keeping one. unregisterListeners mirrors these three calls with b.
		GameActivity.engine.c().e(1).a((org.anddev.andengine.b.b_2) this);
		GameActivity.engine.c().e(1).a((org.anddev.andengine.b.b_2) this.iconSprite);
		GameActivity.engine.c().e(1).a((org.anddev.andengine.b.b.a_2) this.iconSprite);
	}
	
	public void unregisterListeners() {
		GameActivity.engine.c().e(1).b((org.anddev.andengine.b.b_2) this);
		GameActivity.engine.c().e(1).b((org.anddev.andengine.b.b_2) this.iconSprite);
		GameActivity.engine.c().e(1).b((org.anddev.andengine.b.b.a_2) this.iconSprite);
	}
}
