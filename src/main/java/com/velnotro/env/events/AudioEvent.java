package com.velnotro.env.events;

/**
 * Posted when a page closes, so module fragments stop the audio they play.
 */
public class AudioEvent {

	/**
	 * True asks listeners to stop playback; false unless set.
	 */
	private boolean stop;

	public boolean isStop() {
		return stop;
	}

	public void setStop(boolean stop) {
		this.stop = stop;
	}

}
