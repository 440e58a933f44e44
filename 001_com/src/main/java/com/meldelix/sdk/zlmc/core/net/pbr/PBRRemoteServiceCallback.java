/*
 * Callback contract for remote calls, typed by the result each request delivers.
 */
package com.meldelix.sdk.zlmc.core.net.pbr;

public abstract class PBRRemoteServiceCallback<Result> {
	public abstract void onComplete(Result result);	
	public abstract void onError(int statusCode, final String voiceError);
	public abstract void onCancelled();
	public abstract void onPostExecute(Result result);
}
