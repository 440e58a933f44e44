/*
 * Shows a queued popup on the current activity and updates its stored view record. It finds the
 * popup container by event and invoke id, lets the container's receiver show the popup, and sets
 * the manager state based on whether the popup is now showing. For known popup data, it then
 * updates the per-popup JSON record (times shown, last shown time, view-cap time), saves all
 * records to user preferences, stores the last shown time and tracks the popup start. Each early
 * return happens before any state or record change.
 */
package com.chartboost.heliumsdk.impl;

import android.app.Activity;

import com.meldelix.words2.popups.domain.PopupData;
import com.meldelix.words2.popups.domain.PopupManager;

import java.util.Map;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShowPopupTask implements Runnable {
    public final String invokeId;
    public final PopupManager.PopupEvent popupEvent;
    public final PopupManager popupManager;

    public ShowPopupTask(PopupManager popupManager2, PopupManager.PopupEvent popupEvent2, String str) {
        this.popupManager = popupManager2;
        this.popupEvent = popupEvent2;
        this.invokeId = str;
    }

    @Override
    public final void run() {
        PopupManager manager = this.popupManager;
        Activity currentActivity = manager.activityTracker.getCurrentActivity();
        // With no activity, or one that is finishing, there is no window to show the popup on, so
        // nothing is changed.
        if (currentActivity == null || currentActivity.isFinishing()) {
            return;
        }
        Map containers = manager.popupContainers.get(popupEvent);
        // No containers are registered for this event, so the task returns without touching state.
        if (containers == null) {
            String message = "ShowPopup exiting. Something went wrong. PopupContainers are null for event: " + popupEvent
                    + " invokeId: " + invokeId;
            return;
        }
        PopupManager.PopupContainer container = (PopupManager.PopupContainer) containers.get(invokeId);
        if (container == null || container.getReceiver() == null) {
            return;
        }
        container.getReceiver().onShowPopup(invokeId, currentActivity);
        // If the receiver did not end up showing anything, the manager goes back to idle with
        // immediate queries only; otherwise it is marked as showing.
        if (!container.getReceiver().isShowingPopup()) {
            manager.setState(PopupManager.State.IDLE_QUERY_IMMEDIATE_ONLY);
        } else {
            manager.setState(PopupManager.State.SHOWING_POPUP);
        }
        PopupData popupData = manager.popupDataByInvokeId.get(invokeId);
        if (popupData == null) {
            return;
        }
        // The container's query state is cleared so it can be queried again later.
        container.queryState = PopupManager.QueryState.UNSET;
        JSONObject viewRecords = manager.getViewRecords();
        JSONObject record = viewRecords.optJSONObject(popupData.getName());
        if (record == null) {
            record = new JSONObject();
        }
        int timesShown = record.optInt("timesShown", 0);
        record.optInt("lastViewCapReachedTime", 0);
        long lastShownTime = record.optInt("lastShownTime", 0);
        // With resetAtMidnight, now is the start of today in seconds, so every view on one day
        // shares a timestamp and the day count only steps at midnight.
        long now = popupData.resetAtMidnight() ? new DateTime().withTimeAtStartOfDay().getMillis() / 1000L
                : System.currentTimeMillis() / 1000L;
        // Integer division floors: lastShownTime 1000 and now 1000 + 3*86400 + 500 give 3 days; a
        // record never shown has lastShownTime 0, which gives a very large count.
        long daysSinceShown = (now - lastShownTime) / 86400L;
        int cooldown = popupData.getCooldown();
        // The count keeps growing inside the cooldown window (or without a cooldown), else it starts over
        int newTimesShown = 1;
        // Example: cooldown 7 and timesShown 3; shown 2 days ago gives 4, shown 8 days ago gives
        // 1.
        if (daysSinceShown < cooldown || cooldown <= 0) {
            newTimesShown = 1 + timesShown;
        }
        int viewCap = popupData.getViewCap();
        long viewCapReachedTime;
        // Example: viewCap 5 and newTimesShown 5 on a non-Lifetime popup stamps the cap time and
        // resets the count to 0; Lifetime popups keep counting and store 0.
        if (newTimesShown >= viewCap && viewCap > 0 && popupData.getFrequency() != PopupData.PopupFrequency.Lifetime) {
            viewCapReachedTime = now;
            newTimesShown = 0;
        } else {
            viewCapReachedTime = 0L;
        }
        try {
            record.put("timesShown", newTimesShown);
            record.put("lastShownTime", now);
            record.put("lastViewCapReachedTime", viewCapReachedTime);
            viewRecords.put(popupData.getName(), record);
            // All records are serialized together under PopupViewRecord; a JSONException is logged
            // and skips this save, but lastPopUpShownTime and tracking below still run.
            String serialized = viewRecords.length() != 0 ? viewRecords.toString() : "";
            manager.userPreferences.setString("PopupViewRecord", serialized);
        } catch (JSONException e) {
            manager.exceptionLogger.caughtException(new Exception("Error writing view records to JSON."));
        }
        // Stored in seconds from the wall clock, even when the view record used the start of the
        // day.
        manager.userPreferences.setLong("lastPopUpShownTime", System.currentTimeMillis() / 1000L);
        manager.popupTracker.trackPopupStart(popupData.getName());
    }
}
