/*
 * Adapts a Retrofit Callback to a PBRRemoteServiceCallback and translates each outcome into one of
 * its four methods. With a null callback every response is ignored.
 */
package com.meldelix.wwf3.zlmc.data;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZServiceCallback<T> implements Callback<T> {
    public final PBRRemoteServiceCallback callback;

    public ZServiceCallback(PBRRemoteServiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (callback != null) {
            if (call.isCanceled()) {
                callback.onCancelled();
            } else if (response.isSuccessful()) {
                // On success, subclasses get the onSuccess hook first; then the listener gets
                // onPostExecute and onComplete, in that order, with the same body.
                T body = response.body();
                onSuccess(body);
                callback.onPostExecute(body);
                callback.onComplete(body);
            } else {
                String errorBody = null;
                try {
                    // If reading the error body fails, onError still runs, with a null message.
                    errorBody = response.errorBody().string();
                } catch (IOException ignored) {
                }
                callback.onError(response.code(), errorBody);
            }
        }
    }

    /**
     * Empty hook that subclasses override to act on a successful body before the listener is told.
     */
    public void onSuccess(T responseBody) {
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (callback != null) {
            if (call.isCanceled()) {
                callback.onCancelled();
            } else {
                // Network-level failures always report code 601 with the throwable's message.
                callback.onError(601, t.getMessage());
            }
        }
    }
}
