// Stand-in for the engine extension's MultiTouchException (checked).
package org.anddev.andengine.g.b.a.a;

public class b extends Exception {
	public b() {
	}
}
