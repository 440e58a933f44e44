/*
 * Adapts ViewEventListener to typed callbacks. Each interface method casts target to View and
 * context to Activity, then forwards to a matching on-hook whose default body is empty. Subclasses
 * override only the hooks they care about, and every other event is silently ignored. The three
 * WithData methods also pass their extra argument along unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

/**
 * Implements the raw interface, so every target, context and extra arrives as Object.
 */
public class ViewEventAdapter implements ViewEventListener {
    @Override
    public void report(JSONObject object, Object target, Object context) {
        onReport(object, (View) target, (Activity) context);
    }

    @Override
    public void track(JSONObject object, Object target, Object context) {
        onTrack(object, (View) target, (Activity) context);
    }

    @Override
    public void record(JSONObject object, Object target, Object context) {
        onRecord(object, (View) target, (Activity) context);
    }

    @Override
    public void update(JSONObject object, Object target, Object context) {
        onUpdate(object, (View) target, (Activity) context);
    }

    @Override
    public void publish(JSONObject object, Object target, Object context) {
        onPublish(object, (View) target, (Activity) context);
    }

    @Override
    public void reportWithData(JSONObject object, Object target, Object extra, Object context) {
        onReportWithData(object, (View) target, extra, (Activity) context);
    }

    @Override
    public void recordWithData(JSONObject object, Object target, Object extra, Object context) {
        onRecordWithData(object, (View) target, extra, (Activity) context);
    }

    @Override
    public void publishWithData(JSONObject object, Object target, Object extra, Object context) {
        onPublishWithData(object, (View) target, extra, (Activity) context);
    }

    /**
     * Default hooks do nothing, so an unoverridden event is dropped without error.
     */
    public void onReport(JSONObject object, View view, Activity activity) {}

    public void onRecord(JSONObject object, View view, Activity activity) {}

    public void onReportWithData(JSONObject object, View view, Object extra, Activity activity) {}

    public void onUpdate(JSONObject object, View view, Activity activity) {}

    public void onTrack(JSONObject object, View view, Activity activity) {}

    public void onRecordWithData(JSONObject object, View view, Object extra, Activity activity) {}

    public void onPublish(JSONObject object, View view, Activity activity) {}

    public void onPublishWithData(JSONObject object, View view, Object extra, Activity activity) {}
}
