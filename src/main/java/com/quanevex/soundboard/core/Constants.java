/*
 * Shared strings: preference keys for the saved timer, the parts of a sound file's name, and its
 * MIME type.
 */
package com.quanevex.soundboard.core;

public final class Constants {

	/**
	 * Keys in the default shared preferences; the tests read the timer's hours and minutes from
	 * them after the screen is destroyed.
	 */
	public static final String PREF_MINUTES = "PREF_MINUTES";
	public static final String PREF_HOURS = "PREF_HOURS";
	public static final String FILE_DOT = ".";
	// The raw sounds are WAV files.
	public static final String FILE_EXTENSION = "wav";
	public static final String MIME_TYPE = "audio/x-wav";
	public static final String AD_TEST_DEVICE = "TEST_EMULATOR";

	private Constants() {
	}
}
