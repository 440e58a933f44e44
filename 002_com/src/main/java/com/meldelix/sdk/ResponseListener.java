package com.meldelix.sdk;

/**
 * Called with the TaskResult once a request finishes; Response is the type of result it carries.
 */
public interface ResponseListener<Response> {

	// callback for response of a request
	public void onComplete(TaskResult<Response> result);

}
