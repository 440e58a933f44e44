package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import org.json.JSONObject;

/**
 * Holds a title, url, icon url, description and enabled flag read once from a JSON object in the
 * constructor, and serves them through getters. Each JSON key is produced by decodeString, which
 * maps its input through a static char table while holding the SharedCounters lock, because its
 * loop counters live in shared static fields. Each getter also steps the static cursorD and
 * cursorE values modulo 128 before handing back its field.
 */
public final class ItemInfo {
    /**
     * Static cursors shared by every instance; the getters read them and store new values modulo
     * 128, so they change on each call.
     */
    private static int cursorD = 1;
    private static boolean useForward = true;
    /**
     * Subtracted from each char looked up in the table by decodeString.
     */
    private static int xorKey2 = 47;
    /**
     * Selects decodeString's first branch, which reads the byte form of its encoded argument;
     * nothing in this class clears it, and useForward is consulted only when it is false.
     */
    private static boolean useIndexed2 = true;
    private static int cursorE = 0;
    /**
     * Lookup table for decodeString; every computed index has to fall inside it.
     */
    private static char[] charTable2 = {};
    private String description;
    private boolean enabled;
    private String iconUrl;
    private String title;
    private String url;

    /**
     * A null object leaves the strings null and enabled false; otherwise a missing key gives an
     * empty string or false, as org.json's opt methods do.
     */
    public ItemInfo(JSONObject jsonObject) {
        if (jsonObject != null) {
            // Key offsets come from platform calls on zero or empty input; for example
            // Color.blue(0) is 0, so the title key is decoded with offset 127.
            this.title = jsonObject.optString(decodeString(null, Color.blue(0) + 127, null, "").intern());
            this.url = jsonObject.optString(decodeString(null, 127 - TextUtils.getOffsetBefore("", 0), null, "").intern());
            this.iconUrl = jsonObject.optString(decodeString(null, 127 - TextUtils.getOffsetAfter("", 0), null, "").intern());
            // The sign comparisons collapse the float to -1, 0 or 1, so this offset lies between
            // 127 and 129.
            this.description = jsonObject.optString(decodeString(null, 128 - (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)), null, "").intern());
            this.enabled = jsonObject.optBoolean(decodeString(null, 127 - (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1)), null, "").intern());
        }
    }

    public final String getDescription() {
        int i = cursorE + 9;
        int i1 = cursorD = i % 128;
        int i2 = i % 2;
        String s = this.description;
        int i3 = i1 + 57;
        cursorE = i3 % 128;
        if ((i3 % 2 != 0 ? 70 : 26) == 26) {
            return s;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String getTitle() {
        int i = cursorE + 21;
        cursorD = i % 128;
        String s;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            s = this.title;
        } else {
            s = this.title;
            try {
                int i1 = 22 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return s;
    }

    public final String getIconUrl() {
        int i = cursorE + 83;
        int i1 = cursorD = i % 128;
        int i2 = i % 2;
        String s = this.iconUrl;
        int i3 = i1 + 77;
        cursorE = i3 % 128;
        int i4 = i3 % 2;
        return s;
    }

    /**
     * Reads cursorE once and adds 55 and then 51 to that same starting value, so with cursorE at 0
     * cursorD becomes 55 and then 51 rather than building on the first write.
     */
    public final String getUrl() {
        int i = cursorE;
        int i1 = i + 55;
        cursorD = i1 % 128;
        String result;
        if ((i1 % 2 == 0 ? 1 : 0) != 0) {
            result = this.url;
            try {
                int i2 = 20 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = this.url;
        }
        i += 51;
        cursorD = i % 128;
        if ((i % 2 == 0 ? 47 : 70) != 47) {
            return result;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The only getter that reads cursorD; it adds 25 and stores the result modulo 128 in cursorE.
     */
    public final boolean isEnabled() {
        int i = cursorD + 25;
        cursorE = i % 128;
        if ((i % 2 != 0 ? 11 : 30) != 11) {
            return this.enabled;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string through the char table.
    private static String decodeString(String source, int offset, int[] indexes, String encoded) {
        // Three modes pick the input: the encoded string's bytes, the source's chars, or the
        // indexes array. Each walks its input from last element to first, writing out[k] =
        // table[input[n-1-k] plus or minus offset] - key, with offset added for bytes and
        // subtracted otherwise; for a three-element input, out[0] comes from element 2 and out[2]
        // from element 0.
        try {
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            char[] chars = source != null ? source.toCharArray() : null;
            String result;
            // The loop index and length are the static SharedCounters fields, so the whole decode
            // holds this lock; ScriptFunctions takes the same lock, so decodes in both classes run
            // one at a time.
            synchronized (SharedCounters.lock) {
                char[] table = charTable2;
                int key = xorKey2;
                if (useIndexed2) {
                    char[] out = new char[SharedCounters.maxCounter = bytes.length];
                    SharedCounters.counter = 0;
                    while (SharedCounters.counter < SharedCounters.maxCounter) {
                        int index = SharedCounters.counter;
                        int last = SharedCounters.maxCounter - 1;
                        int current = SharedCounters.counter;
                        out[index] = (char) (table[bytes[last - current] + offset] - key);
                        SharedCounters.counter = current + 1;
                    }
                    return new String(out);
                }
                if (useForward) {
                    char[] out = new char[SharedCounters.maxCounter = chars.length];
                    SharedCounters.counter = 0;
                    while (SharedCounters.counter < SharedCounters.maxCounter) {
                        int index = SharedCounters.counter;
                        int last = SharedCounters.maxCounter - 1;
                        int current = SharedCounters.counter;
                        out[index] = (char) (table[chars[last - current] - offset] - key);
                        SharedCounters.counter = current + 1;
                    }
                    return new String(out);
                }
                char[] out = new char[SharedCounters.maxCounter = indexes.length];
                SharedCounters.counter = 0;
                while (SharedCounters.counter < SharedCounters.maxCounter) {
                    int index = SharedCounters.counter;
                    int last = SharedCounters.maxCounter - 1;
                    int current = SharedCounters.counter;
                    out[index] = (char) (table[indexes[last - current] - offset] - key);
                    SharedCounters.counter = current + 1;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions raised by getBytes escape without a throws clause.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
