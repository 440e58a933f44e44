package com.meldelix.sdk.mobileads.util;

import android.util.Log;

public class AdLog {
	
	/**
	 * Default from ADLOG_ENABLED; setEnabled() turns logging on or off at run time. When off,
	 * every AdLog call below is a no-op; the log call itself still evaluates its arguments.
	 */
	public static final boolean ENABLED = ZMobileAdsConstants.ADLOG_ENABLED;

	private static volatile boolean sEnabled = ENABLED;
	private static volatile boolean sMemoryLogEnabled = false;
	private static final java.util.LinkedList<String> sMemoryLog = new java.util.LinkedList<String>();
	private static final int MEMORY_LOG_MAX = 500;

	public static boolean isEnabled() {
		return sEnabled;
	}

	public static void setEnabled(boolean enabled) {
		sEnabled = enabled;
	}

	public static void setMemoryLogEnabled(boolean enabled) {
		sMemoryLogEnabled = enabled;
	}

	/**
	 * Debug message that is also kept in the in-memory log when that is enabled.
	 */
	public static void m(String tag, String message, android.content.Context context) {
		d(tag, message);
		if (sMemoryLogEnabled) {
			synchronized (sMemoryLog) {
				sMemoryLog.add(tag + ": " + message);
				if (sMemoryLog.size() > MEMORY_LOG_MAX)
					sMemoryLog.removeFirst();
			}
		}
	}
	
	public static void e(String tag, String message) {
		if(isEnabled())
			log(Log.ERROR, tag, message);
	}
	
	public static void e(String tag, String message, Throwable tr) {
		if(isEnabled())
			log(Log.ERROR, tag, message, tr);
	}

	public static void d(String tag, String message) {
		if(isEnabled())
			log(Log.DEBUG, tag, message);
	}

	public static void w(String tag, String message) {
		if(isEnabled())
			log(Log.WARN, tag, message);
	}

	public static void v(String tag, String message) {
		if(isEnabled())
			log(Log.VERBOSE, tag, message);
	}

	public static void i(String tag, String message) {
		if(isEnabled())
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
