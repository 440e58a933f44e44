/*
 * Declares one hook that receives exceptions the code caught and reports.
 */
package com.meldelix.sdk.zlmc.managers;

public interface IZLMCExceptionsManager {
	
	void handleCaughtException(Throwable exception);
	
}
