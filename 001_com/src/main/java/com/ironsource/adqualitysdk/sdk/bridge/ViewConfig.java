package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

/**
 * Reads visible and enabled flags and a label from a JSON object, passing the label through
 * StringUtil.decode, and serves them through getters. Each key comes from decodeString, which
 * shifts, rotates and optionally reverses chars while holding Sync.LOCK. The getters step the
 * static cursorC and rotationIndex values modulo 128.
 */
public final class ViewConfig {
    private static int cursorC = 1;
    /**
     * Subtracted from every shifted char in decodeString.
     */
    private static int rotationKey = 196;
    private static int rotationIndex;
    private boolean enabled;
    private String label;
    private boolean visible;

    /**
     * The json argument is used directly, so it must not be null; a missing boolean key gives
     * false and a missing label gives an empty string before decoding.
     */
    public ViewConfig(JSONObject json) {
        this.visible = json.optBoolean(decodeString(3 - ((byte) KeyEvent.getModifierMetaStateMask()), "", 298 - TextUtils.getOffsetAfter("", 0), 10 - View.MeasureSpec.makeMeasureSpec(0, 0), false).intern());
        this.enabled = json.optBoolean(decodeString(2 - ((int) Color.blue(0)), "", 298 + (ViewConfiguration.getMinimumFlingVelocity() >> 16), 9 + View.MeasureSpec.getSize(0), true).intern());
        this.label = StringUtil.decode(json.optString(decodeString(2 - (ViewConfiguration.getScrollDefaultDelay() >> 16), "", 303 + TextUtils.indexOf("", '0', 0, 0), 7 + TextUtils.lastIndexOf("", '0'), true).intern()));
    }

    public final boolean isEnabled() {
        // isEnabled reads rotationIndex and writes cursorC, while getLabel and isVisible derive
        // rotationIndex from cursorC.
        int index = rotationIndex;
        int i = index + 17;
        cursorC = i % 128;
        int i1 = i % 2;
        boolean z = this.enabled;
        int i2 = index + 59;
        cursorC = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i3 = 53 / 0;
                return z;
            } catch (Throwable e) {
                throw e;
            }
        }
        return z;
    }

    public final String getLabel() {
        int i = cursorC + 29;
        int i1 = i % 128;
        rotationIndex = i1;
        if ((i % 2 != 0 ? 0 : 1) == 1) {
            String s = this.label;
            i1 += 41;
            cursorC = i1 % 128;
            int i2 = i1 % 2;
            return s;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final boolean isVisible() {
        int i = cursorC + 31;
        int i1 = i % 128;
        rotationIndex = i1;
        boolean z;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            z = this.visible;
            try {
                int i2 = 68 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            z = this.visible;
        }
        i1 += 125;
        cursorC = i1 % 128;
        int i2 = i1 % 2;
        return z;
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its chars.
    private static String decodeString(int rotation, String source, int shift, int length, boolean reverse) {
        // length, not the source's own length, bounds the first loop, so source needs at least
        // length chars; each output char is source char + shift - rotationKey, and the char cast
        // wraps the value modulo 65536.
        char[] chars = source != null ? source.toCharArray() : null;
        // The loop index and temporaries are static Sync fields, so the lock keeps concurrent
        // decodes from overwriting one another.
        synchronized (Sync.LOCK) {
            char[] out = new char[length];
            Sync.STATE_TWO = 0;
            while (Sync.STATE_TWO < length) {
                Sync.STATE_ONE = chars[Sync.STATE_TWO];
                out[Sync.STATE_TWO] = (char) (Sync.STATE_ONE + shift);
                out[Sync.STATE_TWO] = (char) (out[Sync.STATE_TWO] - rotationKey);
                Sync.STATE_TWO++;
            }
            // Left-rotates by rotation, which must not exceed length: with length 5 and rotation
            // 2, abcde becomes cdeab.
            if (rotation > 0) {
                Sync.STATE_THREE = rotation;
                char[] copy = new char[length];
                System.arraycopy(out, 0, copy, 0, length);
                System.arraycopy(copy, 0, out, length - Sync.STATE_THREE, Sync.STATE_THREE);
                System.arraycopy(copy, Sync.STATE_THREE, out, 0, length - Sync.STATE_THREE);
            }
            // Reversal runs after rotation, so cdeab would come out as baedc.
            if (reverse) {
                char[] reversed = new char[length];
                for (Sync.STATE_TWO = 0; Sync.STATE_TWO < length; Sync.STATE_TWO++) {
                    reversed[Sync.STATE_TWO] = out[(length - Sync.STATE_TWO) - 1];
                }
                out = reversed;
            }
            return new String(out);
        }
    }
}
