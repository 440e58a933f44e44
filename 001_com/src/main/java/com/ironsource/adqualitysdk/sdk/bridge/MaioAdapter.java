/*
 * Exposes classes of the maio SDK by name, reports that SDK's version, and offers one bridge
 * function that installs a maio ads listener. resolveClass narrows a name by hash code, confirms
 * it with equals against a name built by decode, then maps the chosen index to a class in a second
 * switch. The bridge function goes through registerListener and applyListener to
 * MaioAds.setMaioAdsListener. Every method except the constructor and decode rewrites the static
 * opState or opCounter, and some picks in resolveClass depend on the parity of those values.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioAdapter extends BaseAdapter {
    /**
     * Counters shared by all methods of the class; each update stores a sum taken modulo 128.
     */
    private static int opCounter = 1;
    /**
     * Keys used only by decode; here keyC and keyD mix into the second char and keyA and keyB into
     * the first.
     */
    private static char keyA = '\uf908';
    private static char keyB = '\uc3ed';
    private static int opState;
    private static char keyD = '\u92c8';
    private static char keyC = '\u5bee';

    public MaioAdapter(String sdkName) {
        super(sdkName);
    }

    // Decodes the encoded text two chars at a time with the class keys and keeps the first length chars.
    private static String decode(String encoded, int length) {
        // A null input leaves chars null, so reading chars.length throws NullPointerException.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The loop index is the static SharedCounter.counter, so the lock keeps concurrent decodes
        // from moving that index under each other.
        synchronized (SharedCounter.lock) {
            int size = chars.length;
            char[] result = new char[size];
            char[] block = new char[2];
            SharedCounter.counter = 0;
            while (SharedCounter.counter < chars.length) {
                block[0] = chars[SharedCounter.counter];
                // Each step reads two chars, so an input of odd length fails on the last read.
                block[1] = chars[SharedCounter.counter + 1];
                // delta starts at 58224 and drops by 40503 after each of the 16 rounds; the sums
                // wrap in int and the char cast keeps the low 16 bits.
                int delta = 40503 * 0 + 58224;
                for (int i = 0; i < 16; ++i) {
                    block[1] = (char)(block[1] - ((block[0] << 4) + keyC ^ block[0] + delta ^ (block[0] >>> 5) + keyD));
                    block[0] = (char)(block[0] - ((block[1] << 4) + keyA ^ block[1] + delta ^ (block[1] >>> 5) + keyB));
                    delta -= 40503;
                }
                result[SharedCounter.counter] = block[0];
                result[SharedCounter.counter + 1] = block[1];
                SharedCounter.counter += 2;
            }
            // Only the first length chars are kept; a length larger than the buffer makes the
            // String constructor throw.
            return new String(result, 0, length);
        }
    }

    /**
     * Hands the listener straight to MaioAds.setMaioAdsListener after stepping opState from
     * opCounter.
     */
    private static void applyListener(MaioAdsListenerInterface listener) {
        int state = MaioAdapter.opCounter + 13;
        MaioAdapter.opState = state % 128;
        boolean odd = state % 2 != 0;
        MaioAds.setMaioAdsListener(listener);
        if (odd) {
            try {
                throw null;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    /**
     * Entry point used by the bridge function; it steps opState, delegates to applyListener, then
     * steps opState again from opCounter.
     */
    public static void registerListener(MaioAdsListenerInterface listener) {
        int state = MaioAdapter.opCounter + 27;
        MaioAdapter.opState = state % 128;
        state = state % 2 != 0 ? 1 : 0;
        MaioAdapter.applyListener(listener);
        if (state != 0) {
            try {
                int quotient = 43 / 0;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        state = MaioAdapter.opCounter + 101;
        MaioAdapter.opState = state % 128;
        state = state % 2;
    }

    @Override
    public final Class resolveClass(String className) {
        int clazz = -1;
        // The hash switch only picks a candidate; the equals test decides, and clazz stays -1 on
        // any miss, which the second switch turns into null.
        switch (className.hashCode()) {
            case -1455130644: {
                if (className.equals(decode("", 39 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    int state = MaioAdapter.opCounter + 81;
                    MaioAdapter.opState = state % 128;
                    int parity = state % 2;
                    clazz = 2;
                }
                break;
            }
            case -278703286: {
                // With both arguments 0 the length works out to 0 + 15 = 15 when resolveSize
                // returns 0.
                if (className.equals(decode("", View.resolveSize(0, 0) + 15).intern())) {
                    int state = MaioAdapter.opState + 81;
                    MaioAdapter.opCounter = state % 128;
                    // An even state gives 6, which fails the != 6 test and yields 10, so the
                    // lookup returns null; an odd state gives 24, which yields 6 and
                    // MaioAdsListener.
                    clazz = (state % 2 == 0 ? 6 : 24) != 6 ? 6 : 10;
                }
                break;
            }
            case -1069735125: {
                if (className.equals(decode("", 16 + ImageFormat.getBitsPerPixel(0)).intern())) {
                    clazz = 5;
                }
                break;
            }
            case -1303622385: {
                if (className.equals(decode("", 24 - TextUtils.getOffsetBefore("", 0)).intern())) {
                    int state = MaioAdapter.opCounter + 79;
                    MaioAdapter.opState = state % 128;
                    // An odd state gives 34, which no case handles, so null is returned; an even
                    // state gives 7 and MaioAdsListenerInterface.
                    clazz = state % 2 != 0 ? 34 : 7;
                }
                break;
            }
            case -1799290762: {
                if (className.equals(decode("", 7 + View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    clazz = 0;
                }
                break;
            }
            case 357386522: {
                if (className.equals(decode("", 19 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    int state = MaioAdapter.opState + 71;
                    MaioAdapter.opCounter = state % 128;
                    // Both outcomes, 4 and 3, lead to HtmlBasedAdActivity, so parity changes only
                    // the counter.
                    clazz = state % 2 == 0 ? 4 : 3;
                }
                break;
            }
            case 1819361677: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // The nested test yields the sign of the CPU time, so a positive time asks for 1 +
                // 19 = 20 chars.
                if (className.equals(decode("", (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) + 19).intern())) {
                    clazz = 1;
                }
                break;
            }
            case 1914325723: {
                float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                if (className.equals(decode("", 39 - (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1))).intern())) {
                    clazz = 4;
                }
                break;
            }
        }
        // Index 0 falls through to the return after the switch, and pairs 3/4 and 1/2 share one
        // activity class each.
        switch (clazz) {
            default: {
                return null;
            }
            case 7: {
                return MaioAdsListenerInterface.class;
            }
            case 6: {
                int state = MaioAdapter.opCounter + 51;
                MaioAdapter.opState = state % 128;
                int parity = state % 2;
                return MaioAdsListener.class;
            }
            case 5: {
                return MaioAdsInstance.class;
            }
            case 3:
            case 4: {
                return HtmlBasedAdActivity.class;
            }
            case 1:
            case 2: {
                return AdFullscreenActivity.class;
            }
            case 0:
        }
        return MaioAds.class;
    }

    @Override
    public final String getSdkVersion() {
        int state = MaioAdapter.opState + 75;
        MaioAdapter.opCounter = state % 128;
        int parity = state % 2;
        // The version string comes straight from MaioAds; the counter steps around it do not
        // affect the result.
        String sdkVersion = MaioAds.getSdkVersion();
        int next = MaioAdapter.opState + 17;
        MaioAdapter.opCounter = next % 128;
        int nextParity = next % 2;
        return sdkVersion;
    }

    @Override
    public final Map<String, BridgeFunction> getHandlers() {
        HashMap<String, BridgeFunction> hashMap = new HashMap<>();
        // The key is built by decode; the function casts the first argument to
        // MaioAdsListenerInterface, so an empty list or an argument of another type throws.
        hashMap.put(decode("", 18 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), new BridgeFunction() {
            @Override
            public final Object call(List<Object> list, Callback2 callback) {
                MaioAdapter.registerListener((MaioAdsListenerInterface) list.get(0));
                // Registration has no result, so the function returns null and never uses the
                // callback.
                return null;
            }
        });
        // The counter step comes after the map is filled and has no effect on its contents.
        int state = MaioAdapter.opState + 17;
        MaioAdapter.opCounter = state % 128;
        int parity = state % 2;
        return hashMap;
    }
}
