/*
 * Inventory icon for one ItemStack. A down makes that stack the owning Inventory's selection and
 * calls g(1.3f) on the icon itself. An up makes the Inventory refresh its icons. Both go through
 * the owner given at construction.
 */
package fi.zalraria.clevercontraptions.demo.ui;

import org.anddev.andengine.c.a.a_2;

/**
 * Inventory icon that selects its stack on down and refreshes the icons on up.
 */
class SelectTouch extends ItemIcon { 
	
	final Inventory owner;
	SelectTouch(Inventory owner, float pX, float pY, float pWidth, float pHeight, org.anddev.andengine.opengl.a.b.b texture,
			ItemStack stack) {
		super(pX, pY, pWidth, pHeight, texture, stack);
		this.owner = owner;
	}

	@Override
	public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		// touches above y = 96 are ignored
		if (!(pSceneTouchEvent.c() < 96)) {
			// 0 = down, 1 = up
			if (pSceneTouchEvent.e() == 0) {
				owner.setSelected(stack);
				g(1.3f);
			}
			// A separate if, not an else-if; e() has one value per event, so at most one of the
			// two branches runs.
			if (pSceneTouchEvent.e() == 1) {
				owner.refreshIcons();
			}
		}

		// Always returns false, so the touch is never consumed here.
		return false;
	}

	
}
