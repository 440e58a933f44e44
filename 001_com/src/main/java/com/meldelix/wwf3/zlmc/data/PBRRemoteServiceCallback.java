/*
 * A listener for a remote call with four outcomes: cancellation, completion, post-execute
 * notification, or an error with a numeric code and message.
 */
package com.meldelix.wwf3.zlmc.data;

public abstract class PBRRemoteServiceCallback<Result> {
    public abstract void onCancelled();
    public abstract void onComplete(Result result);
    public abstract void onError(int resultCode, String message);
    public abstract void onPostExecute(Result result);
}
