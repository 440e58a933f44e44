/*
 * Maps short names to classes of the Fyber SDK and reports that SDK's release version to the
 * bridge base class. resolveClass first narrows a name by its hash code and then confirms it with
 * equals against a name built by decode, so a matching hash alone never yields a class. Each
 * overridden method also steps the static opState and opCounter values, which the methods read and
 * rewrite in turn, and every update keeps them between 0 and 127.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import com.fyber.Fyber;
import com.fyber.ads.internal.Offer;
import com.fyber.ads.ofw.OfferWallActivity;

import java.util.HashMap;
import java.util.Map;

public final class FyberAdapter extends BaseAdapter {
    /**
     * Counters shared by all methods of the class; each update stores a sum taken modulo 128.
     */
    private static int opCounter = 1;
    /**
     * These four keys feed only decode's rounds, so changing any of them changes every name decode
     * yields.
     */
    private static char keyA = '\u7f2e';
    private static char keyB = '\ueb2f';
    private static char keyC = '\ucc57';
    private static char keyD = '\u7e07';
    private static int opState;

    public FyberAdapter(String sdkName) {
        super(sdkName);
    }

    @Override
    public final Class resolveClass(String className) {
        int state = opState + 35;
        opCounter = state % 128;
        int parity = state % 2;
        int clazz = -1;
        // The hash switch only picks a candidate; the equals test against the decoded name
        // decides, and clazz stays -1 on any miss, which the second switch turns into null.
        switch (className.hashCode()) {
            case -2030618966: {
                int marker;
                // For any edge slop below 65536 the shift gives 0, so decode is asked for 35
                // chars.
                if (className.equals(decode("", 35 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    marker = 5;
                } else {
                    marker = 35;
                }
                // marker becomes 5 only when the name matches, so only a match sets clazz to 2.
                if (marker != 35) {
                    clazz = 2;
                }
                break;
            }
            case 701989717: {
                if (!className.equals(decode("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 17).intern())) {
                    break;
                }
                int next = opState + 87;
                opCounter = next % 128;
                int nextParity = next % 2;
                clazz = 1;
                break;
            }
            case 76098108: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // The nested test yields the sign of the friction, so a positive friction asks for
                // 1 + 4 = 5 chars.
                if (className.equals(decode("", (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) + 4).intern())) {
                    clazz = 3;
                }
                break;
            }
            case 68348604: {
                if (className.equals(decode("", 5 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                    int next = opCounter + 29;
                    opState = next % 128;
                    int nextParity = next % 2;
                    clazz = 0;
                }
                break;
            }
        }
        // Indices 1 and 2 share OfferWallActivity, and index 0 reaches the return after the
        // switch, giving Fyber.class.
        switch (clazz) {
            default: {
                return null;
            }
            case 3: {
                return Offer.class;
            }
            case 2:
            case 1: {
                int next = opCounter + 121;
                opState = next % 128;
                int nextParity = next % 2;
                return OfferWallActivity.class;
            }
            case 0:
        }
        return Fyber.class;
    }

    @Override
    public final String getSdkVersion() {
        int state = opState + 65;
        opCounter = state % 128;
        if (state % 2 != 0) {
            String version = Fyber.RELEASE_VERSION_STRING;
            state = opState + 15;
            opCounter = state % 128;
            int parity = state % 2;
            return version;
        }
        String version = Fyber.RELEASE_VERSION_STRING;
        try {
            throw null;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    @Override
    public final Map<String, BridgeFunction> getHandlers() {
        // No bridge functions are put in, so callers always get an empty map.
        HashMap<String, BridgeFunction> hashMap = new HashMap<>();
        int state = opState + 67;
        opCounter = state % 128;
        int parity = state % 2;
        return hashMap;
    }

    // Decodes the encoded text two chars at a time with the class keys and keeps the first length chars.
    private static String decode(String encoded, int length) {
        // A null input leaves chars null, so reading chars.length throws NullPointerException.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The loop index is the static SharedCounter.counter, so holding the lock keeps two
        // decodes from moving that index under each other.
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
                    block[1] = (char)(block[1] - ((block[0] << 4) + keyD ^ block[0] + delta ^ (block[0] >>> 5) + keyA));
                    block[0] = (char)(block[0] - ((block[1] << 4) + keyB ^ block[1] + delta ^ (block[1] >>> 5) + keyC));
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
}
