/*
 * Keeps clock offsets taken from AppController's TimeSource and uses them to shift timestamps
 * inside JSON records. The constructor registers a listener whose onUpdate stores baseTime and
 * currentTime and derives pendingTime and bonusTime from the sync time. It also sets syncFlag,
 * which is null until the first update. processRecord then sends a record through saveTimes,
 * saveDelta and storeTiming, and each of them adds one of the two offsets to a different field.
 * JSON key names are built at runtime by decodeString and decodeChars, and the static sequence and
 * counter fields are shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimeTracker {
    // Counters that drive the opaque branch checks below
    private static int sequence = 1;
    /**
     * Updated by almost every method without locking, so all TimeTracker instances share and
     * change it.
     */
    private static int counter;

    /**
     * Source table for decodeChars; an offset plus a length passed there must stay within this
     * array.
     */
    private static char[] encodedChars = {};
    /**
     * Multiplied by each character index in decodeChars and XORed into the output, so each
     * position gets a different mask.
     */
    private static long xorKey = -5235540311453005002L;
    /**
     * Subtracted from every character in decodeString after the caller's offset is added.
     */
    private static int shift = 155;

    /**
     * Null until the listener's first update, so processRecord refuses to rewrite records before
     * then; afterwards TRUE means the TimeSource reported a sync time.
     */
    private Boolean syncFlag = null;
    /**
     * Compared with the record's type field in saveTimes to choose between the two offsets.
     */
    private int expectedType;
    /**
     * Sync time minus base time, added to timestamps on the pendingTime path of saveTimes.
     */
    private long pendingTime;
    private long baseTime;
    private long currentTime;
    /**
     * Sync time minus current time, added to timestamps on the bonusTime path of saveTimes.
     */
    private long bonusTime;

    /**
     * Every call registers a new listener with the AppController singleton, so each tracker is
     * refreshed separately.
     */
    public TimeTracker(final int expectedType) {
        this.expectedType = expectedType;

        AppController.getInstance().registerListener(new ActionTask() {
            private static int updateSequence = 1;
            private static int messageShift = 109;
            private static int updateCounter;

            // Same algorithm as the outer decodeString but uses messageShift, so equal inputs
            // decode to different text here.
            private static String decodeMessage(int start, String s, int offset, int length, boolean reverse) {
                char[] chars = (char[]) (s != null ? s.toCharArray() : null);
                synchronized (Sync.LOCK) {
                    // Holding Sync.LOCK is needed because the loop indices are shared static
                    // fields in Sync; without the lock, two threads would corrupt each other's
                    // output.
                    char[] result = new char[length];
                    Sync.STATE_TWO = 0;
                    while (Sync.STATE_TWO < length) {
                        Sync.STATE_ONE = chars[Sync.STATE_TWO];
                        result[Sync.STATE_TWO] = (char) (Sync.STATE_ONE + offset);
                        result[Sync.STATE_TWO] = (char) (result[Sync.STATE_TWO] - messageShift);
                        Sync.STATE_TWO++;
                    }
                    // Rotates left by start, so for length 4 and start 1 the array abcd becomes
                    // bcda; start must not exceed length.
                    if (start > 0) {
                        Sync.STATE_THREE = start;
                        char[] temp = new char[length];
                        System.arraycopy(result, 0, temp, 0, length);
                        System.arraycopy(temp, 0, result, length - Sync.STATE_THREE, Sync.STATE_THREE);
                        System.arraycopy(temp, Sync.STATE_THREE, result, 0, length - Sync.STATE_THREE);
                    }
                    // Optional final reversal, applied after the rotation.
                    if (reverse) {
                        char[] temp = new char[length];
                        Sync.STATE_TWO = 0;
                        while (Sync.STATE_TWO < length) {
                            temp[Sync.STATE_TWO] = result[length - 1 - Sync.STATE_TWO];
                            Sync.STATE_TWO++;
                        }
                        result = temp;
                    }
                    return new String(result);
                }
            }

            @Override
            public final void onUpdate() {
                int step = updateCounter + 17;
                updateSequence = step % 128;
                // All four offsets below come from one TimeSource read, so they stay consistent
                // with each other.
                TimeSource timeSource = AppController.getInstance().getTimeSource();
                long syncTime = timeSource.getSyncTime();
                // A zero sync time counts as no sync: the flag becomes FALSE and the current time
                // is used instead, which makes bonusTime zero.
                if (syncTime == 0L) {
                    setSyncFlag(TimeTracker.this, Boolean.FALSE);
                    syncTime = timeSource.getCurrentTime();
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    // Sends the missing-sync case to ErrorReporter with two runtime-decoded
                    // strings and no exception.
                    String tag = decodeMessage((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 8, "",
                            TextUtils.indexOf("", '0', 0) + 216, 21 - (android.os.Process.myPid() >> 22), false).intern();
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    ErrorReporter.report(tag,
                            decodeMessage((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 19, "", 207 - View.MeasureSpec.getSize(0), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 33, true).intern(),
                            null, false);
                    step = updateCounter + 119;
                    updateSequence = step % 128;
                } else {
                    setSyncFlag(TimeTracker.this, Boolean.TRUE);
                }

                // Base and current time are stored before the offsets are computed, because the
                // offset lines read them back through the accessors.
                setBaseTime(TimeTracker.this, timeSource.getBaseTime());
                setCurrentTime(TimeTracker.this, timeSource.getCurrentTime());
                // Worked example: sync 1000, base 400 and current 900 give pendingTime 600 and
                // bonusTime 100.
                setPendingTime(TimeTracker.this, syncTime - getBaseTime(TimeTracker.this));
                setBonusTime(TimeTracker.this, syncTime - getCurrentTime(TimeTracker.this));
                step = updateCounter + 105;
                updateSequence = step % 128;
                if (step % 2 == 0) {
                    throw new NullPointerException();
                }
            }
        });
    }

    // Reports whether the record already carries one of the offset keys
    private static boolean hasRequiredKey(JSONObject record) {
        // Checks two runtime-decoded keys and returns true if either one is present.
        if (!record.has(decodeChars(24 - (android.os.Process.getThreadPriority(0) + 20 >> 6), 3 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (char) (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
            int step = counter + 113;
            sequence = step % 128;
            if (!record.has(decodeString(TextUtils.lastIndexOf("", '0', 0) + 3, "", (ViewConfiguration.getJumpTapTimeout() >> 16) + 269, TextUtils.getOffsetAfter("", 0) + 3, false).intern())) {
                step = sequence + 95;
                counter = step % 128;
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true when the tracker's span (currentTime minus baseTime) is within 10 ms of the
     * record's span (one field minus another).
     */
    private boolean hasDrift(JSONObject record) {
        int step = counter + 75;
        sequence = step % 128;
        long delta = currentTime - baseTime;
        float v4 = TypedValue.complexToFloat(0);
        long timestamp = record.optLong(decodeString((v4 > 0.0F ? 1 : v4 == 0.0F ? 0 : -1) + 2, "", 265 - Gravity.getAbsoluteGravity(0, 0), 3 - KeyEvent.keyCodeFromString(""), true).intern());
        long v2 = ExpandableListView.getPackedPositionForChild(0, 0);
        long sum = record.optLong(decodeString((v2 < 0L ? -1 : (v2 == 0L ? 0 : 1)) + 3, "", 271 + (ViewConfiguration.getLongPressTimeout() >> 16), 2 - (android.os.Process.getThreadPriority(0) + 20 >> 6), false).intern());
        // Worked example: tracker span 500 and record fields 1500 and 995 give a span of 505; the
        // difference of 5 is within 10.
        if (Math.abs(delta - (timestamp - sum)) <= 10L) {
            step = sequence + 97;
            counter = step % 128;
            if (step % 2 == 0) {
                return true;
            }
            throw new NullPointerException();
        }
        return false;
    }

    /**
     * Returns true only when the record has neither offset key, an update has already set
     * syncFlag, and saveTimes completes without an exception.
     */
    public final boolean processRecord(JSONObject record) {
        int step = counter + 9;
        sequence = step % 128;
        if (step % 2 == 0) {
            hasRequiredKey(record);
            throw new NullPointerException();
        }
        if (!hasRequiredKey(record)) {
            step = counter + 81;
            sequence = step % 128;
            // A null flag means no TimeSource reading exists yet, so the record is left unchanged
            // and false is returned.
            if (syncFlag != null) {
                step = sequence + 121;
                counter = step % 128;
                // saveTimes handles JSONException itself, so this catch sees other runtime
                // failures, reports them with the exception, and returns false.
                try {
                    saveTimes(record);
                } catch (Exception ex) {
                    ErrorReporter.report(decodeChars(View.MeasureSpec.makeMeasureSpec(0, 0), 21 - Color.green(0), (char) (6339 + View.MeasureSpec.getMode(0))).intern(),
                            decodeString(15 + TextUtils.lastIndexOf("", '0', 0), "", 258 + TextUtils.indexOf("", '0', 0, 0), 25 + View.resolveSizeAndState(0, 0, 0), true).intern(),
                            ex, false);
                    return false;
                }
                step = counter + 95;
                sequence = step % 128;
                if (step % 2 != 0) {
                    return true;
                }
                throw new NullPointerException();
            }
        }
        return false;
    }

    /**
     * Picks an offset, shifts the record's timestamp by it, records which offset was used, and
     * then passes that choice on to saveDelta and storeTiming.
     */
    private void saveTimes(JSONObject record) {
        int step = sequence + 9;
        counter = step % 128;
        boolean adSdkType;
        long timestamp;
        try {
            // A missing type field counts as 1. The bonusTime path is taken only when the type
            // differs from expectedType and hasDrift returns false; every other case uses
            // pendingTime.
            if (record.optInt(decodeChars(21 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), 3 - (ViewConfiguration.getTapTimeout() >> 16), (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), 1) != expectedType && !hasDrift(record)) {
                int rotation = (ViewConfiguration.getPressedStateDuration() >> 16) + 2;
                float minVolume = AudioTrack.getMinVolume();
                long uptimeMillis = SystemClock.uptimeMillis();
                timestamp = record.optLong(decodeString(rotation, "", (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 265, 4 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), true).intern());
                // Example: a stored value of 5000 with bonusTime 100 becomes timestamp 5100.
                timestamp = timestamp + bonusTime;
                // The offset itself is also written into the record so later readers can see the
                // shift that was applied.
                record.put(decodeString(2 - KeyEvent.getDeadChar(0, 0), "", 269 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 2 - ImageFormat.getBitsPerPixel(0), false).intern(), bonusTime);
                adSdkType = false;
            } else {
                timestamp = record.optLong(decodeString(2 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), "", 271 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 2 + View.MeasureSpec.makeMeasureSpec(0, 0), false).intern());
                timestamp = timestamp + pendingTime;
                record.put(decodeChars(24 + View.combineMeasuredStates(0, 0), 3 - (ViewConfiguration.getLongPressTimeout() >> 16), (char) Color.green(0)).intern(), pendingTime);
                step = sequence + 59;
                counter = step % 128;
                adSdkType = true;
            }
        } catch (JSONException ignored) {
            return;
        }

        try {
            // Written under JsonKeys.TIMESTAMP, whichever decoded field the value was read from.
            record.put(JsonKeys.TIMESTAMP, timestamp);
            // Safe to unbox here because processRecord only calls this after checking that
            // syncFlag is not null; when sync was missing, an extra false flag is added.
            if (!syncFlag) {
                record.put(decodeString(1 - ExpandableListView.getPackedPositionType(0L), "", (android.os.Process.myTid() >> 22) + 270, android.os.Process.getGidForName("") + 4, false).intern(), false);
            }

            saveDelta(record, adSdkType);

            storeTiming(record, adSdkType);
        } catch (JSONException ignored) {
        }
    }

    /**
     * If the record has a delta field, it reads a value, adds the offset that saveTimes chose, and
     * writes the sum under another key.
     */
    private void saveDelta(JSONObject record, boolean adSdkType) {
        int step = counter + 13;
        sequence = step % 128;
        boolean hasDelta = step % 2 == 0
                ? record.has(decodeChars(101 << ViewConfiguration.getTapTimeout() / 48, 5 / KeyEvent.getDeadChar(1, 0), (char) (0 % android.os.Process.getGidForName(""))).intern())
                : record.has(decodeChars(27 - (ViewConfiguration.getTapTimeout() >> 16), 3 - KeyEvent.getDeadChar(0, 0), (char) (android.os.Process.getGidForName("") + 1)).intern());

        if (hasDelta) {
            step = counter + 95;
            sequence = step % 128;
            if (step % 2 == 0) {
                throw new ArithmeticException("/ by zero");
            }
            long deltaMemory;
            long deltaStorage;
            // adSdkType false means the bonusTime path was taken in saveTimes, so bonusTime is
            // added; otherwise pendingTime is added.
            if (!adSdkType) {
                int v0 = 28 + MotionEvent.axisFromString("");
                int v4 = 3 + Drawable.resolveOpacity(0, 0);
                long v2 = ExpandableListView.getPackedPositionForGroup(0);
                deltaMemory = record.optLong(decodeChars(v0, v4, (char) (v2 < 0L ? -1 : (v2 == 0L ? 0 : 1))).intern());
                deltaStorage = bonusTime;
            } else {
                int v0_1 = 1 + TextUtils.indexOf("", "", 0);
                int v4_1 = 271 + (ViewConfiguration.getWindowTouchSlop() >> 8);
                int v2_1 = 2 - android.os.Process.getGidForName("");
                deltaMemory = record.optLong(decodeString(v0_1, "", v4_1, v2_1, false).intern());
                deltaStorage = pendingTime;
            }

            try {
                // A failed put is ignored, leaving the record without the adjusted delta.
                record.put(decodeChars(Color.rgb(0, 0, 0) + 16777243, 2 - ExpandableListView.getPackedPositionChild(0L), (char) (ViewConfiguration.getTouchSlop() >> 8)).intern(), deltaMemory + deltaStorage);
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Static accessors on an instance let the anonymous listener read and write the private
     * fields; the getters and setters differ only in which field they touch.
     */
    public static long getBaseTime(TimeTracker tracker) {
        int step = counter + 113;
        sequence = step % 128;
        long value = tracker.baseTime;
        step = sequence + 91;
        counter = step % 128;
        if (step % 2 == 0) {
            return value;
        }
        throw new NullPointerException();
    }

    public static long setBaseTime(TimeTracker tracker, long value) {
        int step = counter + 71;
        sequence = step % 128;
        tracker.baseTime = value;
        step = sequence + 45;
        counter = step % 128;
        return value;
    }

    public static long getCurrentTime(TimeTracker tracker) {
        int start = counter;
        sequence = (start + 123) % 128;
        long value = tracker.currentTime;
        int step = start + 49;
        sequence = step % 128;
        if (step % 2 != 0) {
            return value;
        }
        throw new NullPointerException();
    }

    public static long setCurrentTime(TimeTracker tracker, long value) {
        int start = sequence;
        counter = (start + 63) % 128;
        tracker.currentTime = value;
        int step = start + 111;
        counter = step % 128;
        if (step % 2 == 0) {
            return value;
        }
        throw new ArithmeticException("/ by zero");
    }

    public static long setBonusTime(TimeTracker tracker, long value) {
        int start = sequence;
        int step = start + 41;
        counter = step % 128;
        boolean passes = step % 2 == 0;
        tracker.bonusTime = value;
        if (passes) {
            counter = (start + 25) % 128;
            return value;
        }
        throw new NullPointerException();
    }

    public static long setPendingTime(TimeTracker tracker, long value) {
        int step = counter + 21;
        int next = step % 128;
        sequence = next;
        boolean passes = step % 2 != 0;
        tracker.pendingTime = value;
        if (passes) {
            next += 41;
            counter = next % 128;
            if (next % 2 == 0) {
                return value;
            }
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }

    /**
     * Stores the tri-state flag and returns it unchanged; null is allowed and reopens the
     * not-yet-synced state.
     */
    public static Boolean setSyncFlag(TimeTracker tracker, Boolean flag) {
        int step = sequence + 39;
        counter = step % 128;
        tracker.syncFlag = flag;
        step = counter + 75;
        sequence = step % 128;
        return flag;
    }


    /**
     * Adds offset minus shift to each of the first length characters of s, then optionally rotates
     * left by start and optionally reverses.
     */
    private static String decodeString(int start, String s, int offset, int length, boolean reverse) {
        char[] chars = (char[]) (s != null ? s.toCharArray() : null);
        // Locks Sync.LOCK because the working indices live in shared static fields of Sync.
        synchronized (Sync.LOCK) {
            char[] result = new char[length];
            Sync.STATE_TWO = 0;
            do {
                if (Sync.STATE_TWO >= length) {
                    break;
                }
                Sync.STATE_ONE = chars[Sync.STATE_TWO];
                result[Sync.STATE_TWO] = (char) (Sync.STATE_ONE + offset);
                result[Sync.STATE_TWO] = (char) (result[Sync.STATE_TWO] - shift);
                Sync.STATE_TWO++;
            } while (true);
            // Rotation comes before reversal, so a call with both start and reverse set gives a
            // different result from the reverse order.
            if (start > 0) {
                Sync.STATE_THREE = start;
                char[] temp = new char[length];
                System.arraycopy(result, 0, temp, 0, length);
                System.arraycopy(temp, 0, result, length - Sync.STATE_THREE, Sync.STATE_THREE);
                System.arraycopy(temp, Sync.STATE_THREE, result, 0, length - Sync.STATE_THREE);
            }
            if (reverse) {
                char[] temp = new char[length];
                Sync.STATE_TWO = 0;
                while (Sync.STATE_TWO < length) {
                    temp[Sync.STATE_TWO] = result[length - 1 - Sync.STATE_TWO];
                    Sync.STATE_TWO++;
                }
                result = temp;
            }
            return new String(result);
        }
    }

    /**
     * Builds length characters from encodedChars starting at offset; the position-dependent xorKey
     * mask and the single-character key are applied at every index.
     */
    private static String decodeChars(int offset, int length, char key) {
        synchronized (CharDecoder.LOCK) {
            char[] result = new char[length];
            CharDecoder.index = 0;
            while (CharDecoder.index < length) {
                // The long product is truncated to its low 16 bits when cast to char, so only
                // those bits of the mask take effect.
                result[CharDecoder.index] = (char) (encodedChars[offset + CharDecoder.index] ^ ((long) CharDecoder.index * xorKey) ^ key);
                CharDecoder.index++;
            }
            return new String(result);
        }
    }

    /**
     * Applies the chosen offset to a timestamp inside a nested JSON object of the record and
     * changes nothing when that object is absent.
     */
    private void storeTiming(JSONObject record, boolean adSdkType) {
        long timestamp;
        JSONObject storedEvent;
        Long adjusted = null;
        try {
            float length = PointF.length(0.0F, 0.0F);
            storedEvent = record.optJSONObject(decodeString(1 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), "", 260 + TextUtils.getCapsMode("", 0, 0), 9 + (android.os.Process.myPid() >> 22), true).intern());
            // The nested object is edited in place, so the change shows up through the parent
            // record.
            if (storedEvent == null) return;

            if (!adSdkType) {
                int rotation = 1 - KeyEvent.normalizeMetaState(0);
                int shiftOffset = 271 - TextUtils.getOffsetBefore("", 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                timestamp = storedEvent.optLong(decodeString(rotation, "", shiftOffset, elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1), false).intern());
                // Only positive nested timestamps are shifted, so a missing field, which optLong
                // reads as 0, is never turned into a bare offset.
                if (timestamp > 0L) {
                    int step = counter + 121;
                    sequence = step % 128;
                    if (step % 2 == 0) {
                        adjusted = timestamp + bonusTime;
                    } else {
                        adjusted = timestamp + bonusTime;
                    }
                }
            } else {
                int step = counter + 53;
                sequence = step % 128;
                timestamp = storedEvent.optLong(decodeChars(30 - View.MeasureSpec.getMode(0), 1 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) TextUtils.getOffsetBefore("", 0)).intern());
                // pendingTime path: same rule, so for example 2000 with pendingTime 600 becomes
                // 2600.
                if (timestamp > 0L) {
                    counter = (sequence + 47) % 128;
                    adjusted = timestamp + pendingTime;
                }

                counter = (sequence + 5) % 128;
            }

            // Writes only when a shift was computed; a put failure is swallowed by the catch
            // below.
            if (adjusted != null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                storedEvent.put(decodeString(1 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), "", 271 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 1 + View.MeasureSpec.getMode(0), false).intern(), adjusted);
            }
        } catch (JSONException ignored) {
        }
    }
}
