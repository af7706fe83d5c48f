// Stands in for AndEngine's Sound: keeps its play, loop and stop state instead of playing audio.
package org.anddev.andengine.e.a;

public class b {
	private final String fileName;
	private boolean playing, looping;
	private int playCount;

	public b(String fileName) {
		this.fileName = fileName;
	}

	public String getFileName() { return fileName; }
	public synchronized boolean isPlaying() { return playing; }
	public synchronized boolean isLooping() { return looping; }
	public synchronized int getPlayCount() { return playCount; }

	public synchronized void a(boolean looping) {
		this.looping = looping;
	}

	public synchronized void d() {
		playing = true;
		playCount++;
	}

	public synchronized void e() {
		playing = false;
	}
}
