/*
 * Result handler for an event request. It classifies the response by HTTP-style status code and
 * routes the outcome back to the listener held by EventTracker$8 through tasks posted on
 * TaskExecutor. A 2xx status logs the sent array, deletes each sent event from the tracker's event
 * store by id, and posts a success task. Any other status posts the failure task
 * EventTracker$8$3$4 with the code and message. Transport failures skip classification and go
 * straight to the listener's onFailure.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

public final class EventTracker$8$3 implements ResultListener {
    private static long sKey = -903267752637173130L;
    private static int sSeed = 1;
    private static int sStateIndex = 0;

    public final EventTracker$8 owner;

    public EventTracker$8$3(EventTracker$8 owner) {
        this.owner = owner;
    }

    // Decodes an obfuscated string constant with a position-dependent XOR.
    private static String decodeString(String str, int length) {
        char[] chars = (str != null) ? str.toCharArray() : null;

        synchronized (CharUtil.lock) {
            char[] data = CharUtil.permuteChars(sKey, chars, length);
            CharUtil.secondIndex = 4;
            while (CharUtil.secondIndex < data.length) {
                CharUtil.firstIndex = CharUtil.secondIndex - 4;
                data[CharUtil.secondIndex] = (char) (data[CharUtil.secondIndex] ^ data[CharUtil.secondIndex % 4] ^ CharUtil.firstIndex * sKey);
                CharUtil.secondIndex++;
            }
            return new String(data, 4, data.length - 4);
        }
    }

    @Override
    public final void onSuccess(Response2 response) {
        int statusCode = response.getResult().getStatusCode();
        String message = response.getResult().getMessage();
        boolean success;

        // Only 200 through 299 count as success; for example, 204 succeeds while 199 and 300 fail.
        if (statusCode < 200 || statusCode > 299) {
            // A 403 also notifies every callback in the tracker's list. The loop holds the
            // tracker's monitor, so other code synchronized on the tracker cannot change the list
            // while it is walked.
            if (statusCode == 403) {
                synchronized (this.owner.tracker) {
                    List callbacks = EventTracker.getCallbacks(this.owner.tracker);
                    for (Object cb : callbacks) {
                        AdLoader.Callback2 callback = (AdLoader.Callback2) cb;
                        TaskExecutor.post(new EventTracker$8$3$2(callback));
                    }
                }
                success = false;
            } else {
                // Non-403 failures are only logged with the code and message before taking the
                // shared failure path.
                AdQualityLogger.logWarning(
                        decodeString("", ViewConfiguration.getEdgeSlop() >> 16).intern(),
                        decodeString("", View.MeasureSpec.makeMeasureSpec(0, 0)).intern()
                                + statusCode
                                + decodeString("", ViewConfiguration.getScrollDefaultDelay() >> 16).intern()
                                + message);
                success = false;
            }
        } else {
            // PointF.length(0, 0) is 0, so the tag is decoded with length 0. A positive elapsed
            // CPU time gives 1 - 1 = 0 for the second length.
            float angle = PointF.length(0f, 0f);
            String tag = decodeString("", (angle > 0f) ? 1 : ((angle == 0f) ? 0 : -1)).intern();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            AdQualityLogger.logObject(
                    tag,
                    decodeString("", ((elapsedCpuTime < 0L) ? -1 : ((elapsedCpuTime == 0L) ? 0 : 1)) - 1).intern(),
                    this.owner.array);
            success = true;
        }

        // Events are removed only on success, so after a failed status they stay in the store.
        if (success) {
            for (EventItem event : (List<EventItem>) this.owner.events) {
                EventTracker.getEventStore(this.owner.tracker).removeEvent(event.getId());
            }
            // The success task is posted after every removal has been issued.
            TaskExecutor.post(new EventTracker$8$3$1(this, response));
        } else {
            TaskExecutor.post(new EventTracker$8$3$4(this, response, statusCode, message));
        }
    }

    @Override
    public final void onFailure(Response2 response, String message) {
        // No status check is done here: the response and message reach the listener unchanged.
        TaskExecutor.post(new EventTracker$8$3$3(this, response, message));
        int v = sSeed + 49;
        sStateIndex = v % 128;
        if (v % 2 != 0) {
            return;
        }
    }
}
