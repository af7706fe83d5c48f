/*
 * Subclass of the library sprite that adds nothing; both constructors pass their arguments
 * straight to the matching super constructors.
 */
package fi.zalraria.clevercontraptions.demo.ui;

public class TextureSprite
		extends
		org.anddev.andengine.b.d.c {
	public TextureSprite(float pX, float pY, float pWidth, float pHeight,
			org.anddev.andengine.opengl.a.b.b pTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
	}

	public TextureSprite(float pX, float pY, org.anddev.andengine.opengl.a.b.b pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}
}
