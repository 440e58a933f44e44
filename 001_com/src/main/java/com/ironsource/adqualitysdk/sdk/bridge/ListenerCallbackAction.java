/*
 * On onReady, this listener removes itself from the helper of the queue's config. It then sends
 * its saved request and callback through DeferredTaskQueue.runRequest on the queue held by the
 * wrapped LoadCallback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ListenerCallbackAction implements ReadyListener {
    private ResultWrapper wrapper;
    private AdRequest request;
    private ResultCallback callback;

    public ListenerCallbackAction(ResultWrapper wrapper, AdRequest request, ResultCallback callback) {
        this.wrapper = wrapper;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onReady() {
        DeferredTaskQueue.getConfig(wrapper.loadCallback.queue).getHelper().removeListener(this);
        DeferredTaskQueue.runRequest(wrapper.loadCallback.queue, request, callback);
    }
}
