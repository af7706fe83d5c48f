/*
 * Runnable that casts its stored item to Multipart and passes each part from getParts to
 * RopeBuilder.removeAnchor; run never reads the owner field.
 */
package fi.zalraria.clevercontraptions.demo;

import fi.zalraria.clevercontraptions.demo.objects.BodyAttachment;
import fi.zalraria.clevercontraptions.demo.objects.ConnectedItem;
import fi.zalraria.clevercontraptions.demo.objects.Multipart;

class ApplyFixturesTask implements Runnable {

	final PlacementButton owner;
	private final ConnectedItem entity;

	ApplyFixturesTask(PlacementButton callback, ConnectedItem entity) {
		owner = callback;
		this.entity = entity;
	}
	
	@Override
	public void run() {
		// The cast throws ClassCastException if the item given to the constructor is not a
		// Multipart.
		BodyAttachment[] bodyAttachments = ((Multipart) entity).getParts();
		for (BodyAttachment b : bodyAttachments) {
			RopeBuilder.removeAnchor(b);
		}
	}

}
