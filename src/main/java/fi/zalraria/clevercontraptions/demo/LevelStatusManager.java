package fi.zalraria.clevercontraptions.demo;

import android.util.Log;

import fi.zalraria.clevercontraptions.demo.conditions.Condition;

import java.util.ArrayList;

public class LevelStatusManager implements org.anddev.andengine.f.c.a_2 {
	final float minTime = 1.0f;
	final float stepTime = 3.0f;
	private float elapsedStep = 0.0f;
	private float elapsedTime = 0.0f;
	
	private boolean won = false;
	private ArrayList levels;
	org.anddev.andengine.f.b_2 engine;
	
	/**
	 * goals must contain only Condition objects. Each is initialized once here.
	 */
	public LevelStatusManager(ArrayList goals) {
		Log.d("LevelStatusManager", "Created new LevelStatusManager");
		engine = GameActivity.engine;
	
		levels = goals;
		for (Condition goal: (ArrayList<Condition>)goals) {
			goal.initialize();
		}
	}
	
	/**
	 * LevelWonTask is handed to runOnUiThread, so it runs on the UI thread.
	 */
	private void notifyWin() {
		GameActivity.instance.runOnUiThread(new LevelWonTask(this));
	}
	
	/**
	 * Clears elapsedTime and won and reinitializes goals; elapsedStep keeps its value.
	 */
	public void reset() {
		elapsedTime = 0.0f;
		won = false;
		for (Condition goal: (ArrayList<Condition>)levels) {
			goal.initialize();
		}
	}
	
	/**
	 * No checks happen during the first stepTime (3 s). After that, goals are checked about every
	 * minTime (1 s), so the first check comes near 4 s. The first unsatisfied goal ends the check
	 * and starts the count of checks in a row again.
	 */
	@Override
	public void a(float pSecondsElapsed) {
		elapsedTime += pSecondsElapsed;
		if (elapsedTime >= stepTime) {
			elapsedStep += pSecondsElapsed;
			if (elapsedStep >= minTime) {
				elapsedStep = 0.0f;
				for (Condition goal: (ArrayList<Condition>)levels) {
					if (!goal.isSatisfied()) {
						won = false;
						return;
					}
				}
				// a win is reported only when the goals hold on two checks in a row
				if (won) {
					Log.d("LevelStatusManager", "Win");
					won = false;
					notifyWin();
					return;
				}
				won = true;
			}
		}	
	}
}
