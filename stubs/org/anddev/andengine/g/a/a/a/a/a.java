// Stands in for AndEngine's triangulation helper: cuts a simple polygon into triangles (libGDX ear clipping).
package org.anddev.andengine.g.a.a.a.a;

import com.badlogic.gdx.math.EarClippingTriangulator;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ShortArray;

import java.util.ArrayList;
import java.util.List;

public class a {
	// Returns the triangles as a flat list, three Vector2 each.
	public List a(List vertices) {
		float[] xy = new float[vertices.size() * 2];
		for (int k = 0; k < vertices.size(); k++) {
			Vector2 v = (Vector2) vertices.get(k);
			xy[2 * k] = v.x;
			xy[2 * k + 1] = v.y;
		}
		ShortArray indices = new EarClippingTriangulator().computeTriangles(xy);
		List<Vector2> triangles = new ArrayList<Vector2>();
		for (int k = 0; k < indices.size; k++) triangles.add((Vector2) vertices.get(indices.get(k)));
		return triangles;
	}
}
