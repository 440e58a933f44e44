/*
 * Declares counters for profile field and image updates and their failures, each keyed by string
 * labels.
 */
package com.meldelix.sdk.zlmc.managers;

public interface IZLMCZTrackManager {

	void countUdpateField(String metric);

	void countUpdateImage(String metric);
	
	void countUpdateImageError(String metric, String error);
	
	void countFailedUpdate(String section, String action, String errorMessage);

}
