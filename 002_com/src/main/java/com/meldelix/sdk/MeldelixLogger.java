package com.meldelix.sdk;

import android.util.Log;

/**
 * Default logger for the library, that 
 * logs to the standard Android log.
 *
 * Uses the standard values for <code>priority</code> from 
 * {@link android.util.Log}:
 * <li>{@link android.util.Log#ASSERT}</li>
 * <li>{@link android.util.Log#DEBUG}</li>
 * <li>{@link android.util.Log#ERROR}</li>
 * <li>{@link android.util.Log#INFO}</li>
 * <li>{@link android.util.Log#VERBOSE}</li>
 * <li>{@link android.util.Log#WARN}</li>
 */
// This logger writes log messages while in debug mode
public class MeldelixLogger {
	
	/**
	 * Replaceable through setLogger. The field is not volatile, so it carries no cross-thread
	 * visibility guarantee.
	 */
	private static MeldelixLogger INSTANCE = new MeldelixLogger();
	
	public static final void log(int priority, String tag, String msg) {
		
		INSTANCE.logImpl(priority, tag, msg);
		
	}

	public static final void log(int priority, String tag, String msg,
			Throwable tr) {

		INSTANCE.logImpl(priority, tag, msg, tr);
		
	}

	public static final void setLogger(MeldelixLogger logger) {
	    
	    if (logger == null) {
	        throw new NullPointerException("logger == null");
	    }
	    
		INSTANCE = logger;
		
	}
	
	/**
	 * Logs nothing unless debug mode is on. Debug mode is on by default. Unknown priorities are
	 * logged at DEBUG.
	 */
	protected void logImpl(int priority, String tag, String msg) {
		
	    if (MeldelixApplication.INSTANCE.isDebugMode()) {
    		
    		switch (priority) {
    			case Log.VERBOSE:
    			case Log.DEBUG:
    			case Log.INFO:
    			case Log.WARN:
    			case Log.ERROR:
    			case Log.ASSERT:
    				
    				Log.println(priority, tag, msg);
    				break;
    				
    			default:
    				
    				Log.println(Log.DEBUG, tag, msg);
    				break;
    				
    		}
	    
    	}
		
	}
	
	/**
	 * ASSERT is logged as an error, and unknown priorities are logged as warnings. Nothing is
	 * written unless debug mode is on.
	 */
	protected void logImpl(int priority, String tag, String msg, Throwable tr) {
		
	    if (MeldelixApplication.INSTANCE.isDebugMode()) {
	    	
    		switch (priority) {
    			case Log.VERBOSE:
    				
    				Log.v(tag, msg, tr);
    				break;
    				
    			case Log.DEBUG:
    				
    				Log.d(tag, msg, tr);
    				break;
    				
    			case Log.INFO:
    				
    				Log.i(tag, msg, tr);
    				break;
    				
    			case Log.WARN:
    				
    				Log.w(tag, msg, tr);
    				break;
    				
    			case Log.ERROR:
    			case Log.ASSERT:
    				
    				Log.e(tag, msg, tr);
    				break;
    				
    			default:
    				
    				Log.w(tag, msg, tr);
    				break;
    				
    		}
	    
    	}
		
	}

}
