package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/**
 * Request whose execution result is always marked as resolved.
 */
public final class ReportDecorator extends PayloadRequest {

    private static long cipherKey = 2911779987952683334L;
    // Counters stepped by the control-flow obfuscation.
    private static int seed;
    private static int cursor = 1;

    /**
     * @param child The child expression
     */
    public ReportDecorator(Expression2 child) {
        super(child);
    }

    // Decodes an obfuscated string constant.
    private static String decode(String s, int i) {
        char[] cs = (char[]) (s != null ? s.toCharArray() : s);
        synchronized (CharUtil.lock) {
            char[] cs1 = CharUtil.unpack(cipherKey, cs, i);
            CharUtil.index = 4;
            while (CharUtil.index < cs1.length) {
                CharUtil.offset = CharUtil.index - 4;
                int index = CharUtil.index;
                cs1[index] = (char) (int) (cs1[index] ^ cs1[index % 4] ^ CharUtil.offset * cipherKey);
                CharUtil.index++;
            }
            return new String(cs1, 4, cs1.length - 4);
        }
    }

    /**
     * Returns the string representation of the contained payload.
     *
     * @return string representation
     */
    @Override
    public final String toString() {
        int i = seed + 67;
        cursor = i % 128;
        if (i % 2 != 0) {
            if (getPayload() != null) {
                String s = new StringBuilder().append(decode("", android.os.Process.myPid() >> 22).intern()).append(super.toString()).toString();
                int i1 = seed + 51;
                cursor = i1 % 128;
                return s;
            }
            String s = decode("", View.MeasureSpec.getMode(0)).intern();
            int i1 = cursor + 119;
            seed = i1 % 128;
            if (i1 % 2 == 0) {
                return s;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        getPayload();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Executes like the parent request and marks the result as resolved.
     *
     * @param adUnit base payload
     * @param ctx    {@link AdContext}
     * @return the resolved result
     */
    @Override
    public final EvalResult execute(AdUnit adUnit, AdContext ctx) {
        int i = seed + 25;
        cursor = i % 128;
        EvalResult result = super.execute(adUnit, ctx);
        result.setResolved(true);
        int i1 = cursor + 63;
        seed = i1 % 128;
        return result;
    }
}
