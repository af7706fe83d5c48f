// Stand-in for the engine's IResolutionPolicy (no surface is sized here).
package org.anddev.andengine.f.a.a;

/**
 * Declares no methods here, unlike the engine's IResolutionPolicy, which measures the render
 * surface.
 */
public interface IResolutionPolicy {
}
