// Stand-in for the engine's AnimatedSprite: steps through its tiles each update and tells the listener when a one-shot run ends.
package org.anddev.andengine.b.d;

public class b extends e {
	private long frameMillis;
	private boolean loop, running;
	private float elapsed;
	private a listener;

	public b(float x, float y, org.anddev.andengine.opengl.a.b.d region) {
		super(x, y, region);
	}

	public b(float x, float y, float width, float height, org.anddev.andengine.opengl.a.b.d region) {
		super(x, y, width, height, region);
	}

	public void a(long frameMillis, boolean loop) {
		a(frameMillis, loop, null);
	}

	public void a(long frameMillis, boolean loop, a listener) {
		this.frameMillis = frameMillis;
		this.loop = loop;
		this.listener = listener;
		elapsed = 0;
		running = true;
		setCurrentTileIndex(0);
	}

	public void l() {
		running = false;
	}

	@Override
	protected void b(float secs) {
		super.b(secs);
		if (!running) {
			return;
		}
		elapsed += secs;
		final int count = getTileCount();
		final int frame = (int) (elapsed * 1000 / frameMillis);
		if (loop) {
			setCurrentTileIndex(frame % count);
		} else if (frame < count) {
			setCurrentTileIndex(frame);
		} else {
			setCurrentTileIndex(count - 1);
			running = false;
			if (listener != null) {
				listener.a(this);
			}
		}
	}
}
