/*
 * Listener with a single no-argument callback for reacting to an action.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface ActionListener {

    void onAction();
}
