/*
 * Stand-in for the Nokia UI API of Series 40 phones (com.nokia.mid.sound.Sound),
 * the phone's tone player. There is no sound device here: it keeps only its
 * state, playing after play() and stopped after stop().
 */
package com.nokia.mid.sound;

public class Sound {

	public static final int SOUND_STOPPED = 0, SOUND_PLAYING = 1;

	private int state = SOUND_STOPPED;

	public Sound(byte[] data, int type) {
	}

	public void play(int loop) {
		state = SOUND_PLAYING;
	}

	public void stop() {
		state = SOUND_STOPPED;
	}

	public void setGain(int gain) {
	}

	public int getState() {
		return state;
	}
}
