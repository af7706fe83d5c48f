/*
 * Defers one call until run: it takes e(1) of the stored body and passes the owning Rope to b on
 * that result.
 */
package fi.zalraria.clevercontraptions.demo.objects;

class JointAttachTask implements Runnable {

	final Rope owner;
	private final org.anddev.andengine.b.b.f body;

	JointAttachTask(Rope owner, org.anddev.andengine.b.b.f body) {
		this.owner = owner;
		this.body = body;
	}
	@Override
	public void run() {
		body.e(1).b(owner);
	}

}
