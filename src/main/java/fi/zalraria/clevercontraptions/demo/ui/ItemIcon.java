/*
 * Draws an item's icon with a count label and a badge sprite, and registers as the stack's
 * CountListener so the label text follows count changes. addToLayer and removeFromLayer move all
 * three together, and the override of c passes the same x and y to label and badge plus fixed
 * offsets.
 */
package fi.zalraria.clevercontraptions.demo.ui;

import fi.zalraria.clevercontraptions.demo.GameTextures;

import org.anddev.andengine.b.b_2;

public class ItemIcon extends org.anddev.andengine.b.d.c
		implements CountListener {
	public ItemStack stack;
	private org.anddev.andengine.b.f.a label;
	private org.anddev.andengine.b.d.c badge;

	public ItemIcon(float pX, float pY, float pWidth, float pHeight,
			org.anddev.andengine.opengl.a.b.b pTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
	}

	public ItemIcon(float pX, float pY, float pWidth, float pHeight,
			org.anddev.andengine.opengl.a.b.b pTextureRegion, ItemStack stack) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
		this.stack = stack;
		stack.addListener(this);
		String num = "" + stack.count;
		// Counts above 1000 show ":)" instead of the number, here and in onCountChanged.
		if (stack.count > 1000)
			num = ":)";
		label = new org.anddev.andengine.b.f.a(pX, pY, GameTextures.darkFont,
				num);
		// The label sits 40 units right and down from the icon's x, y, and the badge 31 and 37; c
		// repeats these offsets so both stay attached when the icon scrolls.
		label.c(pX + 80 / 2, pY + 80 / 2);
		label.d(1);
		badge = new org.anddev.andengine.b.d.c(pX, pY, GameTextures.numberBg);
		badge.c(pX + 62 / 2, pY + 74 / 2);
		badge.d(2);
	}

	@Override
	public void onCountChanged(int count) {
		String num = "" + count;
		if (count > 1000)
			num = ":)";
		label.a(num);
	}

	public void addToLayer(org.anddev.andengine.b.e.e layer) {
		layer.a((b_2) this);
		layer.a((b_2) badge);
		layer.a((b_2) label);
	}

	public void removeFromLayer(org.anddev.andengine.b.e.e layer) {
		layer.b((b_2) this);
		layer.b((b_2) badge);
		layer.b((b_2) label);
	}

	@Override
	public void c(float pX, float pY) {
		super.c(pX, pY);
		label.c(pX + 80 / 2, pY + 80 / 2);
		badge.c(pX + 62 / 2, pY + 74 / 2);
	}
}
