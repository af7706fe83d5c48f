/*
 * Draws the sprite itself, then draws each child three times: shifted left by child.e(), at its
 * own offset, and shifted right by child.e().
 */
package fi.zalraria.clevercontraptions.demo;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.b.b.a.c;
import org.anddev.andengine.b.d.d;

public class TripleDrawSprite extends c {
	ArrayList children = new ArrayList<org.anddev.andengine.b.d.c>(2);
	
	public TripleDrawSprite(d pTextureRegion) {
		super(pTextureRegion);
	}
	
	@Override
	public void a(GL10 gl, org.anddev.andengine.f.b.a_2 pGLState)
	{
		super.a(gl, pGLState);
		for (org.anddev.andengine.b.d.c child: (ArrayList<org.anddev.andengine.b.d.c>)children) {
			// Push and pop keep the shifts from leaking into later drawing; the translations sum
			// to +e(), -e() back to 0, then +e().
			gl.glPushMatrix();
			gl.glTranslatef(-(child.e()), 0, 0);
			child.a(gl, pGLState);
			gl.glTranslatef((child.e()), 0, 0);
			child.a(gl, pGLState);
			gl.glTranslatef((child.e()), 0, 0);
			child.a(gl, pGLState);
			gl.glPopMatrix();
		}
	}
}
