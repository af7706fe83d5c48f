/*
 * Body–shape connector whose per-frame update places the shape at the body's position plus a fixed
 * offset. The constructor applies the negated offsets to the shape once, through d.e and d.d. Then
 * a sets the position and the angle each frame, when flags h and i allow.
 */
package fi.zalraria.clevercontraptions.demo.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.d.c_2;

public class OffsetBodySprite extends org.anddev.andengine.g.a.a.d {
	
	private float offsetX, offsetY;

	public OffsetBodySprite(org.anddev.andengine.b.c.c pShape, Body pBody, boolean pUpdateShapePosition, boolean pUpdateShapeRotation, float pPixelToMeterRatio, final float offsetX, final float offsetY) {
		super(pShape, pBody, pUpdateShapePosition, pUpdateShapeRotation, pPixelToMeterRatio);
		
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		d.e(d.p() - offsetY);
		d.d(d.o() - offsetX);
	}
	@Override public void a(final float pSecondsElapsedSinceLastFrame) {
		final org.anddev.andengine.b.c.c shape = this.d;
		final Body body = this.e;
		
		if(this.h) {
			final Vector2 position = body.getPosition();
			
			// For example, body x 2, j 32, f 16 and offsetX 8 give 2*32-16+8 = 56.
			final float x = position.x * this.j - this.f + offsetX;
			final float y = position.y * this.j - this.g + offsetY;
			
			shape.c(x, y);
		}

		if(this.i) {
			shape.c(c_2.a(body.getAngle()));
		}
	}
}
