/*
 * Callback adapter that forwards each a(value, type, data) call on the v interface to the stored
 * controller's e method, with the same three arguments unchanged.
 */
package com.chartboost.heliumsdk.impl;

import com.ironsource.sdk.controller.A;

public final class ControllerCallbackForwarder implements A.v {
    public A controller;

    public ControllerCallbackForwarder(A controller) {
        this.controller = controller;
    }

    @Override // com.ironsource.sdk.controller.A.v
    public final void a(String value, com.ironsource.sdk.g.d.e type, com.ironsource.sdk.g.c data) {
        this.controller.e(value, type, data);
    }
}
