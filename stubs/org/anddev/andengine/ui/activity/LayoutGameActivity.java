// Stand-in for the engine's LayoutGameActivity: drives the load lifecycle and feeds the render view's touches to the engine.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

public abstract class LayoutGameActivity extends Activity {
	public org.anddev.andengine.f.b_2 a_3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		a_3 = j();
		setContentView(n());
		findViewById(o()).setOnTouchListener(a_3);
		k();
		a_3.a(l());
		m();
	}

	@Override
	protected void onResume() {
		super.onResume();
		a_3.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		a_3.stop();
	}

	public void a(Runnable runnable) {
		a_3.a(runnable);
	}

	public org.anddev.andengine.f.b_2 b() {
		return a_3;
	}

	public abstract org.anddev.andengine.f.b_2 j();

	public abstract void k();

	public abstract org.anddev.andengine.b.b.f l();

	public abstract void m();

	protected abstract int n();

	protected abstract int o();
}
