/*
 * Stores twelve string values set and read by name through invoke, and builds a JSON object from
 * nine of them. invoke hashes the incoming method name, confirms it against a name rebuilt by
 * decodeChars or decodeString, maps it to an action code, and then runs the matching setter,
 * getter or toJson. Each setter and getter also advances the two static counters predicateSeed and
 * predicateState. These counters are shared by every instance. decodeChars and decodeString each
 * lock their own shared state object, so only one call of each runs at a time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoHandler extends ArgHelper implements MethodInvoker {
    /**
     * Shared by all instances and starts at 1. Each method adds a constant to one counter, stores
     * the result modulo 128 in a counter, and often branches on the parity of the sum.
     */
    private static int predicateSeed = 1;
    /**
     * Table that decodeString reads only when decodeBytes is null.
     */
    private static short[] decodeShorts;
    private static int predicateState;
    /**
     * Added to i2 in decodeString to give the output length; a sum of exactly -1 means the length
     * comes from the table instead.
     */
    private static int lengthOffset = 92;
    /**
     * Added to i3 in decodeString to form the first output character.
     */
    private static int charOffset = 505664109;
    /**
     * Base added to every table position that decodeString reads.
     */
    private static int indexOffset = 101642598;
    /**
     * Checked first by decodeString; when it is non-null it is used in place of decodeShorts.
     */
    private static byte[] decodeBytes = {};
    /**
     * Subtracted from every shifted character in decodeChars.
     */
    private static int charShift = 94;
    /**
     * Every one of the twelve value fields starts as null and is written only by its own setter,
     * which invoke reaches through an even action code.
     */
    private String firstValue;
    private String secondValue;
    private String thirdValue;
    private String fourthValue;
    private String fifthValue;
    private String sixthValue;
    private String seventhValue;
    private String eighthValue;
    private String ninthValue;
    private String tenthValue;
    private String eleventhValue;
    private String twelfthValue;

    /**
     * Copies nine fields into a new JSONObject; firstValue, secondValue and ninthValue are left
     * out. putOpt skips null values, so a field never set leaves its key absent rather than
     * storing JSON null.
     */
    private JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt(JsonKeys.EIGHTH_VALUE, this.eighthValue);
            jSONObject.putOpt(JsonKeys.TWELFTH_VALUE, this.twelfthValue);
            jSONObject.putOpt(JsonKeys.TENTH_VALUE, this.tenthValue);
            jSONObject.putOpt(JsonKeys.ELEVENTH_VALUE, this.eleventhValue);
            jSONObject.putOpt(JsonKeys.THIRD_VALUE, this.thirdValue);
            jSONObject.putOpt(JsonKeys.SIXTH_VALUE, this.sixthValue);
            jSONObject.putOpt(JsonKeys.SEVENTH_VALUE, this.seventhValue);
            jSONObject.putOpt(JsonKeys.FOURTH_VALUE, this.fourthValue);
            jSONObject.putOpt(JsonKeys.FIFTH_VALUE, this.fifthValue);
        } catch (JSONException e) {
            // If any putOpt fails, the keys added so far are returned and the counter update below
            // is skipped.
            return jSONObject;
        }
        // With predicateSeed at its initial 1, this gives 56, so predicateState becomes 56; the
        // parity in i2 is not used.
        int i = predicateSeed + 55;
        predicateState = i % 128;
        int i2 = i % 2;
        return jSONObject;
    }

    /**
     * Reads firstValue but returns it typed as Object. Both counter updates start from the same
     * value of predicateSeed rather than chaining.
     */
    private Object getFirstValue() {
        int i = predicateSeed;
        int i2 = i + 25;
        predicateState = i2 % 128;
        int i3 = i2 % 2;
        String str = this.firstValue;
        int i4 = i + 65;
        predicateState = i4 % 128;
        // The value is returned when i4 is even; for example, predicateSeed 1 gives i4 = 66, so
        // str is returned.
        if ((i4 % 2 != 0 ? 78 : 20) == 20) {
            return str;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Stores the argument, whether null or not. With predicateState 56, i is 81, so predicateSeed
     * becomes 81, i2 is 33, and the method returns.
     */
    private void setFirstValue(String str) {
        int i = predicateState + 25;
        predicateSeed = i % 128;
        int i2 = i % 2 == 0 ? 75 : 33;
        this.firstValue = str;
        if (i2 != 75) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Stores secondValue before any branch, so the field is already written whichever path
     * follows. i5 is 1 when predicateState + 111 is even.
     */
    private void setSecondValue(String str) {
        int i = predicateState + 111;
        int i2 = i % 128;
        predicateSeed = i2;
        int i3 = i % 2;
        int i4 = 1;
        int i5 = i3 == 0 ? 1 : 0;
        this.secondValue = str;
        if (i5 == 0) {
            // Only on the odd path is predicateState advanced again, from the reduced value i2
            // rather than from i.
            i2 += 19;
            predicateState = i2 % 128;
            if ((i2 % 2 == 0 ? 0 : i4) == 0) {
                return;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Both branches read the same field; only the parity of predicateState + 23 differs between
     * them.
     */
    private String getSeventhValue() {
        int i = predicateState + 23;
        int i2 = i % 128;
        predicateSeed = i2;
        String str;
        if ((i % 2 == 0 ? 21 : 67) != 67) {
            str = this.seventhValue;
            try {
                int i3 = 35 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            str = this.seventhValue;
        }
        // Chains from the reduced i2, so predicateState ends as (old predicateState + 23) % 128 +
        // 37, taken modulo 128.
        i2 += 37;
        predicateState = i2 % 128;
        if ((i2 % 2 != 0 ? 4 : 93) != 4) {
            return str;
        }
        try {
            int i3 = 89 / 0;
            return str;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Has no branch. Both updates start from the same predicateSeed, so predicateState ends as
     * (predicateSeed + 105) % 128.
     */
    private void setThirdValue(String str) {
        int i = predicateSeed;
        int i2 = i + 99;
        predicateState = i2 % 128;
        int i3 = i2 % 2;
        this.thirdValue = str;
        int i4 = i + 105;
        predicateState = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Stores fifthValue, then returns when predicateSeed + 115 is even. For example, predicateSeed
     * 1 gives 116, which is even.
     */
    private void setFifthValue(String str) {
        int i = predicateSeed + 115;
        predicateState = i % 128;
        int i2 = i % 2 != 0 ? 7 : 52;
        this.fifthValue = str;
        if (i2 == 52) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * The sixthValue assignment happens before the parity test, so the field is set on every path.
     */
    private void setSixthValue(String str) {
        int i = predicateState + 81;
        int i2 = i % 128;
        predicateSeed = i2;
        int i3 = i % 2 == 0 ? 0 : 1;
        this.sixthValue = str;
        if (i3 != 0) {
            // On the odd path, predicateState is advanced from the reduced i2, and the new parity
            // picks the next branch.
            i2 += 9;
            predicateState = i2 % 128;
            if ((i2 % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int i4 = 76 / 0;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Chains both counters: predicateState is (predicateSeed + 89) % 128, then predicateSeed is
     * that value plus 55, modulo 128.
     */
    private String getThirdValue() {
        int i = predicateSeed + 89;
        int i2 = predicateState = i % 128;
        int i3 = i % 2;
        String str = this.thirdValue;
        int i4 = i2 + 55;
        predicateSeed = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    /**
     * Returns right after storing when predicateState + 7 is odd; for example, predicateState 56
     * gives 63, so i2 is 46.
     */
    private void setTwelfthValue(String str) {
        int i = predicateState + 7;
        predicateSeed = i % 128;
        int i2 = i % 2 == 0 ? 70 : 46;
        this.twelfthValue = str;
        if (i2 == 46) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Stores eighthValue. The code 75 marks an odd predicateSeed + 37 and 22 an even one; only 22
     * returns at once.
     */
    private void setEighthValue(String str) {
        int i = predicateSeed + 37;
        predicateState = i % 128;
        int i2 = i % 2 != 0 ? 75 : 22;
        this.eighthValue = str;
        if (i2 != 75) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Stores ninthValue. The code 3 means predicateState + 47 was odd, and then the method returns
     * with no further step.
     */
    private void setNinthValue(String str) {
        int i = predicateState + 47;
        predicateSeed = i % 128;
        int i2 = i % 2 == 0 ? 23 : 3;
        this.ninthValue = str;
        if (i2 != 3) {
            try {
                int i3 = 66 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Both writes go to predicateSeed, so the first is replaced by (predicateState + 99) % 128.
     */
    private String getEighthValue() {
        int i = predicateState;
        int i2 = i + 67;
        predicateSeed = i2 % 128;
        int i3 = i2 % 2;
        String str = this.eighthValue;
        int i4 = i + 99;
        predicateSeed = i4 % 128;
        if ((i4 % 2 == 0 ? 1 : 0) != 1) {
            return str;
        }
        try {
            int i5 = 9 / 0;
            return str;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * The final update is based on the original predicateState, not on the earlier predicateSeed
     * value, so it replaces that write.
     */
    private void setTenthValue(String str) {
        int i = predicateState;
        int i2 = i + 45;
        predicateSeed = i2 % 128;
        int i3 = i2 % 2 == 0 ? 76 : 71;
        this.tenthValue = str;
        if (i3 == 76) {
            try {
                int i4 = 59 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        i += 11;
        predicateSeed = i % 128;
        int i4 = i % 2;
    }

    /**
     * Returns secondValue typed as Object, with no branch. predicateState ends as (predicateSeed +
     * 99) % 128.
     */
    private Object getSecondValue() {
        int i = predicateSeed;
        int i2 = i + 7;
        predicateState = i2 % 128;
        int i3 = i2 % 2;
        String str = this.secondValue;
        int i4 = i + 99;
        predicateState = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    /**
     * Both updates add 7 to the same predicateState, so predicateSeed is written twice with the
     * same value.
     */
    private void setFourthValue(String str) {
        int i = predicateState;
        int i2 = i + 7;
        predicateSeed = i2 % 128;
        int i3 = i2 % 2;
        this.fourthValue = str;
        int i4 = i + 7;
        predicateSeed = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Both branches read sixthValue. The later update chains from the reduced i2 into
     * predicateState.
     */
    private String getSixthValue() {
        int i = predicateState + 101;
        int i2 = i % 128;
        predicateSeed = i2;
        String str;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            str = this.sixthValue;
            try {
                int i3 = 49 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            str = this.sixthValue;
        }
        i2 += 65;
        predicateState = i2 % 128;
        int i3 = i2 % 2;
        return str;
    }

    /**
     * Chains: predicateSeed becomes (predicateState + 61) % 128, then predicateState becomes that
     * plus 121, modulo 128.
     */
    private String getFifthValue() {
        int i = predicateState + 61;
        int i2 = predicateSeed = i % 128;
        int i3 = i % 2;
        String str = this.fifthValue;
        int i4 = i2 + 121;
        predicateState = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    /**
     * Returns fourthValue when the chained sum i4 is even. For example, predicateState 56 gives
     * predicateSeed 83 and i4 = 182, which is even.
     */
    private String getFourthValue() {
        int i = predicateState + 27;
        int i2 = predicateSeed = i % 128;
        int i3 = i % 2;
        String str = this.fourthValue;
        int i4 = i2 + 99;
        predicateState = i4 % 128;
        if ((i4 % 2 != 0 ? 51 : 67) != 51) {
            return str;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * The code 20 marks an even predicateState + 109. The final update restarts from the original
     * predicateState and adds 45.
     */
    private void setSeventhValue(String str) {
        int i = predicateState;
        int i2 = i + 109;
        predicateSeed = i2 % 128;
        int i3 = i2 % 2 == 0 ? 20 : 92;
        this.seventhValue = str;
        if (i3 == 20) {
            try {
                int i4 = 22 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        i += 45;
        predicateSeed = i % 128;
        int i4 = i % 2;
    }

    /**
     * The second update replaces the first, so predicateSeed ends as (predicateState + 107) % 128.
     */
    private String getTwelfthValue() {
        int i = predicateState;
        int i2 = i + 31;
        predicateSeed = i2 % 128;
        int i3 = i2 % 2;
        String str = this.twelfthValue;
        int i4 = i + 107;
        predicateSeed = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    /**
     * Both updates start from the same predicateSeed, so predicateState ends as (predicateSeed +
     * 109) % 128.
     */
    private String getTenthValue() {
        int i = predicateSeed;
        int i2 = i + 59;
        predicateState = i2 % 128;
        int i3 = i2 % 2;
        String str = this.tenthValue;
        int i4 = i + 109;
        predicateState = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    /**
     * Chains predicateState, then predicateSeed, with no branch.
     */
    private String getEleventhValue() {
        int i = predicateSeed + 81;
        int i2 = predicateState = i % 128;
        int i3 = i % 2;
        String str = this.eleventhValue;
        int i4 = i2 + 41;
        predicateSeed = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    /**
     * Returns right after storing when predicateState + 49 is odd; for example, predicateState 56
     * gives 105, so i2 is 1.
     */
    private void setEleventhValue(String str) {
        int i = predicateState + 49;
        predicateSeed = i % 128;
        int i2 = i % 2 == 0 ? 0 : 1;
        this.eleventhValue = str;
        if (i2 != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns ninthValue typed as Object when predicateSeed + 119 is odd; for example,
     * predicateSeed 1 gives 120, which is even.
     */
    private Object getNinthValue() {
        int i = predicateSeed;
        int i2 = i + 109;
        predicateState = i2 % 128;
        int i3 = i2 % 2;
        String str = this.ninthValue;
        int i4 = i + 119;
        predicateState = i4 % 128;
        if ((i4 % 2 != 0 ? 0 : 1) != 0) {
            return str;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
    private static String decodeChars(int i, String str, int i2, int i3, boolean z) {
        // A null input stays null here; a non-null input becomes a new char array.
        char[] cArr = (char[]) (str != null ? str.toCharArray() : str);
        // CharDecoderState is static and shared, so the lock keeps concurrent decodes from mixing
        // their index and character fields.
        synchronized (CharDecoderState.lock) {
            // The output length comes from i3, not from the length of str, so str must hold at
            // least i3 characters.
            char[] cArr2 = new char[i3];
            CharDecoderState.index = 0;
            while (true) {
                int index = CharDecoderState.index;
                if (index >= i3) {
                    break;
                }
                CharDecoderState.current = cArr[index];
                // Each output character is the input character plus i2, minus charShift, with
                // wraparound in 16-bit char arithmetic. For example, with i2 = 198 and charShift
                // 94, each character rises by 104.
                cArr2[CharDecoderState.index] = (char) (CharDecoderState.current + i2);
                int index2 = CharDecoderState.index;
                cArr2[index2] -= charShift;
                CharDecoderState.index = index2 + 1;
            }
            // A positive i rotates the result left by i places. For example, "abcde" with i = 2
            // copies "ab" to the end and "cde" to the front, giving "cdeab". i must not exceed i3.
            if (i > 0) {
                CharDecoderState.rotation = i;
                char[] cArr3 = new char[i3];
                System.arraycopy(cArr2, 0, cArr3, 0, i3);
                int rotation = CharDecoderState.rotation;
                System.arraycopy(cArr3, 0, cArr2, i3 - rotation, rotation);
                int rotation2 = CharDecoderState.rotation;
                System.arraycopy(cArr3, rotation2, cArr2, 0, i3 - rotation2);
            }
            // Reversal runs after the shift and the rotation, so the order of the three steps
            // decides the result.
            if (z) {
                char[] cArr3 = new char[i3];
                CharDecoderState.index = 0;
                while (true) {
                    int index = CharDecoderState.index;
                    if (index >= i3) {
                        break;
                    }
                    cArr3[index] = cArr2[i3 - index - 1];
                    index++;
                    CharDecoderState.index = index;
                }
                cArr2 = cArr3;
            }
            return new String(cArr2);
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.MethodInvoker
    public final Object invoke(String str, List<Object> list, Callback2 callback2) {
        // The hash narrows the name to one case, and equals then confirms it, so two names with
        // the same hash cannot select the wrong action.
        int hashCode = str.hashCode();
        // i holds the fallback action 8, which case 1850298156 uses when its parity test is odd.
        int i = 8;
        int action;
        switch (hashCode) {
            case -2118395364: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                byte b = (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                int i2 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 101642539;
                int i3 = (ViewConfiguration.getScrollBarSize() >> 8) - 77;
                long elapsedRealtime2 = SystemClock.elapsedRealtime();
                // Each candidate name is rebuilt from platform calls and fixed numbers, then
                // interned. Changing any term changes the name that the case accepts.
                if (str.equals(decodeString(b, i2, i3, (short) (21 - (elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1)), -505664006 - Color.blue(0)).intern())) {
                    action = 7;
                    break;
                }
                action = -1;
                break;
            }
            case -2061646392:
                // Names built by decodeChars depend on the rotation count, the shift, the length
                // and the reverse flag given here.
                if (str.equals(decodeChars(1 - TextUtils.lastIndexOf("", '0', 0, 0), "", 198 - TextUtils.indexOf("", ""), 12 - TextUtils.indexOf("", "", 0, 0), false).intern())) {
                    action = 12;
                    break;
                }
                action = -1;
                break;
            case -1670022962:
                if (str.equals(decodeString((byte) (TextUtils.lastIndexOf("", '0', 0) + 1), (ViewConfiguration.getWindowTouchSlop() >> 8) - 101642473, TextUtils.indexOf("", "") - 81, (short) (View.MeasureSpec.getSize(0) + 13), -505663994 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    // These counter updates do not change the action; action stays 20, which means
                    // setFirstValue.
                    int i2 = predicateSeed + 7;
                    predicateState = i2 % 128;
                    int i3 = i2 % 2;
                    action = 20;
                    break;
                }
                action = -1;
                break;
            case -1616003519: {
                int i2 = 2 - (android.os.Process.myTid() >> 22);
                int i3 = 193 - (KeyEvent.getMaxKeyCode() >> 16);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if ((str.equals(decodeChars(i2, "", i3, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 13, true).intern()) ? 83 : 99) != 99) {
                    action = 3;
                    break;
                }
                action = -1;
                break;
            }
            case -1585083924:
                if (str.equals(decodeString((byte) (TextUtils.indexOf("", '0', 0) + 1), -101642580 - TextUtils.getCapsMode("", 0, 0), -77 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (short) (Gravity.getAbsoluteGravity(0, 0) - 117), (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 505663994).intern())) {
                    int i2 = predicateSeed + 71;
                    predicateState = i2 % 128;
                    // The action depends on parity. With predicateSeed 1, i2 is 72, which is even,
                    // so the action is 4 (setNinthValue); an odd sum gives 2 (setTenthValue).
                    if (i2 % 2 != 0) {
                        action = 2;
                        break;
                    }
                    action = 4;
                    break;
                }
                action = -1;
                break;
            case -1581443134:
                if ((str.equals(decodeChars(7 - (ViewConfiguration.getWindowTouchSlop() >> 8), "", TextUtils.indexOf("", '0') + 194, 11 - (ViewConfiguration.getTapTimeout() >> 16), false).intern()) ? 57 : 82) != 57) {
                    action = -1;
                    break;
                }
                action = 21;
                break;
            case -1448564938:
                if (str.equals(decodeChars(1 - TextUtils.getOffsetBefore("", 0), "", Color.rgb(0, 0, 0) + 16777409, 15 - TextUtils.lastIndexOf("", '0'), false).intern())) {
                    action = 19;
                    break;
                }
                action = -1;
                break;
            case -1295434132:
                if (str.equals(decodeChars(TextUtils.indexOf("", '0', 0, 0) + 3, "", 197 - View.MeasureSpec.getSize(0), (ViewConfiguration.getLongPressTimeout() >> 16) + 14, true).intern())) {
                    int i2 = predicateSeed + 115;
                    predicateState = i2 % 128;
                    // An odd sum gives 62, which matches no case below, so the call returns null;
                    // an even sum gives 22 (setSecondValue).
                    action = i2 % 2 != 0 ? 62 : 22;
                    break;
                }
                action = -1;
                break;
            case -1207642840:
                if (str.equals(decodeString((byte) TextUtils.indexOf("", "", 0), (ViewConfiguration.getTapTimeout() >> 16) - 101642552, (ViewConfiguration.getKeyRepeatDelay() >> 16) - 77, (short) (10 - Color.argb(0, 0, 0, 0)), TextUtils.indexOf("", "") - 505663994).intern())) {
                    int i2 = predicateState + 31;
                    predicateSeed = i2 % 128;
                    int i3 = i2 % 2;
                    action = 6;
                    break;
                }
                action = -1;
                break;
            case -1027873480:
                if (str.equals(decodeString((byte) TextUtils.indexOf("", "", 0), ImageFormat.getBitsPerPixel(0) - 101642523, (android.os.Process.getThreadPriority(0) + 20 >> 6) - 82, (short) (TextUtils.indexOf("", "", 0) + 120), KeyEvent.getDeadChar(0, 0) - 505663994).intern())) {
                    action = 10;
                    break;
                }
                action = -1;
                break;
            case -869156349:
                // A match gives 0 from the ternary, and 0 != 1 selects action 24, which builds the
                // JSON object.
                if ((str.equals(decodeString((byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16), -101642464 - TextUtils.indexOf("", '0', 0, 0), -86 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (short) (View.combineMeasuredStates(0, 0) + 93), (ViewConfiguration.getTapTimeout() >> 16) - 505663993).intern()) ? 0 : 1) != 1) {
                    action = 24;
                    break;
                }
                action = -1;
                break;
            case -841872307: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                byte b = (byte) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                int i2 = -101642592 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                int i3 = (ViewConfiguration.getWindowTouchSlop() >> 8) - 79;
                short s = (short) (ExpandableListView.getPackedPositionChild(0L) + 73);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (str.equals(decodeString(b, i2, i3, s, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 505663995).intern())) {
                    action = 2;
                    break;
                }
                action = -1;
                break;
            }
            case -587837303: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (str.equals(decodeChars(3 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), "", (ViewConfiguration.getWindowTouchSlop() >> 8) + 195, 15 - ImageFormat.getBitsPerPixel(0), true).intern())) {
                    action = 16;
                    break;
                }
                action = -1;
                break;
            }
            case -75693804:
                if (str.equals(decodeChars((ViewConfiguration.getEdgeSlop() >> 16) + 7, "", TextUtils.getTrimmedLength("") + 188, 7 - TextUtils.getOffsetBefore("", 0), false).intern())) {
                    int i2 = predicateState + 45;
                    predicateSeed = i2 % 128;
                    int i3 = i2 % 2;
                    action = 1;
                    break;
                }
                action = -1;
                break;
            case 476302072: {
                int i2 = 8 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                int i3 = KeyEvent.getDeadChar(0, 0) + 196;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (str.equals(decodeChars(i2, "", i3, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 13, true).intern())) {
                    int i4 = predicateSeed + 125;
                    predicateState = i4 % 128;
                    // An even sum selects 23 (getSecondValue); an odd sum selects 42, which falls
                    // to the default and returns null.
                    action = i4 % 2 != 0 ? 42 : 23;
                    break;
                }
                action = -1;
                break;
            }
            case 684328276: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (str.equals(decodeString((byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1), -101642506 - KeyEvent.getDeadChar(0, 0), TextUtils.lastIndexOf("", '0', 0, 0) - 79, (short) (Color.red(0) - 80), Color.alpha(0) - 505664006).intern())) {
                    int i2 = predicateSeed + 15;
                    predicateState = i2 % 128;
                    // An even predicateSeed + 15 gives 62 and so action 13 (getSixthValue); an odd
                    // one gives 92, which returns null.
                    action = (i2 % 2 != 0 ? 79 : 62) != 79 ? 13 : 92;
                    break;
                }
                action = -1;
                break;
            }
            case 1014959530:
                if ((str.equals(decodeChars(9 - KeyEvent.normalizeMetaState(0), "", 194 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), 16 - View.combineMeasuredStates(0, 0), false).intern()) ? 64 : 88) != 64) {
                    action = -1;
                    break;
                }
                action = 18;
                break;
            case 1076166944:
                if (str.equals(decodeChars(KeyEvent.keyCodeFromString("") + 7, "", TextUtils.indexOf("", '0', 0, 0) + 195, 13 - View.getDefaultSize(0, 0), true).intern())) {
                    action = 9;
                    break;
                }
                action = -1;
                break;
            case 1243605525:
                if (str.equals(decodeString((byte) Color.argb(0, 0, 0, 0), -101642488 - ExpandableListView.getPackedPositionGroup(0L), -76 - (ViewConfiguration.getWindowTouchSlop() >> 8), (short) ((ViewConfiguration.getTapTimeout() >> 16) + 1), -505664007 - ImageFormat.getBitsPerPixel(0)).intern())) {
                    action = 17;
                    break;
                }
                action = -1;
                break;
            case 1330288580: {
                byte b = (byte) (ViewConfiguration.getPressedStateDuration() >> 16);
                int i2 = -101642515 - Color.argb(0, 0, 0, 0);
                long uptimeMillis = SystemClock.uptimeMillis();
                if (str.equals(decodeString(b, i2, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 83, (short) (View.combineMeasuredStates(0, 0) - 120), TextUtils.indexOf("", "", 0) - 505664006).intern())) {
                    action = 11;
                    break;
                }
                action = -1;
                break;
            }
            case 1390601082:
                if (str.equals(decodeChars((ViewConfiguration.getScrollBarSize() >> 8) + 4, "", 194 - Gravity.getAbsoluteGravity(0, 0), 8 - TextUtils.getCapsMode("", 0, 0), false).intern())) {
                    action = 14;
                    break;
                }
                action = -1;
                break;
            case 1799130848:
                if (str.equals(decodeString((byte) (android.os.Process.getGidForName("") + 1), -101642567 - TextUtils.indexOf("", '0'), -77 - Drawable.resolveOpacity(0, 0), (short) ((android.os.Process.myPid() >> 22) + 9), -505664006 - View.combineMeasuredStates(0, 0)).intern())) {
                    int i2 = predicateSeed + 117;
                    predicateState = i2 % 128;
                    // An odd sum selects 3 (getTenthValue) and an even one selects 5
                    // (getNinthValue), so one name can reach two different getters.
                    action = i2 % 2 != 0 ? 3 : 5;
                    break;
                }
                action = -1;
                break;
            case 1850298156: {
                if ((str.equals(decodeChars(6 - View.resolveSizeAndState(0, 0, 0), "", KeyEvent.normalizeMetaState(0) + 195, Color.alpha(0) + 13, true).intern()) ? 25 : 70) != 25) {
                    action = -1;
                    break;
                }
                int i2 = predicateState;
                int i3 = i2 + 69;
                predicateSeed = i3 % 128;
                // An even predicateState + 69 gives 31, which returns null; an odd one gives i,
                // which is 8 (setEleventhValue). A second update to predicateSeed follows from the
                // original predicateState.
                action = (i3 % 2 == 0 ? 99 : 35) == 99 ? 31 : i;
                i2 += 51;
                predicateSeed = i2 % 128;
                int i4 = i2 % 2;
                break;
            }
            case 1951713542:
                if (str.equals(decodeString((byte) ExpandableListView.getPackedPositionGroup(0L), -101642496 - TextUtils.indexOf("", '0', 0), View.resolveSizeAndState(0, 0, 0) - 84, (short) (AndroidCharacter.getMirror('0') - 144), View.getDefaultSize(0, 0) - 505664006).intern())) {
                    action = 15;
                    break;
                }
                action = -1;
                break;
            case 1984415776:
                if (str.equals(decodeString((byte) (ViewConfiguration.getWindowTouchSlop() >> 8), -101642599 - ImageFormat.getBitsPerPixel(0), -86 - TextUtils.indexOf("", '0', 0), (short) ((android.os.Process.myPid() >> 22) - 44), TextUtils.indexOf("", '0', 0, 0) - 505663993).intern())) {
                    action = 0;
                    break;
                }
                action = -1;
                break;
            default:
                action = -1;
                break;
        }
        // Even codes 0 to 22 call setters and return null, odd codes 1 to 23 call getters and
        // return the stored value, and 24 returns the JSON object.
        switch (action) {
            case 0:
                // Setters take element 0 of the argument list through getArg, typed as String.
                setEighthValue(getArg(list, 0, String.class));
                return null;
            case 1:
                return getEighthValue();
            case 2:
                setTenthValue(getArg(list, 0, String.class));
                return null;
            case 3:
                return getTenthValue();
            case 4:
                setNinthValue(getArg(list, 0, String.class));
                return null;
            case 5:
                return getNinthValue();
            case 6:
                setTwelfthValue(getArg(list, 0, String.class));
                return null;
            case 7:
                return getTwelfthValue();
            // These char labels stand for 8 ('\b'), 9 ('\t'), 10 ('\n'), 12 ('\f') and 13 ('\r'),
            // so the code numbers run in order.
            case '\b':
                setEleventhValue(getArg(list, 0, String.class));
                return null;
            case '\t':
                return getEleventhValue();
            case '\n':
                setThirdValue(getArg(list, 0, String.class));
                return null;
            case 11:
                return getThirdValue();
            case '\f':
                setSixthValue(getArg(list, 0, String.class));
                return null;
            case '\r':
                return getSixthValue();
            case 14:
                setSeventhValue(getArg(list, 0, String.class));
                return null;
            case 15:
                return getSeventhValue();
            case 16:
                setFourthValue(getArg(list, 0, String.class));
                return null;
            case 17:
                return getFourthValue();
            case 18:
                setFifthValue(getArg(list, 0, String.class));
                return null;
            case 19:
                return getFifthValue();
            case 20:
                setFirstValue(getArg(list, 0, String.class));
                return null;
            case 21:
                return getFirstValue();
            case 22:
                setSecondValue(getArg(list, 0, String.class));
                return null;
            case 23:
                return getSecondValue();
            case 24:
                // Each call builds a fresh JSONObject, so later setter calls do not change objects
                // already returned.
                return toJson();
            default:
                // Covers -1 and the out-of-range codes 31, 42, 62 and 92 that the parity branches
                // can produce; the callback is not called.
                return null;
        }
    }

    // Decodes an obfuscated string from the byte or short tables using a running xor key.
    private static String decodeString(byte b, int i, int i2, short s, int i3) {
        String str;
        // StringDecoderState is static and shared, so the lock keeps concurrent decodes from
        // overwriting each other's position, key and characters.
        synchronized (StringDecoderState.lock) {
            StringBuilder sb = new StringBuilder();
            int i4 = lengthOffset;
            // Length is i2 + lengthOffset; for example, i2 = -77 with lengthOffset 92 gives a
            // length of 15.
            int i5 = i2 + i4;
            int i6 = 0;
            int i7;
            // A sum of exactly -1 is a flag: the real length is read from the table entry at
            // indexOffset + i, plus lengthOffset.
            if (i5 == -1) {
                i7 = 1;
            } else {
                i7 = 0;
            }
            if (i7 != 0) {
                byte[] bArr = decodeBytes;
                if (bArr != null) {
                    // The byte cast keeps only the low 8 bits of the sum, so the length read from
                    // the table can wrap to a negative value.
                    i5 = (byte) (bArr[indexOffset + i] + i4);
                } else {
                    i5 = (short) (decodeShorts[indexOffset + i] + i4);
                }
            }
            // A length of zero or less skips the loop and returns an empty string.
            if (i5 > 0) {
                // Reading starts at the table position i + length - 2 + indexOffset, plus one when
                // the length came from the table, and moves downward by one for each character.
                StringDecoderState.position = i + i5 - 2 + indexOffset + (i7 != 0 ? 1 : i6);
                StringDecoderState.key = b;
                // The first character is i3 + charOffset, cut to 16 bits by the char cast, and
                // does not come from the table.
                sb.append(StringDecoderState.current = (char) (i3 + charOffset));
                StringDecoderState.previous = StringDecoderState.current;
                StringDecoderState.index = 1;
                while (StringDecoderState.index < i5) {
                    byte[] bArr = decodeBytes;
                    if (bArr != null) {
                        byte b2 = bArr[StringDecoderState.position--];
                        // Each next character is the previous character plus ((entry + s) XOR
                        // key). For example, previous 65, entry 3, s 2 and key 1 give 5 XOR 1 = 4,
                        // which yields 69.
                        StringDecoderState.current = (char) (StringDecoderState.previous + ((byte) (b2 + s) ^ StringDecoderState.key));
                    } else {
                        short s2 = decodeShorts[StringDecoderState.position--];
                        // This gives the same step as the byte path, but the short cast keeps 16
                        // bits of entry + s instead of 8.
                        StringDecoderState.current = (char) (StringDecoderState.previous + ((short) (s2 + s) ^ StringDecoderState.key));
                    }
                    sb.append(StringDecoderState.current);
                    StringDecoderState.previous = StringDecoderState.current;
                    StringDecoderState.index++;
                }
            }
            // The string is built inside the lock so that no other decode can change the shared
            // state until it is complete.
            str = sb.toString();
        }
        return str;
    }
}
