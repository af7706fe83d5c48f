// Stands in for AndEngine's PhysicsConnectorManager: the PhysicsWorld's connectors, found by shape.
package org.anddev.andengine.g.a.a;

import java.util.concurrent.CopyOnWriteArrayList;

public class PhysicsConnectorManager extends CopyOnWriteArrayList<d> {
	public d a(org.anddev.andengine.b.c.c shape) {
		for (d connector : this) {
			if (connector.d == shape) return connector;
		}
		return null;
	}
}
