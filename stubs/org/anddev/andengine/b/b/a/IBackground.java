// Stand-in for the engine's IBackground.
package org.anddev.andengine.b.b.a;

public interface IBackground extends org.anddev.andengine.opengl.a_2, org.anddev.andengine.f.c.a_2 {
}
