/*
 * Reads a package's first-install and last-update times through the package manager. Also holds
 * two nested Identity implementations, one targeting MBridgeSDK and one targeting MIntegralSDK.
 * Each accessor builds its strings with a private static decode and interns them, then returns
 * them directly, wraps them in a BridgeParams pair or an adapter, or returns the SDK class. Along
 * the way every accessor moves a pair of static counters kept in 0..127 and branches on the parity
 * of the new step, so the order of calls decides which branch a later call takes. Both decode
 * methods run under a lock because their loop indexes are shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.View;

import com.mbridge.msdk.MBridgeSDK;
import com.mintegral.msdk.MIntegralSDK;

public final class DeviceInfo {
    /**
     * Set only by the one-argument constructor. After the no-argument constructor it stays null,
     * so both time lookups end in their catch and return 0.
     */
    private Context context;

    public DeviceInfo() {}

    /**
     * Returns PackageInfo.firstInstallTime, which is epoch milliseconds. Any Throwable yields 0,
     * including an unknown package name or a null context, so callers cannot tell a failure from a
     * real zero.
     */
    public final long getFirstInstallTime(String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
        } catch (Throwable unused) {
            return 0L;
        }
    }

    /**
     * Same lookup and same failure rule as getFirstInstallTime, but returns
     * PackageInfo.lastUpdateTime.
     */
    public final long getLastUpdateTime(String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).lastUpdateTime;
        } catch (Throwable unused) {
            return 0L;
        }
    }

    /**
     * Stores the application context, not the caller's own context. A null argument throws here.
     */
    public DeviceInfo(Context context) {
        this.context = context.getApplicationContext();
    }

    public static final class MBridgeConstants implements Identity {
        /**
         * Shared by every accessor in this class. They are stepped modulo 128, so they stay in
         * 0..127; secondCounter starts at 0 and firstCounter at 1.
         */
        private static int secondCounter;
        private static int firstCounter = 1;
        /**
         * decode copies its slices out of this table by start and length.
         */
        private static char[] encodedChars = {};

        @Override
        public final AdRequest.BridgeParams getStrings() {
            AdRequest.BridgeParams params = new AdRequest.BridgeParams(decode(new int[]{}, false, "").intern(), decode(new int[]{}, false, "").intern());
            // Reads secondCounter but writes firstCounter. From the start state the step is
            // 0+113=113, firstCounter becomes 113, and the odd step returns params.
            int step = secondCounter + 113;
            firstCounter = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 0) {
                return params;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final Class getTargetClass() {
            // Both branches pick MBridgeSDK.class. Example from secondCounter 0: the step is 117
            // and firstCounter becomes 117; then 117+95=212 leaves secondCounter at 84.
            int step = secondCounter + 117;
            int next = step % 128;
            firstCounter = next;
            Class<MBridgeSDK> cls;
            if ((step % 2 == 0 ? 1 : 0) != 1) {
                cls = MBridgeSDK.class;
            } else {
                cls = MBridgeSDK.class;
                try {
                    int unused = 62 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            next += 95;
            secondCounter = next % 128;
            int parity = next % 2;
            return cls;
        }

        @Override
        public final String getKey() {
            // Example from secondCounter 0: the step is 81, so firstCounter becomes 81; nextStep
            // is 81+61=142, so secondCounter becomes 14, and the even nextStep returns intern.
            int step = secondCounter + 81;
            firstCounter = step % 128;
            int parity = step % 2;
            String intern = decode(new int[]{}, true, "").intern();
            int nextStep = firstCounter + 61;
            secondCounter = nextStep % 128;
            if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
                return intern;
            }
            try {
                int unused = 78 / 0;
                return intern;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final BaseAdapter getPayload() {
            // The adapter's string is decoded before the counters move, so the counter state never
            // affects its contents.
            MBridgeAdapters.MBridgeAdapter baseAdapter = new MBridgeAdapters.MBridgeAdapter(decode(new int[]{}, true, "").intern());
            int step = firstCounter + 39;
            secondCounter = step % 128;
            int parity = step % 2;
            return baseAdapter;
        }

        @Override
        public final String getValue() {
            // Both arms call decode with the same arguments, so the result does not depend on
            // parity; only secondCounter changes.
            int step = firstCounter + 121;
            secondCounter = step % 128;
            return ((step % 2 != 0 ? 1 : 0) != 1
                    ? decode(new int[]{}, true, "")
                    : decode(new int[]{}, true, "")).intern();
        }

        // Rebuilds a string from a slice of the packed character table.
        private static String decode(int[] spec, boolean reverse, String mask) {
            try {
                // A null mask skips the unmasking pass entirely.
                byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
                String result;
                // Every loop below keeps its index in SharedDecodeState.secondIndex, so the loops
                // must stay inside this lock or concurrent decodes would overwrite each other's
                // position.
                synchronized (SharedDecodeState.firstIndex) {
                    // spec is laid out as start, length, delta, rotation, so it needs at least
                    // four entries. start+length must fall within encodedChars or the arraycopy
                    // throws.
                    int start = spec[0];
                    int length = spec[1];
                    int delta = spec[2];
                    int rotation = spec[3];
                    char[] table = encodedChars;
                    char[] chars = new char[length];
                    System.arraycopy(table, start, chars, 0, length);
                    // Each output character is 2*stored + maskBit - previousOutput, with previous
                    // starting at 0. For example, stored 50 and 60 with bits 1 and 0 give 101,
                    // then 120-101=19. The mask needs at least length bytes.
                    if (maskBytes != null) {
                        char[] unmasked = new char[length];
                        SharedDecodeState.secondIndex = 0;
                        char previous = '\0';
                        while (true) {
                            int index = SharedDecodeState.secondIndex;
                            if (index >= length) {
                                break;
                            }
                            if (maskBytes[index] == 1) {
                                unmasked[index] = (char) ((chars[index] << 1) + 1 - previous);
                            } else {
                                unmasked[index] = (char) ((chars[index] << 1) - previous);
                            }
                            previous = unmasked[index];
                            index++;
                            SharedDecodeState.secondIndex = index;
                        }
                        chars = unmasked;
                    }
                    // Rotates left by rotation places: "abcde" with rotation 2 puts "ab" at the
                    // tail and "cde" at the front, giving "cdeab". A rotation above length makes
                    // tail negative and the copy fails.
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int tail = length - rotation;
                        System.arraycopy(copy, 0, chars, tail, rotation);
                        System.arraycopy(copy, rotation, chars, 0, tail);
                    }
                    // Reversal runs after rotation, so swapping these two steps would change the
                    // output for any nonzero rotation.
                    if (reverse) {
                        char[] reversed = new char[length];
                        SharedDecodeState.secondIndex = 0;
                        while (true) {
                            int index = SharedDecodeState.secondIndex;
                            if (index >= length) {
                                break;
                            }
                            reversed[index] = chars[length - index - 1];
                            index++;
                            SharedDecodeState.secondIndex = index;
                        }
                        chars = reversed;
                    }
                    // Subtracts delta (the same value as spec[2]) from every character, with
                    // unsigned 16-bit char wraparound.
                    if (delta > 0) {
                        SharedDecodeState.secondIndex = 0;
                        while (true) {
                            int index = SharedDecodeState.secondIndex;
                            if (index >= length) {
                                break;
                            }
                            chars[index] -= spec[2];
                            index++;
                            SharedDecodeState.secondIndex = index;
                        }
                    }
                    result = new String(chars);
                }
                return result;
            } catch (Throwable thrown) {
                // Rethrows the original throwable unchanged, checked ones included, without
                // wrapping it.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * At the call site T is inferred as an unchecked type, so decode needs no throws clause,
         * and the erased cast passes the original object through. The RuntimeException return type
         * exists only so callers can write throw in front of the call.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static final class MIntegralConstants implements Identity {
        /**
         * Used twice in decode: passed to CharUtil.permuteChars, then multiplied into each
         * character's XOR.
         */
        private static long decodeKey = 1728499365990272215L;
        private static int firstCounter = 1;
        private static int secondCounter;

        @Override
        public final AdRequest.BridgeParams getStrings() {
            // KeyEvent.getMaxKeyCode() is far below 65536, so shifting it right by 16 gives 0 and
            // the seed is 1. View.getDefaultSize(0, 0) returns 0 under an unspecified spec, which
            // also gives a seed of 1.
            AdRequest.BridgeParams params = new AdRequest.BridgeParams(decode("",
                    1 - (KeyEvent.getMaxKeyCode() >> 16)).intern(),
                    decode("", View.getDefaultSize(0, 0) + 1).intern());
            // From firstCounter 1 the step is 42, so secondCounter becomes 42 and the even step
            // returns params.
            int step = firstCounter + 41;
            secondCounter = step % 128;
            if ((step % 2 == 0 ? 1 : 0) == 1) {
                return params;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final Class getTargetClass() {
            // From secondCounter 0 the step is 11, so firstCounter becomes 11; nextStep is 54, so
            // secondCounter becomes 54, and the even value returns the class.
            int step = secondCounter + 11;
            int next = firstCounter = step % 128;
            int parity = step % 2;
            Class<MIntegralSDK> cls = MIntegralSDK.class;
            int nextStep = next + 43;
            secondCounter = nextStep % 128;
            if ((nextStep % 2 != 0 ? 1 : 0) == 0) {
                return cls;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final String getKey() {
            int step = firstCounter + 109;
            secondCounter = step % 128;
            int parity = step % 2;
            // Thread priorities run from -20 to 19, so adding 20 gives 0..39, shifting right by 6
            // gives 0, and the seed is 1.
            String intern = decode("",
                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1).intern();
            // Both updates here write secondCounter, so the first value is overwritten. Example
            // from firstCounter 1: nextStep is 18 and even, which selects 89 and returns.
            int nextStep = firstCounter + 17;
            secondCounter = nextStep % 128;
            if ((nextStep % 2 != 0 ? 64 : 89) == 89) {
                return intern;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final BaseAdapter getPayload() {
            // View.resolveSize(0, 0) returns 0 for an unspecified spec, so the seed is 1.
            MBridgeAdapters.MIntegralAdapter baseAdapter = new MBridgeAdapters.MIntegralAdapter(decode("",
                    View.resolveSize(0, 0) + 1).intern());
            // From secondCounter 0 the step is 33, so firstCounter becomes 33; the odd step
            // selects 63 and returns.
            int step = secondCounter + 33;
            firstCounter = step % 128;
            if ((step % 2 == 0 ? 12 : 63) == 63) {
                return baseAdapter;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final String getValue() {
            int step = secondCounter + 61;
            firstCounter = step % 128;
            int parity = step % 2;
            // The seed is 1 minus the sign of the minimum volume: 0.0 gives 1, a positive value
            // gives 0 and a negative one gives 2.
            float minVolume = AudioTrack.getMinVolume();
            String intern = decode("",
                    1 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern();
            // Example from secondCounter 0: firstCounter becomes 61, then nextStep 172 leaves
            // secondCounter at 44; the even value selects 63 and returns.
            int nextStep = firstCounter + 111;
            secondCounter = nextStep % 128;
            if ((nextStep % 2 != 0 ? 85 : 63) == 63) {
                return intern;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        // Unscrambles the characters with the key; the first four characters only seed the XOR.
        private static String decode(String encoded, int seed) {
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            // CharUtil.firstIndex and CharUtil.secondIndex are shared static loop state, so the
            // whole loop stays inside this lock.
            synchronized (CharUtil.lock) {
                char[] permuteChars = CharUtil.permuteChars(decodeKey, chars, seed);
                // Starts at 4 because positions 0..3 serve only as XOR material and are cut from
                // the result. The permuted array therefore needs at least four characters.
                CharUtil.secondIndex = 4;
                while (true) {
                    int index = CharUtil.secondIndex;
                    if (index >= permuteChars.length) {
                        return new String(permuteChars, 4, permuteChars.length - 4);
                    }
                    index -= 4;
                    CharUtil.firstIndex = index;
                    int position = CharUtil.secondIndex;
                    // For position p this computes c[p] ^ c[p%4] ^ (p-4)*decodeKey, and the char
                    // cast keeps the low 16 bits. For example, p=5 mixes in c[1] and 1*decodeKey.
                    // p%4 is always below 4, so it reads only from the untouched leading block.
                    permuteChars[position] = (char) (int) (permuteChars[position] ^ permuteChars[position % 4] ^ CharUtil.firstIndex * decodeKey);
                    CharUtil.secondIndex++;
                }
            }
        }
    }
}
