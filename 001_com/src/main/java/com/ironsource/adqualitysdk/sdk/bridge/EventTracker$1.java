/*
 * Lifecycle listener that turns each activity pause or resume into a task submitted to
 * TaskExecutor, so the tracking work runs as a separate task. The pause task is EventTracker$1$2
 * and the resume task is EventTracker$1$3. Both call back into getActivityInfo to build a JSON
 * payload holding the activity's class name under a decoded key. They reach the logger and
 * trackEvent through the public tracker field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventTracker$1 implements ActivityPauseResumeListener {
    private static int sStateIndex = 1;
    private static long sSeed = -534730843305343346L;
    private static int sNextIndex = 0;

    public final EventTracker tracker;

    public EventTracker$1(EventTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Builds a fresh JSONObject on every call. If put throws JSONException, the failure is logged
     * and the still-empty object is returned instead of the exception propagating.
     */
    private static JSONObject buildActivityInfo(Activity activity) {
        JSONObject info = new JSONObject();
        try {
            // TextUtils.indexOf finds no '0' in an empty string and returns -1, so the key length
            // passed is -1 - (-1) = 0.
            info.put(decodeString("", -1 - TextUtils.indexOf("", '0')).intern(),
                    activity.getClass().getName());
        } catch (JSONException ignored) {
            // makeMeasureSpec(0, 0) is 0, and a scroll bar fade duration below 65536 ms shifts to
            // 0, so both lengths are 0 in that case.
            Logger2.logInfo(decodeString("", View.MeasureSpec.makeMeasureSpec(0, 0)).intern(),
                    decodeString("", ViewConfiguration.getScrollBarFadeDuration() >> 16).intern());
            return info;
        }
        int v = sNextIndex + 53;
        sStateIndex = v % 128;
        if (v % 2 != 0) {
            return info;
        }
        return info;
    }

    /**
     * Public entry point used by the pause and resume tasks; the JSON is built by
     * buildActivityInfo.
     */
    public static JSONObject getActivityInfo(Activity activity) {
        int v = sNextIndex + 43;
        sStateIndex = v % 128;
        if (v % 2 != 0) {
            ;
        }
        JSONObject result = buildActivityInfo(activity);
        int w = sStateIndex + 27;
        sNextIndex = w % 128;
        if (w % 2 != 0) {
            int x = 1 / 0;
        }
        return result;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Only the task is created here. The activity it holds is read later, when the task's
        // execute builds the activity info.
        TaskExecutor.submit(new EventTracker$1$2(this, activity));
        int v = sStateIndex + 55;
        sNextIndex = v % 128;
        if (v % 2 != 0) {
            ;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Same pattern as pause; the resume task does its logging and tracking when it executes.
        TaskExecutor.submit(new EventTracker$1$3(this, activity));
        int w = sNextIndex + 43;
        sStateIndex = w % 128;
        if (w % 2 != 0) {
            ;
        }
    }

    // Decodes an obfuscated string constant with a position-dependent XOR.
    private static String decodeString(String str, int length) {
        char[] chars = (str != null) ? str.toCharArray() : null;

        // Same scheme as the resume task's decoder, keyed by sSeed. CharUtil's index fields are
        // static, hence the lock.
        synchronized (CharUtil.lock) {
            char[] data = CharUtil.permuteChars(sSeed, chars, length);
            CharUtil.secondIndex = 4;
            while (CharUtil.secondIndex < data.length) {
                CharUtil.firstIndex = CharUtil.secondIndex - 4;
                data[CharUtil.secondIndex] = (char) (data[CharUtil.secondIndex] ^ data[CharUtil.secondIndex % 4] ^ CharUtil.firstIndex * sSeed);
                CharUtil.secondIndex++;
            }
            return new String(data, 4, data.length - 4);
        }
    }
}
