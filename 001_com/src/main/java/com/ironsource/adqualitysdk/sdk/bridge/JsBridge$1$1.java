/*
 * One-shot readiness hook: when signalled, it detaches itself from the bridge's
 * ConnectivityReceiver and then retries the stored request by passing its listener and provider
 * back through JsBridge.dispatch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class JsBridge$1$1 implements ReadyListener {

    private JsBridge$1 outer;

    private ResultListener resultListener;
    private JsBridge.ResultProvider provider;

    public JsBridge$1$1(JsBridge$1 outer, ResultListener resultListener, JsBridge.ResultProvider provider) {
        super();
        this.outer = outer;
        this.resultListener = resultListener;
        this.provider = provider;
    }

    @Override
    public final void onReady() {

        JsBridge.getHelperOf(outer.bridge).removeListener(this);

        JsBridge.dispatch(outer.bridge, resultListener, provider);

    }
}
