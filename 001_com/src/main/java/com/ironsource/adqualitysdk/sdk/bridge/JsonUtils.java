/*
 * Holds static helpers for org.json trees: deep copies, shallow merges, recursive string
 * truncation, and conversion of arrays and objects into Java lists and maps. A deep copy is made
 * by printing the object to text and parsing it back. Truncation goes from truncateAll through
 * truncateField or truncateArrayItem into truncateValue, which recurses through truncateStrings
 * and truncateArray. List and map conversion run through mapArray and mapValues with small reader
 * callbacks. Nearly every method rewrites the two static counters without a lock, and the string
 * decoder serializes on SharedCounter.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.chartboost.heliumsdk.impl.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Final class with only static members, so it is used without an instance.
 */
public final class JsonUtils {
    // Branch counters: their parity decides which path each method takes.
    private static int flowCounter = 0;
    /**
     * Every write takes the sum modulo 128, so both counters stay in 0..127; all threads share
     * them.
     */
    private static int flowIndex = 1;
    // Key words of the string decoder.
    private static char cipherKey2 = '\u8af1';
    private static char cipherKey0 = '\u8379';
    private static char cipherKey3 = '\u1c67';
    private static char cipherKey1 = '\u8af1';

    /**
     * Same as copyObjectStripped with z false, so the strip key survives in the copy.
     */
    public static JSONObject copyObject(JSONObject jSONObject) {
        int i = flowCounter + 91;
        flowIndex = i % 128;
        int i1 = i % 2;
        JSONObject copyObjectStripped = copyObjectStripped(jSONObject, false);
        int i2 = flowIndex + 21;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return copyObjectStripped;
    }

    /**
     * Builds a four-entry stats object whose keys come from the decoder. A non-negative j records
     * i, i2, j and j2 as given. Otherwise all four keys get -1, so a reader can tell "no data" by
     * the negative values. If a put fails, the exception is logged and the partly filled object is
     * returned.
     */
    public static JSONObject buildStats(int i, int i2, long j, long j2) {
        JSONObject jSONObject = new JSONObject();
        try {
            // j > -1 means j >= 0: for j = 0 the real values are stored, and for j = -1 the else
            // branch writes -1 everywhere.
            if (j > -1) {
                int i3 = flowCounter + 53;
                flowIndex = i3 % 128;
                int i4 = i3 % 2;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                jSONObject.put(unscramble("", currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1).intern(), i);
                jSONObject.put(unscramble("", 1 - Gravity.getAbsoluteGravity(0, 0)).intern(), i2);
                jSONObject.put(unscramble("", -16777215 - Color.rgb(0, 0, 0)).intern(), j);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                jSONObject.put(unscramble("", zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1).intern(), j2);
                int i5 = flowIndex + 17;
                flowCounter = i5 % 128;
                int i6 = i5 % 2;
            } else {
                jSONObject.put(unscramble("", 49 - AndroidCharacter.getMirror('0')).intern(), -1);
                jSONObject.put(unscramble("", -TextUtils.lastIndexOf("", '0', 0)).intern(), -1);
                jSONObject.put(unscramble("", 1 - KeyEvent.normalizeMetaState(0)).intern(), -1);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                jSONObject.put(unscramble("", scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1).intern(), -1);
            }
        } catch (JSONException e) {
            Logger2.logThrowable(unscramble("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 9).intern(), unscramble("", ExpandableListView.getPackedPositionType(0L) + 29).intern(), e);
        }
        return jSONObject;
    }

    /**
     * Printing the source with toString and parsing it again gives a copy that shares no nested
     * objects with the source. A null source or a failed parse returns a new empty object, never
     * null. With z true, JsonKeys.STRIP_KEY is removed from the copy only; the source keeps it.
     */
    public static JSONObject copyObjectStripped(JSONObject jSONObject, boolean z) {
        int i = flowCounter + 47;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        if (jSONObject != null) {
            try {
                JSONObject copy = new JSONObject(jSONObject.toString());
                if (z) {
                    copy.remove(JsonKeys.STRIP_KEY);
                }
                return copy;
            } catch (JSONException unused) {
            }
        }
        JSONObject empty = new JSONObject();
        int i2 = flowCounter + 11;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        return empty;
    }

    /**
     * Both branches call mergeInto with z false, so the counter value has no effect on the merge.
     */
    public static void merge(JSONObject jSONObject, JSONObject jSONObject2) {
        int i = flowIndex + 33;
        flowCounter = i % 128;
        if ((i % 2 != 0 ? 'B' : 'J') != 'B') {
            mergeInto(jSONObject, jSONObject2, false);
        } else {
            mergeInto(jSONObject, jSONObject2, false);
        }
    }

    /**
     * Shallow merge: each top-level key of jSONObject2 is put into jSONObject and replaces any
     * existing value. Nested objects and arrays are shared by reference, not copied. If either
     * argument is null, nothing is merged. A key whose put throws JSONException, such as a
     * non-finite number, is skipped and the loop goes on.
     */
    public static void mergeInto(JSONObject jSONObject, JSONObject jSONObject2, boolean z) {
        int i = flowCounter + 67;
        flowIndex = i % 128;
        if (i % 2 != 0) {
            if ((jSONObject != null) && jSONObject2 != null) {
                Iterator<String> keys = jSONObject2.keys();
                while (keys.hasNext()) {
                    int i2 = flowCounter + 7;
                    flowIndex = i2 % 128;
                    if ((i2 % 2 == 0 ? '+' : 29) != 29) {
                        String str = keys.next();
                        try {
                            jSONObject.put(str, jSONObject2.opt(str));
                            int i3 = 37 / 0;
                        } catch (JSONException unused) {
                        }
                    } else {
                        String str2 = keys.next();
                        try {
                            jSONObject.put(str2, jSONObject2.opt(str2));
                        } catch (JSONException unused2) {
                        }
                    }
                }
                // The strip key is removed after the loop, so it is gone from the target even when
                // the source supplied it.
                if (z) {
                    int i4 = flowCounter + 87;
                    flowIndex = i4 % 128;
                    int i5 = i4 % 2;
                    jSONObject.remove(JsonKeys.STRIP_KEY);
                }
            }
            int i6 = flowCounter + 1;
            flowIndex = i6 % 128;
            int i7 = i6 % 2;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Truncates string values longer than i, in place, for every top-level key not named in list.
     * A null list means no key is skipped. Nested objects go through truncateStrings with a null
     * list, so the skip list holds only at the top level. A JSONException is logged and ends the
     * walk, so later keys stay untouched.
     */
    public static void truncateAll(JSONObject jSONObject, int i, List<String> list) {
        int i1 = flowIndex + 97;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        try {
            // names() is a separate snapshot, so values can be replaced while it is walked. An
            // empty object yields null and nothing is done.
            JSONArray names = jSONObject.names();
            if (names != null) {
                int i3 = flowIndex + 61;
                flowCounter = i3 % 128;
                int i4 = i3 % 2;
                for (int i5 = 0; i5 < names.length(); i5++) {
                    String optString = names.optString(i5);
                    if (list != null) {
                        int i6 = flowCounter + 45;
                        flowIndex = i6 % 128;
                        if (i6 % 2 == 0) {
                            list.contains(optString);
                            throw new NullPointerException();
                        }
                        // Keys in the list are left untouched.
                        if (list.contains(optString)) {
                            continue;
                        }
                    }
                    truncateField(jSONObject, optString, i);
                }
            }
        } catch (JSONException e) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Logger2.logThrowable(unscramble("", 9 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern(), unscramble("", AndroidCharacter.getMirror('0') - 27).intern(), e);
            return;
        }
        int i7 = flowCounter + 95;
        flowIndex = i7 % 128;
        int i8 = i7 % 2;
    }

    /**
     * Writes back only when truncateValue returns a string. An empty string becomes null, and
     * JSONObject.put with a null value removes the key. So {"a": ""} loses "a", while nested
     * objects and non-string values are left in place.
     */
    private static void truncateField(JSONObject jSONObject, String str, int i) throws JSONException {
        String truncateValue = truncateValue(jSONObject.opt(str), i);
        if (truncateValue != null) {
            int i1 = flowCounter + 41;
            flowIndex = i1 % 128;
            int i2 = i1 % 2;
            if (truncateValue.equals("")) {
                int i3 = flowCounter + 87;
                flowIndex = i3 % 128;
                if (i3 % 2 == 0) {
                    throw new NullPointerException();
                }
                truncateValue = null;
            }
            // For strings of length up to i, this rewrites the same value.
            jSONObject.put(str, truncateValue);
        }
    }

    /**
     * Visits indices from 0 upward. Items are replaced, never removed, so the length read on each
     * pass stays fixed.
     */
    private static void truncateArray(JSONArray jSONArray, int i) throws JSONException {
        int i1 = flowIndex + 95;
        flowCounter = i1 % 128;
        int i2;
        if (i1 % 2 != 0) {
            i2 = 0;
        } else {
            i2 = 0;
        }
        // An empty array skips the loop and is left unchanged.
        while (i2 < jSONArray.length()) {
            truncateArrayItem(jSONArray, i2, i);
            i2++;
            int i3 = flowCounter + 59;
            flowIndex = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * Unlike truncateField, an empty string is written back as "" here, so array items are never
     * dropped.
     */
    private static void truncateArrayItem(JSONArray jSONArray, int i, int i2) throws JSONException {
        int i1 = flowCounter + 33;
        flowIndex = i1 % 128;
        if (i1 % 2 == 0) {
            String truncateValue = truncateValue(jSONArray.opt(i), i2);
            int i3 = 0;
            try {
                i3 = 53 / 0;
                if (truncateValue != null) {
                    jSONArray.put(i, truncateValue);
                }
            } catch (Throwable th) {
                throw th;
            }
        } else {
            String truncateValue2 = truncateValue(jSONArray.opt(i), i2);
            if ((truncateValue2 != null ? '=' : 'R') == '=') {
                // put(index, value) replaces the item at that index without moving the others.
                jSONArray.put(i, truncateValue2);
            }
        }
        int i4 = flowCounter + 89;
        flowIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    // Objects and arrays are truncated in place (returns null); long strings are cut and suffixed.
    private static String truncateValue(Object obj, int i) throws JSONException {
        // Numbers, booleans and any other value types fall through to null, so callers leave them
        // unchanged. Recursion depth follows the nesting depth of the JSON.
        if (obj instanceof JSONObject) {
            int i1 = flowCounter + 35;
            flowIndex = i1 % 128;
            int i2 = i1 % 2 == 0 ? 96 : 39;
            truncateStrings((JSONObject) obj, i);
            if (i2 == 96) {
                throw new NullPointerException();
            }
        } else if (obj instanceof JSONArray) {
            int i1 = flowCounter + 87;
            flowIndex = i1 % 128;
            int i2 = i1 % 2;
            truncateArray((JSONArray) obj, i);
        } else if (obj instanceof String) {
            String str2 = (String) obj;
            // i must be non-negative, or substring throws. A string of exactly i characters is
            // returned as is. Longer ones keep their first i characters plus the decoded suffix,
            // so the result can exceed i: with i = 5, "abcdefgh" keeps "abcde" before the suffix.
            if (str2.length() > i) {
                StringBuilder builder = new StringBuilder().append(str2.substring(0, i));
                float scrollFriction = ViewConfiguration.getScrollFriction();
                str2 = CommonUtils.internAndAppend(unscramble("", 15 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)), builder);
                int i1 = flowCounter + 103;
                flowIndex = i1 % 128;
                if (i1 % 2 == 0) {
                    int i2 = 0 / 0;
                    return str2;
                }
            }
            return str2;
        }
        return null;
    }

    /**
     * Recursion step for nested objects; it passes a null skip list, so every nested key is
     * truncated.
     */
    private static void truncateStrings(JSONObject jSONObject, int i) {
        int i1 = flowCounter + 71;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        truncateAll(jSONObject, i, null);
        int i3 = flowIndex + 79;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * jSONObject must be non-null. A missing key or a non-array value returns the caller's
     * fallback list unchanged, not a copy. Otherwise a new list is built from the array.
     */
    public static List<String> optStringList(JSONObject jSONObject, String str, List<String> list) {
        int i = flowCounter + 55;
        flowIndex = i % 128;
        int i1 = i % 2;
        JSONArray optJSONArray = jSONObject.optJSONArray(str);
        if ((optJSONArray == null ? 'I' : 'J') != 'I') {
            return toStringList(optJSONArray);
        }
        int i2 = flowCounter + 115;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        return list;
    }

    /**
     * optString returns its fallback only when the key is absent. Since the keys come from the
     * object itself, present non-string values come back as text, so a number 5 maps to "5".
     */
    public static Map<String, String> mapStrings(JSONObject jSONObject) {
        Map<String, String> mapValues = mapValues(jSONObject, new JsonValueReader<String>() {
            @Override
            public final String readValue(JSONObject jSONObject, String str) {
                return jSONObject.optString(str, null);
            }
        });
        int i = flowIndex + 75;
        flowCounter = i % 128;
        if ((i % 2 != 0 ? 28 : 24) != 28) {
            return mapValues;
        }
        int i1 = 40 / 0;
        return mapValues;
    }

    /**
     * Items are cast, not converted, so a non-string item keeps its runtime type inside the
     * List<String>; callers reading items as String need string-only arrays.
     */
    public static List<String> toStringList(JSONArray jSONArray) {
        int i = flowCounter + 113;
        int i1 = i % 128;
        flowIndex = i1;
        int i2 = i % 2;
        if (jSONArray == null) {
            i1 += 21;
            flowCounter = i1 % 128;
            if (i1 % 2 == 0) {
                return null;
            }
            throw new NullPointerException();
        }
        // Java-null items are dropped by mapArray, so the list can be shorter than the array.
        List<String> list = toList(jSONArray);
        int i4 = flowCounter + 41;
        flowIndex = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 59 / 0;
            return list;
        }
        return list;
    }

    /**
     * A null object gives a null map. A HashMap is used, so key order is not kept. The reader is
     * called once per key, and a null it returns is stored as a null value rather than skipped.
     */
    public static <T> Map<String, T> mapValues(JSONObject jSONObject, JsonValueReader<T> jsonValueReader) {
        int i = flowIndex + 67;
        flowCounter = i % 128;
        if ((i % 2 != 0 ? '+' : 28) == 28) {
            if (jSONObject != null) {
                HashMap<String, T> hashMap = new HashMap<>();
                Iterator<String> keys = jSONObject.keys();
                while ((keys.hasNext() ? (char) 17 : 'U') != 'U') {
                    String str = keys.next();
                    hashMap.put(str, jsonValueReader.readValue(jSONObject, str));
                    int i1 = flowCounter + 45;
                    flowIndex = i1 % 128;
                    int i2 = i1 % 2;
                }
                return hashMap;
            }
            return null;
        }
        throw new NullPointerException();
    }

    /**
     * The cast to T is unchecked; items keep whatever type the array holds.
     */
    public static <T> List<T> toList(JSONArray jSONArray) {
        List<T> mapArray = mapArray(jSONArray, new JsonItemReader<T>() {
            @Override
            public final T readItem(JSONArray jSONArray, int i) {
                return (T) jSONArray.opt(i);
            }
        });
        int i = flowCounter + 7;
        flowIndex = i % 128;
        int i1 = i % 2;
        return mapArray;
    }

    /**
     * A null array gives null, not an empty list. Items the reader returns as null are left out,
     * so indices shift: if the reader returns null for index 1 of three items, the result has two
     * entries, holding indices 0 and 2.
     */
    public static <T> List<T> mapArray(JSONArray jSONArray, JsonItemReader<T> jsonItemReader) {
        if ((jSONArray != null ? 'D' : 'c') != 'D') {
            return null;
        }
        ArrayList<T> arrayList = new ArrayList<>();
        int i1 = flowCounter + 55;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        for (int i = 0; i < jSONArray.length(); i++) {
            int i3 = flowIndex + 9;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            T readItem = jsonItemReader.readItem(jSONArray, i);
            if (readItem != null) {
                arrayList.add(readItem);
            }
        }
        return arrayList;
    }

    /**
     * Reads one value by key for mapValues; a null result is stored in the map.
     */
    public interface JsonValueReader<T> {
        T readValue(JSONObject jSONObject, String str);
    }

    /**
     * Reads one item by index for mapArray; a null result is dropped from the list.
     */
    public interface JsonItemReader<T> {
        T readItem(JSONArray jSONArray, int i);
    }

    // Decodes a packed string literal in 16-round TEA-style pairs; i is the decoded length.
    private static String unscramble(String str, int i) {
        char[] charArray = str == null ? null : str.toCharArray();
        // SharedCounter.position is a static cursor shared with other callers, so the lock is held
        // for the whole decode and the cursor is reset to 0 inside it.
        synchronized (SharedCounter.lock) {
            char[] cArr = new char[charArray.length];
            SharedCounter.position = 0;
            char[] cArr2 = new char[2];
            // Works on pairs of chars, so the input length must be even, or the read of position +
            // 1 runs past the end.
            while (SharedCounter.position < charArray.length) {
                cArr2[0] = charArray[SharedCounter.position];
                cArr2[1] = charArray[SharedCounter.position + 1];
                int i2 = 58224;
                for (int i3 = 0; i3 < 16; i3++) {
                    // Each assignment to a char wraps the result modulo 65536, so the sums and
                    // differences never overflow into wider values.
                    cArr2[1] -= (cArr2[0] + i2) ^ ((cArr2[0] << 4) + cipherKey2) ^ ((cArr2[0] >>> 5) + cipherKey3);
                    cArr2[0] -= (cArr2[1] + i2) ^ ((cArr2[1] << 4) + cipherKey0) ^ ((cArr2[1] >>> 5) + cipherKey1);
                    i2 -= 40503;
                }
                int i3 = SharedCounter.position;
                cArr[i3] = cArr2[0];
                cArr[i3 + 1] = cArr2[1];
                SharedCounter.position = i3 + 2;
            }
            // Only the first i decoded chars are kept; i must not exceed the input length.
            return new String(cArr, 0, i);
        }
    }
}
