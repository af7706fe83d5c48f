/*
 * Pairs a caller-supplied inner sprite with an 80 by 80 handleBackground outer sprite, placed
 * together but rotated separately. Both sprites live on the layer, while the scene holds only the
 * inner one, so a full takedown needs both removeFromScene and unregister.
 */
package fi.zalraria.clevercontraptions.demo.ui;

import fi.zalraria.clevercontraptions.demo.GameTextures;

import org.anddev.andengine.b.b.a_2;
import org.anddev.andengine.b.b_2;

public class Knob {
	org.anddev.andengine.b.d.c innerSprite;
	org.anddev.andengine.b.d.c outerSprite;
	private org.anddev.andengine.b.e.e layer;
	private org.anddev.andengine.b.b.f scene;
	private float baseAngle;

	public Knob(org.anddev.andengine.b.b.f scene, org.anddev.andengine.b.e.e layer,
			org.anddev.andengine.b.d.c innerSprite) {
		this.scene = scene;
		this.layer = layer;
		this.innerSprite = innerSprite;
		
		outerSprite = new TextureSprite(0, 0, 80, 80,
				GameTextures.handleBackground);

	}

	public void addToScene()  {
		// Both sprites go to the layer, but only innerSprite is passed to the scene, here and in
		// removeFromScene.
		layer.a((b_2) outerSprite);
		layer.a((b_2) innerSprite);
		scene.a((a_2) innerSprite);
	}

	public void setBaseAngle(float angle) {
		// setBaseAngle(30) stores 210, so a later rotateTo(15) sets the outer sprite to 225; only
		// the outer sprite turns.
		baseAngle = 180 + angle;
	}

	public void setPosition(float x, float y) {
		outerSprite.c(x, y);
		innerSprite.c(x, y);
	}

	public void removeFromScene()  {
		scene.b((a_2) innerSprite);
	}

	public void rotateTo(float angle) {
		outerSprite.c(baseAngle + angle);
	}

	public void unregister() {
		layer.b((b_2) outerSprite);
		layer.b((b_2) innerSprite);

	}

}
