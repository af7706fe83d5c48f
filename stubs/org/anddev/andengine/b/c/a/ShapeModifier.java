// Stand-in for the engine's base shape modifier: eases a value from one end to the other over its duration.
package org.anddev.andengine.b.c.a;

public abstract class ShapeModifier implements org.anddev.andengine.d.a.b {
	private final float duration, from, to;
	private final c listener;
	private final org.anddev.andengine.d.a.a.IEaseFunction ease;
	private float elapsed;

	protected ShapeModifier(float duration, float from, float to, c listener, org.anddev.andengine.d.a.a.IEaseFunction ease) {
		this.duration = duration;
		this.from = from;
		this.to = to;
		this.listener = listener;
		this.ease = ease;
	}

	@Override
	public boolean step(float secs, Object item) {
		elapsed = Math.min(elapsed + secs, duration);
		final float p = duration > 0 ? elapsed / duration : 1;
		apply((org.anddev.andengine.b.c.c) item, from + (to - from) * ease.ease(p));
		if (p < 1) {
			return false;
		}
		if (listener != null) {
			listener.a(this, item);
		}
		return true;
	}

	protected abstract void apply(org.anddev.andengine.b.c.c shape, float value);
}
