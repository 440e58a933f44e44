/*
 * Runs log writes on a dedicated background thread: the constructor starts the thread and binds a
 * Handler to its looper, and queueLog posts each entry so its writeLog runs there in submission
 * order.
 */
package com.meldelix.core.util.logcat;

import android.os.Handler;
import android.os.HandlerThread;

public class LogcatHandlerThread extends HandlerThread 
{
	private Handler handler = null;
	
	public LogcatHandlerThread(String name, int priority)
	{
		super(name, priority);
		start();
		handler = new Handler(getLooper());
	}
		
	public void queueLog(ILogEntry entry)
	{
		final ILogEntry finalEntry = entry;
		handler.post(new Runnable() {
			@Override
			public void run() {
				finalEntry.writeLog();
			}
			
		});		
	}
	
}
