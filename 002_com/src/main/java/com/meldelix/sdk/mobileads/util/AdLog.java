package com.meldelix.sdk.mobileads.util;

import android.util.Log;

public class AdLog {
	
	/**
	 * Compile-time constant, so every AdLog call below becomes a no-op when ADLOG_ENABLED is
	 * false; the log call itself still evaluates its arguments.
	 */
	public static final boolean ENABLED = ZMobileAdsConstants.ADLOG_ENABLED;
	
	public static void e(String tag, String message) {
		if(ENABLED)
			log(Log.ERROR, tag, message);
	}
	
	public static void e(String tag, String message, Throwable tr) {
		if(ENABLED)
			log(Log.ERROR, tag, message, tr);
	}

	public static void d(String tag, String message) {
		if(ENABLED)
			log(Log.DEBUG, tag, message);
	}

	public static void w(String tag, String message) {
		if(ENABLED)
			log(Log.WARN, tag, message);
	}

	public static void v(String tag, String message) {
		if(ENABLED)
			log(Log.VERBOSE, tag, message);
	}

	public static void i(String tag, String message) {
		if(ENABLED)
			log(Log.INFO, tag, message);
	}
	
	/**
	 * Splits the message into chunks because in Android a single log message can only be a max of 4000 characters.
	 */
	private static void log(int priority, String tag, String message, Throwable tr) {
		// The stack trace is appended before chunking, so a long trace is split along with the
		// message.
		String fullMessage = (tr != null ? message + "\n" + Log.getStackTraceString(tr) : message);

		int length = fullMessage.length();
		// Emits at most 4000 characters, then recurses on the rest; a 9000-character message
		// prints as 4000, 4000 and 1000.
		Log.println(priority, tag, fullMessage.substring(0, Math.min(length, 4000)));
		if(length > 4000)
			log(priority, tag, fullMessage.substring(4000));
	}

	private static void log(int priority, String tag, String message) {
		log(priority, tag, message, null);
	}


}
