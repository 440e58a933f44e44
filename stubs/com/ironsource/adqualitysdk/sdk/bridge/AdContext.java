package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the ad-quality SDK's internal run context of a script (not in the first commit): the app's
 * Context, the script's name (its log tag), the session message, its parameters and placement, the functions
 * it defines, where the events it dispatches go, and its handler of the commands sent to it.
 */
public final class AdContext {
    /** Receives the events a script dispatches. */
    public interface EventSink {
        void onEvent(String name, JSONObject data);
    }

    /** The placement a script runs for. */
    public static final class Placement {
        private final String name;

        public Placement(String name) {
            this.name = name;
        }

        public final String getName() {
            return name;
        }
    }

    private final Context context;
    private final String name;
    private final BridgeMessage message;
    private final JSONObject params;
    private final Placement placement;
    private final Map<String, ActionRunner> functions;
    private final EventSink sink;
    private ResultCallback callback;

    public AdContext(Context context, String name, BridgeMessage message, JSONObject params, Placement placement,
            Map<String, ActionRunner> functions, EventSink sink) {
        this.context = context;
        this.name = name;
        this.message = message;
        this.params = params;
        this.placement = placement;
        this.functions = functions;
        this.sink = sink;
    }

    public final Context getContext() {
        return context;
    }

    public final String getName() {
        return name;
    }

    public final String getTag() {
        return name;
    }

    public final String getLogTag() {
        return name;
    }

    public final BridgeMessage getMessage() {
        return message;
    }

    public final JSONObject getParams() {
        return params;
    }

    public final Placement getPlacement() {
        return placement;
    }

    public final ActionRunner getActionRunner(String functionName) {
        return functions.get(functionName);
    }

    /** The script's handler of the commands sent to it. */
    public final synchronized void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public final void dispatch(String event, JSONObject data) {
        sink.onEvent(event, data);
    }
}
