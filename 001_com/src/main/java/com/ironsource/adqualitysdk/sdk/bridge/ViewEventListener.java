/*
 * Callback contract with eight events. Each event receives JSON data, a target of type K and a
 * context of type T. The three WithData variants add an untyped extra argument between target and
 * context.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public interface ViewEventListener<K, T> {
    void report(JSONObject data, K target, T context);

    void reportWithData(JSONObject data, K target, Object extra, T context);

    void track(JSONObject data, K target, T context);

    void record(JSONObject data, K target, T context);

    void recordWithData(JSONObject data, K target, Object extra, T context);

    void update(JSONObject data, K target, T context);

    void publish(JSONObject data, K target, T context);

    void publishWithData(JSONObject data, K target, Object extra, T context);
}
