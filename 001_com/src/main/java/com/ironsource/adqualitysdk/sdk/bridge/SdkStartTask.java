/*
 * Copies AppController's config id into the owner, starts loadConfig with the app key and an
 * SdkStartCallback, then registers an anonymous ActionTask listener with AppController. When the
 * listener executes, it copies the current config id into the owner again, logs a warning and
 * calls finishSession. Rereading the id at that point picks up any value changed after startup
 * before the session ends.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.ImageFormat;
import android.view.KeyEvent;

public final class SdkStartTask extends ExceptionReportingTask {

    private Context context;
    public final EventListener owner;

    public SdkStartTask(EventListener owner, Context context) {
        super();
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void execute() {
        EventListener.setConfigId(this.owner, AppController.getInstance().getConfigId());
        EventListener.loadConfig(this.owner, this.context, DeviceInfo.getAppKey(), new SdkStartCallback(this));
        AppController.getInstance().addListener(new ActionTask() {
            // Rolling counters that drive the opaque branch check below
            private static int sequenceA = 1;
            // Mixed into every char by decodeString.
            private static long xorKey = 9216747272454313645L;
            private static int sequenceB;
            private SdkStartTask outer;

            {
                this.outer = SdkStartTask.this;
            }

            // XORs each char with multiplier times its index and with xorKey, keeping the low 16
            // bits in the char cast; for example, index 2 with multiplier 10 XORs in 20.
            // XorDecodeState's fields are shared, so the lock is held for the whole loop.
            private static String decodeString(String input, int multiplier) {
                char[] chars = input != null ? input.toCharArray() : null;
                synchronized (XorDecodeState.lock) {
                    XorDecodeState.multiplier = multiplier;
                    char[] result = new char[chars.length];
                    XorDecodeState.index = 0;
                    while (XorDecodeState.index < chars.length) {
                        int idx = XorDecodeState.index;
                        result[idx] = (char) (chars[idx] ^ XorDecodeState.multiplier * idx ^ xorKey);
                        XorDecodeState.index++;
                    }
                    return new String(result);
                }
            }

            @Override
            public final void execute() {
                int step = sequenceB + 111;
                sequenceA = step % 128;
                EventListener.setConfigId(this.outer.owner, AppController.getInstance().getConfigId());
                // The second argument of each decode depends on platform values read at run time:
                // ImageFormat.getBitsPerPixel(0) and the upper bits of KeyEvent.getMaxKeyCode().
                AdQualityLogger.logWarning(decodeString("",
                        27630 - ImageFormat.getBitsPerPixel(0)).intern(),
                        decodeString("",
                        (KeyEvent.getMaxKeyCode() >> 16) + 26597).intern());
                EventListener.finishSession(this.outer.owner);
                int next = sequenceA + 83;
                sequenceB = next % 128;
                // next has the same parity as the incoming sequenceB; for example, sequenceB 0
                // gives sequenceA 111 and next 194, which is even, so the listener returns
                // normally.
                if (next % 2 == 0) {
                    return;
                }
                throw null;
            }
        });
    }

}
