package com.meldelix.sdk.economy.core;

/**
 * Receives the result of a server call run in the background.
 */
public interface ResponseListener<Response> {

	// callback for response of a request
	public void onComplete(TaskResult<Response> result);

}
