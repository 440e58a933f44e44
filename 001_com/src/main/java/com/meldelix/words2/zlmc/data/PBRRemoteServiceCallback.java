/*
 * Abstract result listener, typed by its result, with hooks for a result, completion, coded errors
 * and cancellation.
 */
package com.meldelix.words2.zlmc.data;

public abstract class PBRRemoteServiceCallback<Result>
{

    public abstract void onPostExecute(Result result);

    public abstract void onComplete(Result result);

    public abstract void onError(int errorCode, String message);
    public abstract void onCancelled();
}
