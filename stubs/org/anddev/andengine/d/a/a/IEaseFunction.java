// Stand-in for the engine's IEaseFunction.
package org.anddev.andengine.d.a.a;

public interface IEaseFunction {
	/** Eased progress for a linear progress p in 0..1. */
	float ease(float p);
}
