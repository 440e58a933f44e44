/*
 * Receives AdLoader's boolean result for one requestLoad call. It acts only if the load succeeded
 * and AppController reports an active session. Then it passes a ResultWrapper around itself, plus
 * the saved session key, request, key and listener, to AdLauncher.launch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class LoadCallback implements AdLoader.BooleanCallback {
    public final DeferredTaskQueue queue;
    private String sessionKey;
    private AdRequest request;
    private String requestKey;
    private ResultCallback listener;

    public LoadCallback(DeferredTaskQueue queue, String sessionKey, AdRequest request, String requestKey, ResultCallback listener) {
        this.queue = queue;
        this.sessionKey = sessionKey;
        this.request = request;
        this.requestKey = requestKey;
        this.listener = listener;
    }

    @Override
    public final void onResult(boolean success) {
        if (AppController.getInstance().isSessionActive() && success) {
            AdLauncher.launch(new ResultWrapper(this), sessionKey, request, requestKey, listener);
        }
    }
}
