/*
 * Stand-in for the Nokia UI API's Sound, the handset's sound device, which no package registry
 * serves and which is not rebuilt here. It keeps the data it is given; having no speaker, play
 * returns at once and the sound is never reported as playing.
 */
package com.nokia.mid.sound;

public class Sound {
	public static final int SOUND_PLAYING = 0;
	public static final int FORMAT_WAV = 5;
	private static final int SOUND_STOPPED = 1;

	private byte[] data;
	private int type;
	private int state = SOUND_STOPPED;

	public Sound(byte[] data, int type) {
		init(data, type);
	}

	public void init(byte[] data, int type) {
		this.data = data;
		this.type = type;
		state = SOUND_STOPPED;
	}

	/**
	 * The loop argument is ignored here, while Nokia's Sound plays the sound that many times.
	 */
	public void play(int loop) {
		state = SOUND_STOPPED;
	}

	public int getState() {
		return state;
	}
}
