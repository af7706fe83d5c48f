// Stand-in for the engine's IShape.
package org.anddev.andengine.b.c;

public interface c extends org.anddev.andengine.b.b_2, org.anddev.andengine.b.b.a_2 {
	float f_();

	float k();

	void c(float x, float y);

	float n();

	void c(float rotation);

	float o();

	float p();

	void d(float rotationCenterX);

	void e(float rotationCenterY);

	float w();

	float x();

	void f(float alpha);

	void a(boolean updatePhysics);

	float b();

	float c();

	float d();

	float e();
}
