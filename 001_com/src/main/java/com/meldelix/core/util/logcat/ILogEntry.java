package com.meldelix.core.util.logcat;

/*
 * Defines the interface for classes that want themselves to be
 * enqueued onto the logcat queue.
 */
public interface ILogEntry
{
	/**
	 * Runs on the logging thread's looper, in the order the entries were queued.
	 */
	void writeLog();
}
