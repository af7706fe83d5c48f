/*
 * Runs when a modifier completes, ignoring both arguments, and adds only the handles the target
 * supports: top-left if interactive, bottom-right for Flippable, bottom-left and left for
 * Lifecycle, right for Triggerable, and top-right always, then registers centerSprite with the
 * scene.
 */
package fi.zalraria.clevercontraptions.demo.ui;

import fi.zalraria.clevercontraptions.demo.objects.Flippable;
import fi.zalraria.clevercontraptions.demo.objects.Lifecycle;
import fi.zalraria.clevercontraptions.demo.objects.Triggerable;

import org.anddev.andengine.b.b.a_2;

class ShowCompleteCallback implements org.anddev.andengine.b.c.a.c<org.anddev.andengine.b.c.c> {

	final EditHandles owner;
	
	ShowCompleteCallback(EditHandles owner) {
		this.owner = owner;
	}
	@Override
	public void a(org.anddev.andengine.d.a.b modifier, org.anddev.andengine.b.c.c shape) {
		// owner.target must be set when this runs.
		if (owner.target.isInteractive()) {
			owner.handleTopLeft.addToScene();
		}
		if (owner.target instanceof Flippable) {
			owner.handleBottomRight.addToScene();
		}
		if (owner.target instanceof Lifecycle) {
			owner.handleBottomLeft.addToScene();
			owner.handleLeft.addToScene();
		}
		if (owner.target instanceof Triggerable) {
			owner.handleRight.addToScene();
		}
		owner.handleTopRight.addToScene();
		owner.scene.a((a_2) owner.centerSprite);
	}

}
