/*
 * Adapts Retrofit results to the SDK's remote service callback. Cancellation, success and HTTP
 * error responses each map to one callback event, and transport failures become errors. A null
 * callback makes both handlers do nothing.
 */
package com.meldelix.sdk.zlmc.network;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZServiceCallback<T> implements Callback<T> {
    final PBRRemoteServiceCallback callback;

    public ZServiceCallback(PBRRemoteServiceCallback cb) {
        callback = cb;
    }

    /**
     * Hook for subclasses, run with the body before the wrapped callback sees it.
     */
    protected void onSuccess(T body) { /* stub method for Overrides */}

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        if (callback == null) {
            return;
        }

        if (call.isCanceled()) {

            callback.onCancelled();

        } else if (response.isSuccessful()) {

            final T body = response.body();

            onSuccess(body);
            // onPostExecute is called before onComplete, both with the same body.
            callback.onPostExecute(body);
            callback.onComplete(body);

        } else {

            String errorString = null;
            // If the error body cannot be read, the message stays null but the status code is
            // still reported.
            try { errorString = response.errorBody().string(); } catch (IOException e) {}
            callback.onError(response.code(), errorString);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (callback != null) {
            if (call.isCanceled()) {
                callback.onCancelled();
            } else {
                // Failures that never produced an HTTP response are reported as code 601 with the
                // throwable's message.
                callback.onError(601, t.getMessage());
            }
        }
    }
}
