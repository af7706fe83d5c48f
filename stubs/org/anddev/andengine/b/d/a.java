// Stand-in for the engine's AnimatedSprite.IAnimationListener.
package org.anddev.andengine.b.d;

public interface a {
	void a(b animatedSprite);
}
