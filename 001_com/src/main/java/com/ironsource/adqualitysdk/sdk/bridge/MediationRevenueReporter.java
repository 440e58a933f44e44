/*
 * Validates custom mediation revenue reports, turns each accepted one into a JSON payload and
 * passes it to an EventListener, then sends a separate tracked event when an activity is destroyed
 * after a report has gone out. The constructor registers an activity callback with ActivityHub.
 * reportRevenue checks the revenue through isValidRevenue, then queues a task that calls sendEvent
 * with the payload from sendRevenue/buildPayload and sets the per-instance reported flag. The
 * destroy callback reads that flag, calls trackEvent and clears it. Most methods also rewrite the
 * static counters counterA and counterB, whose parity chooses between branches. Event names and
 * log texts are produced at run time by decodeString and decodeChars.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import java.util.Collections;

import org.json.JSONObject;

public final class MediationRevenueReporter {

    /**
     * Receives sendEvent for each accepted revenue and trackEvent from the destroy callback; both
     * anonymous tasks reach it through getSessionManager.
     */
    private final EventListener sessionManager;

    /**
     * Set to true by reportRevenue's task after sendEvent and back to false by the destroy task
     * after trackEvent, so it links a send to the next tracked destroy event.
     */
    private boolean reported;

    public MediationRevenueReporter(EventListener sessionManager) {
        this.sessionManager = sessionManager;
        // The callback is registered with ActivityHub at the end of the constructor, so destroy
        // events reach this reporter only after construction finishes.
        ActivityLifecycleAdapter activityCallback = new ActivityLifecycleAdapter() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                // The check is not run inside onActivityDestroyed itself; it is wrapped as an
                // ExceptionReportingTask and handed to TaskExecutor.execute.
                TaskExecutor.execute(new ExceptionReportingTask() {
                    // These statics shadow the outer class's counters and key fields, so
                    // decodeLocalChars reads this task's own keyChars and keyLong, not those of
                    // MediationRevenueReporter.
                    private static int counterA;
                    private static int counterB = 1;
                    private static char[] keyChars = {};
                    private static long keyLong = 1274082703681061801L;

                    // XOR-decodes a run of keyChars starting at the given offset.
                    private static String decodeLocalChars(int timer, int length, char shift) {
                        // CharDecoder.index is a static loop index shared by every caller, so the
                        // lock stops two threads that decode at the same time from advancing each
                        // other's position.
                        synchronized (CharDecoder.LOCK) {
                            char[] result = new char[length];
                            CharDecoder.index = 0;
                            while (CharDecoder.index < length) {
                                // Output char i is keyChars[timer + i] XOR (keyLong * i) XOR
                                // shift, truncated to 16 bits; at i = 0 the keyLong term is zero,
                                // so the first char is keyChars[timer] ^ shift.
                                result[CharDecoder.index] = (char) (keyChars[timer + CharDecoder.index] ^ (keyLong * CharDecoder.index) ^ shift);
                                CharDecoder.index++;
                            }
                            return new String(result);
                        }
                    }

                    @Override
                    public void execute() throws Exception {
                        // With counterA = 0, step is 9, which is odd, so the comparison yields 97
                        // and the reporting branch runs; counterB becomes 9.
                        int step = counterA + 9;
                        counterB = step % 128;
                        if ((step % 2 == 0 ? 34 : 97) == 97) {
                            // trackEvent is sent only while the flag shows that a revenue was sent
                            // after the last clear.
                            if ((MediationRevenueReporter.isReported(MediationRevenueReporter.this) ? 55 : 44) == 55) {
                                int reportStep = counterA + 87;
                                counterB = reportStep % 128;
                                int reportParity = reportStep % 2;
                                MediationRevenueReporter.getSessionManager(MediationRevenueReporter.this)
                                        .trackEvent(decodeLocalChars(Color.blue(0), 23 - (byte) KeyEvent.getModifierMetaStateMask(),
                                                (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 9178)).intern());
                                // Clearing the flag right after trackEvent means a later destroy
                                // sends nothing until reportRevenue's task sets it again.
                                MediationRevenueReporter.setReported(MediationRevenueReporter.this, false);
                            }
                            int endStep = counterB + 61;
                            counterA = endStep % 128;
                            int endParity = endStep % 2;
                            return;
                        }
                        MediationRevenueReporter.isReported(MediationRevenueReporter.this);
                        throw null;
                    }
                });
            }
        };
        ActivityHub.getInstance().registerCallback(activityCallback);
    }

    /**
     * Public static entry used by reportRevenue's task to get the payload. With counterB = 1, step
     * is 2, which is even, so the test yields 8 and the built payload is returned; counterA
     * becomes 2.
     */
    public static JSONObject sendRevenue(MediationRevenueReporter reporter, ISAdQualityCustomMediationRevenue revenue) {
        int step = counterB + 1;
        counterA = step % 128;
        if ((step % 2 != 0 ? 46 : 8) != 46) {
            return buildPayload(revenue);
        }
        buildPayload(revenue);
        throw null;
    }

    /**
     * The returned value is the field as read; both counter updates start from the same counterB,
     * so only the second one (counterB + 21) stays in counterA.
     */
    public static boolean isReported(MediationRevenueReporter reporter) {
        int start = counterB;
        int step = start + 43;
        counterA = step % 128;
        int parity = step % 2;
        boolean value = reporter.reported;
        int nextStep = start + 21;
        counterA = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    /**
     * Returns the listener when counterA + 63 is odd; for example, counterA = 0 gives 63, so the
     * first branch returns and counterB becomes 63.
     */
    public static EventListener getSessionManager(MediationRevenueReporter reporter) {
        int step = counterA + 63;
        counterB = step % 128;
        int odd = step % 2 == 0 ? 0 : 1;
        EventListener listener = reporter.sessionManager;
        if (odd != 0) {
            return listener;
        }
        throw null;
    }

    /**
     * The field is written before any branch, so the new value is stored whichever path follows.
     * With counterA = 0, nextStep is 91, which is odd, giving 2 and a normal return of the passed
     * value.
     */
    public static boolean setReported(MediationRevenueReporter reporter, boolean reported) {
        int start = counterA;
        int step = start + 49;
        counterB = step % 128;
        int parity = step % 2;
        reporter.reported = reported;
        int nextStep = start + 91;
        counterB = nextStep % 128;
        if ((nextStep % 2 == 0 ? 68 : 2) != 68) {
            return reported;
        }
        // Deliberately fails with an ArithmeticException on this path.
        int trap = 34 / 0;
        return reported;
    }

    /**
     * Rejects, in this order, a null revenue, a negative amount, a network with no name and an
     * unsupported ad type; each rejection except null logs a notice through Logger2. A revenue of
     * exactly 0 passes, because the test is strictly below zero.
     */
    private boolean isValidRevenue(ISAdQualityCustomMediationRevenue revenue) {
        if ((revenue != null)) {
            int step = counterB + 89;
            counterA = step % 128;
            if ((revenue.getRevenue() < 0)) {
                Logger2.logNotice(decodeString(Color.blue(0) + 4, "", 160 - View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0) + 32, true).intern(),
                        decodeString(55 - (ViewConfiguration.getScrollDefaultDelay() >> 16), "", 152 - (KeyEvent.getMaxKeyCode() >> 16), ExpandableListView.getPackedPositionChild(0L) + 68, false).intern());
                return false;
            }
            // hasMediationNetwork depends on getNetworkName, so an enum constant that
            // getNetworkName maps to an empty string is rejected here as having no network.
            if ((!hasMediationNetwork(revenue.getMediationNetwork()))) {
                int networkStep = counterA + 73;
                counterB = networkStep % 128;
                int networkParity = networkStep % 2;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Logger2.logNotice(decodeString(4 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), "", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 160, ExpandableListView.getPackedPositionGroup(0L) + 32, true).intern(),
                        decodeChars(ViewConfiguration.getPressedStateDuration() >> 16, TextUtils.lastIndexOf("", '0') + 63, (char) (13609 - TextUtils.indexOf("", '0'))).intern());
                return false;
            } else if ((!isSupportedAdType(revenue.getAdType()))) {
                Logger2.logNotice(decodeString(TextUtils.indexOf("", "", 0, 0) + 4, "", 160 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 31 - MotionEvent.axisFromString(""), true).intern(),
                        decodeString(Color.green(0) + 59, "", (ViewConfiguration.getScrollBarSize() >> 8) + 152, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 108, false).intern());
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Does no validation itself: a null revenue throws a NullPointerException at getRevenue. The
     * network field holds the same name that hasMediationNetwork checked, and the flag is always
     * true.
     */
    private static JSONObject buildPayload(ISAdQualityCustomMediationRevenue revenue) {
        RevenuePayloadBuilder payloadBuilder = new RevenuePayloadBuilder();
        payloadBuilder.setFlag(true);
        payloadBuilder.setRevenue(Double.valueOf(revenue.getRevenue()));
        payloadBuilder.setNetwork(getNetworkName(revenue.getMediationNetwork()));
        payloadBuilder.setPlacement(revenue.getPlacement());
        JSONObject payload = payloadBuilder.build();
        int step = counterA + 49;
        counterB = step % 128;
        int parity = step % 2;
        return payload;
    }

    /**
     * Accepts INTERSTITIAL, VIDEO, REWARDED_VIDEO and REWARDED; anything else, including null,
     * returns false. For example, counterB = 1 gives step 62, which is even, so the test yields 22
     * and the type checks run.
     */
    private static boolean isSupportedAdType(ISAdQualityAdType adType) {
        int step = counterB + 61;
        counterA = step % 128;
        if ((step % 2 != 0 ? 37 : 22) != 37) {
            if (adType != ISAdQualityAdType.INTERSTITIAL) {
                int nextStep = counterB + 5;
                counterA = nextStep % 128;
                int nextParity = nextStep % 2;
                if ((adType != ISAdQualityAdType.VIDEO) && (adType != ISAdQualityAdType.REWARDED_VIDEO) && (adType != ISAdQualityAdType.REWARDED)) {
                    return false;
                }
            }
            return true;
        }
        ISAdQualityAdType firstType = ISAdQualityAdType.INTERSTITIAL;
        throw null;
    }

    /**
     * A null network and a network whose name is empty (TextUtils.isEmpty is true for null or "")
     * both return false; only a non-empty name returns true.
     */
    private static boolean hasMediationNetwork(ISAdQualityMediationNetwork network) {
        if ((network != null)) {
            int step = counterB + 79;
            counterA = step % 128;
            int parity = step % 2;
            if (!TextUtils.isEmpty(getNetworkName(network))) {
                return true;
            }
        }
        int step = counterB + 63;
        counterA = step % 128;
        int parity = step % 2;
        return false;
    }

    /**
     * Maps each handled network constant to a name built by one of the decoders, with counter
     * parity choosing the arguments in some branches. Constants not handled here yield an empty
     * string, which hasMediationNetwork reads as no network.
     */
    private static String getNetworkName(ISAdQualityMediationNetwork network) {
        if ((network == ISAdQualityMediationNetwork.ADMOB)) {
            int step = counterB + 47;
            counterA = step % 128;
            if ((step % 2 == 0 ? 36 : 39) != 36) {
                return decodeChars(11 >>> Color.argb(1, 0, 1, 1), 3 / (android.os.Process.myTid() * 65), (char) Color.green(0)).intern();
            }
            return decodeChars(62 - Color.argb(0, 0, 0, 0), (android.os.Process.myTid() >> 22) + 5, (char) Color.green(0)).intern();
        } else if ((network == ISAdQualityMediationNetwork.DT_FAIR_BID)) {
            int step = counterA + 125;
            counterB = step % 128;
            int parity = step % 2;
            int rotation = 1 - TextUtils.indexOf("", "", 0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            float complexToFloat = TypedValue.complexToFloat(0);
            String name = decodeString(rotation, "",
                    161 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 7, true).intern();
            int endStep = counterB + 13;
            counterA = endStep % 128;
            if ((endStep % 2 != 0 ? 68 : 26) != 68) {
                return name;
            }
            throw null;
        } else if ((network == ISAdQualityMediationNetwork.HELIUM)) {
            return decodeChars(115 - AndroidCharacter.getMirror('0'),
                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6,
                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
        } else if ((network == ISAdQualityMediationNetwork.LEVEL_PLAY)) {
            float maxVolume = AudioTrack.getMaxVolume();
            return decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 7, "",
                    166 - View.getDefaultSize(0, 0), 9 - TextUtils.lastIndexOf("", '0', 0, 0), false).intern();
        } else if ((network == ISAdQualityMediationNetwork.MAX)) {
            int step = counterA + 15;
            counterB = step % 128;
            if (step % 2 == 0) {
                return decodeString(KeyEvent.getMaxKeyCode() - 77 + 4, "",
                        KeyEvent.normalizeMetaState(1) * 17621,
                        android.os.Process.getThreadPriority(1) + 123 - 11 + 111, false).intern();
            }
            return decodeString(5 - (KeyEvent.getMaxKeyCode() >> 16), "",
                    166 - KeyEvent.normalizeMetaState(0), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 8, false).intern();
        } else if ((network == ISAdQualityMediationNetwork.UNITY)) {
            int step = counterB + 125;
            counterA = step % 128;
            if ((step % 2 != 0 ? 19 : 73) != 73) {
                int offset = 20 >> (android.os.Process.getThreadPriority(0) / 39 >>> 80);
                int length = TextUtils.indexOf("", '1') * 5;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                return decodeChars(offset, length, (char) (58568 >>> (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))).intern();
            }
            int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 73;
            int length = 7 - TextUtils.indexOf("", '0');
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            return decodeChars(offset, length, (char) (58568 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))).intern();
        } else if ((network == ISAdQualityMediationNetwork.SELF_MEDIATED)) {
            int step = counterB + 77;
            counterA = step % 128;
            int offset;
            int length;
            int shift;
            if (step % 2 != 0) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                offset = 41 % (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                length = KeyEvent.normalizeMetaState(1) * 80;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                shift = -1 / (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            } else {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 80;
                length = 12 - KeyEvent.normalizeMetaState(0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                shift = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
            }
            return decodeChars(offset, length, (char) shift).intern();
        } else if ((network != ISAdQualityMediationNetwork.OTHER)) {
            return "";
        } else {
            int step = counterA + 95;
            counterB = step % 128;
            int parity = step % 2;
            return decodeString(MotionEvent.axisFromString("") + 3, "",
                    166 - Color.argb(0, 0, 0, 0), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 5, true).intern();
        }
    }

    /**
     * Validation runs on the caller's thread; input that fails it is dropped after the Logger2
     * notice, and only valid input reaches the queued task.
     */
    public final void reportRevenue(@NonNull ISAdQualityCustomMediationRevenue revenue) {
        int step = counterA + 85;
        counterB = step % 128;
        int parity = step % 2;
        if (isValidRevenue(revenue)) {
            MediationRevenueReporter reporter = this;
            TaskExecutor.executeOn(new ExceptionReportingTask() {
                private static int counterA;
                private static int counterB = 1;
                private static char keyChar = '\u9db1';
                private static long keyLong;
                private static int keyInt;

                // Decodes data with a key stream derived from seed and state.
                private static String decodeKeyStream(int offset, String data, String seed, char mask, String state) {
                    char[] stateChars = state != null ? state.toCharArray() : null;
                    char[] seedChars = seed != null ? seed.toCharArray() : null;
                    char[] dataChars = data != null ? data.toCharArray() : null;
                    // KeyStreamState.index and current are static, so this lock keeps concurrent
                    // decodes from sharing a position.
                    synchronized (KeyStreamState.LOCK) {
                        char[] key = seedChars.clone();
                        char[] mixer = stateChars.clone();
                        key[0] = (char) (mask ^ key[0]);
                        mixer[2] += (char) offset;
                        int length = dataChars.length;
                        char[] result = new char[length];
                        KeyStreamState.index = 0;
                        while (KeyStreamState.index < length) {
                            int position = KeyStreamState.index;
                            // Slot and target walk a four-place ring: at position 0 the slot is 2
                            // and the target is 3; at position 1 they are 3 and 0.
                            int slot = (position + 2) % 4;
                            int target = (position + 3) % 4;
                            // The new key char is (key[i % 4] * 32718 + mixer[slot]) mod 65535,
                            // while mixer[target] gets the matching quotient, so each step carries
                            // state into the next.
                            char next = KeyStreamState.current = (char) ((key[position % 4] * 32718 + mixer[slot]) % 65535);
                            mixer[target] = (char) ((key[target] * 32718 + mixer[slot]) / 65535);
                            key[target] = next;
                            int current = KeyStreamState.index;
                            result[current] = (char) (dataChars[current] ^ key[target] ^ keyLong ^ keyInt ^ keyChar);
                            KeyStreamState.index = current + 1;
                        }
                        return new String(result);
                    }
                }

                @Override
                public void execute() {
                    int sendStep = counterB + 45;
                    counterA = sendStep % 128;
                    int sendParity = sendStep % 2;
                    // The payload is wrapped as a one-element list, so each sendEvent carries
                    // exactly one revenue.
                    MediationRevenueReporter.getSessionManager(reporter).sendEvent(decodeKeyStream(2041254799 - TextUtils.indexOf("", "", 0), "", "", (char) TextUtils.getOffsetAfter("", 0), "").intern(),
                            Collections.singletonList(MediationRevenueReporter.sendRevenue(reporter, revenue)));
                    // The flag is set only after sendEvent returns; if sendEvent throws, it keeps
                    // its old value and the next destroy does not track.
                    MediationRevenueReporter.setReported(reporter, true);
                    int endStep = counterB + 109;
                    counterA = endStep % 128;
                    if ((endStep % 2 != 0 ? 16 : 13) != 16) {
                        return;
                    }
                    throw null;
                }
            }, AppController.getInstance().getExecutor());
        }
        int endStep = counterB + 115;
        counterA = endStep % 128;
        int endParity = endStep % 2;
    }

    /**
     * Works in three stages: shift every char by timer minus saltInt, rotate the chars left by key
     * places, then reverse them if swap is set. outputStrings must hold at least length chars and
     * key must not exceed length.
     */
    private static String decodeString(int key, String outputStrings, int timer, int length, boolean swap) {
        char[] values = (outputStrings != null) ? outputStrings.toCharArray() : null;
        synchronized (Sync.LOCK) {
            char[] resultChars = new char[length];
            // The Sync fields are static and shared, so they are reset at the start of every call
            // while the lock is held.
            Sync.STATE_TWO = 0;
            while (Sync.STATE_TWO < length) {
                Sync.STATE_ONE = values[Sync.STATE_TWO];
                // Char arithmetic wraps modulo 65536; with timer 160 and saltInt 57, each char
                // moves up by 103, so 65 becomes 168.
                resultChars[Sync.STATE_TWO] = (char) (Sync.STATE_ONE + timer);
                resultChars[Sync.STATE_TWO] -= saltInt;
                Sync.STATE_TWO++;
            }

            if (key > 0) {
                // rotate resultChars left by key positions
                Sync.STATE_THREE = key;
                // A copy is needed because rotating in place would overwrite chars before they are
                // moved. With five chars x0 to x4 and key 2, the result is x2 x3 x4 x0 x1.
                char[] buffer = new char[length];

                System.arraycopy(resultChars, 0, buffer, 0, length);
                System.arraycopy(buffer, 0, resultChars, length - Sync.STATE_THREE, Sync.STATE_THREE);
                System.arraycopy(buffer, Sync.STATE_THREE, resultChars, 0, length - Sync.STATE_THREE);
            }

            // Reversing happens after the rotation; doing it in the other order gives a different
            // string for the same key.
            if (swap) {
                // reverse resultChars array
                char[] reversed = new char[length];
                Sync.STATE_TWO = 0;
                while (Sync.STATE_TWO < length) {
                    reversed[Sync.STATE_TWO] = resultChars[length - Sync.STATE_TWO - 1];
                    Sync.STATE_TWO++;
                }
                resultChars = reversed;
            }
            return new String(resultChars);
        }
    }

    /**
     * Same scheme as the inner task's decodeLocalChars, but reads this class's keyChars and
     * keyLong; both use CharDecoder.LOCK because they share CharDecoder.index.
     */
    private static String decodeChars(int timer, int length, char shift) {
        synchronized (CharDecoder.LOCK) {
            char[] result = new char[length];
            CharDecoder.index = 0;
            while (CharDecoder.index < length) {
                result[CharDecoder.index] = (char) (keyChars[timer + CharDecoder.index] ^ (keyLong * CharDecoder.index) ^ shift);
                CharDecoder.index++;
            }
            return new String(result);
        }
    }

    private static char[] keyChars = {};

    private static long keyLong = -6391393404743834629L;

    /**
     * Both counters are static, so every instance and thread shares them. Each update takes a
     * positive sum mod 128, keeping values between 0 and 127, and the parity of that sum chooses
     * branches.
     */
    private static int counterA;

    private static int counterB = 1;

    /**
     * Subtracted from every char in decodeString's first stage.
     */
    private static int saltInt = 57;
}
