/*
 * Background task, submitted when an activity resumes, that logs a decoded label and records a
 * tracked event with the resumed activity's JSON info, mirroring the pause task. Its decoder uses
 * CharUtil's static index fields under CharUtil.lock, keyed by this class's sKey.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.view.KeyEvent;

public final class EventTracker$1$3 extends ExceptionReportingTask {
    private static long sKey = -2623642485274807886L;
    private static int sSeed = 0;
    private static int sStateIndex = 1;

    private EventTracker$1 owner;
    private Activity activity;

    public EventTracker$1$3(EventTracker$1 owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    // Decodes an obfuscated string constant with a position-dependent XOR.
    private static String decodeString2(String str, int length) {
        char[] chars = (str != null) ? str.toCharArray() : null;

        // The first four chars from permuteChars act as a seed. Each later char at i is XORed with
        // seed char i mod 4 and with (i - 4) times the key, truncated to 16 bits, and the seed is
        // then cut off the result.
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
    public final void execute() {
        int v = sSeed + 5;
        sStateIndex = v % 128;
        if (v % 2 == 0) {
            ;
        }
        // Color.argb(0, 0, 0, 0) is 0, so the logged label is decoded with length 0.
        EventTracker.getLogger(this.owner.tracker)
                .onEvent(decodeString2("", Color.argb(0, 0, 0, 0)).intern());
        this.owner.tracker.trackEvent(decodeString2("", KeyEvent.getDeadChar(0, 0)).intern(),
                EventTracker$1.getActivityInfo(this.activity));
        int w = sSeed + 29;
        sStateIndex = w % 128;
        if (w % 2 == 0) {
            int x = 26 / 0;
        }
    }
}
