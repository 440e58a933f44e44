/*
 * Adapts a Retrofit Callback to a PBRRemoteServiceCallback, sending each outcome down one path:
 * cancellation, success or coded error. A null listener makes every outcome a no-op.
 */
package com.meldelix.words2.zlmc.data;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZServiceCallback<T> implements Callback<T> {
    final PBRRemoteServiceCallback callback;

    public ZServiceCallback(PBRRemoteServiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (this.callback == null) {
            return;
        }

        if (call.isCanceled()) {
            callback.onCancelled();
            return;
        }

        if (response.isSuccessful()) {
            final T body = response.body();
            // Success runs the onSuccess hook first, then onPostExecute and onComplete with the
            // same body, which may be null.
            onSuccess(body);
            callback.onPostExecute(body);
            callback.onComplete(body);
        } else {
            String error = null;
            try {
                error = response.errorBody().string();
            } catch (IOException e) {
            }
            // The error text is null if the error body cannot be read.
            callback.onError(response.code(), error);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (this.callback == null) {
            return;
        }

        if (call.isCanceled()) {
            callback.onCancelled();
        } else {
            // Transport failures that were not cancelled report code 601 with the throwable's
            // message.
            callback.onError(601, t.getMessage());
        }
    }

    protected void onSuccess(T response) {

    }
}
