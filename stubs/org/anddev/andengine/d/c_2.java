// Stands in for AndEngine's MathUtils: angle conversion and in-place rotate/scale of x,y pairs.
package org.anddev.andengine.d;

public class c_2 {
	public static float a(float radians) {
		return radians * (180f / (float) Math.PI);
	}

	public static float b(float degrees) {
		return degrees * ((float) Math.PI / 180f);
	}

	// Scales every pair around the scale centre, then rotates it by rotation degrees around the rotation centre.
	public static void a(float[] v, float rotation, float rotX, float rotY, float scaleX, float scaleY, float scaleCX, float scaleCY) {
		for (int i = 0; i < v.length - 1; i += 2) {
			v[i] = scaleCX + (v[i] - scaleCX) * scaleX;
			v[i + 1] = scaleCY + (v[i + 1] - scaleCY) * scaleY;
		}
		rotate(v, b(rotation), rotX, rotY);
	}

	// Undoes a(..): rotates back, then divides the scale out.
	public static void b(float[] v, float rotation, float rotX, float rotY, float scaleX, float scaleY, float scaleCX, float scaleCY) {
		rotate(v, -b(rotation), rotX, rotY);
		for (int i = 0; i < v.length - 1; i += 2) {
			v[i] = scaleCX + (v[i] - scaleCX) / scaleX;
			v[i + 1] = scaleCY + (v[i + 1] - scaleCY) / scaleY;
		}
	}

	private static void rotate(float[] v, float angle, float cx, float cy) {
		float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
		for (int i = 0; i < v.length - 1; i += 2) {
			float x = v[i] - cx, y = v[i + 1] - cy;
			v[i] = cx + x * cos - y * sin;
			v[i + 1] = cy + x * sin + y * cos;
		}
	}
}
