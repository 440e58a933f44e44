/*
 * Holds three strings, a prefix, a suffix and a name, each decoded once in the constructor.
 * buildKey joins the prefix, a decoded one-char separator and a caller value into a key. Decoding
 * uses four static key chars, which initKeys sets in the static initializer before the first
 * decode. The getters also advance two class-wide counters modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Process;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class StringDecoder {
    private String suffix;
    private String name;
    private String prefix;
    private static int decodeKeyA = 1;
    private static char decodeKeyB;
    private static char decodeKeyC;
    private static char decodeKeyE;
    private static int decodeIndex;
    private static char decodeKeyD;

    static {
        // Must run before any decode call, because decode reads the four key chars that this sets.
        initKeys();
        StringDecoder.decode("", 14 - TextUtils.indexOf("", '0')).intern();
        int decodeKeyA = StringDecoder.decodeKeyA + 1;
        StringDecoder.decodeIndex = decodeKeyA % 128;
        if (decodeKeyA % 2 != 0) {
            throw null;
        }
    }

    public StringDecoder() {
        // Color.green(0) is 0, so the prefix is 24 chars long. The suffix length is 22 when the
        // scrollbar size is under 256, and the name length is 15 when the tap timeout is under
        // 65536 ms.
        String decodedPrefix = StringDecoder.decode("", 24 - Color.green(0)).intern();
        this.prefix = decodedPrefix;
        String decodedSuffix = StringDecoder.decode("", (ViewConfiguration.getScrollBarSize() >> 8) + 22).intern();
        this.suffix = decodedSuffix;
        String decodedName = StringDecoder.decode("", 15 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
        this.name = decodedName;
    }

    public final String getName() {
        int decodeIndex = 85 + StringDecoder.decodeIndex;
        StringDecoder.decodeKeyA = decodeIndex % 128;
        if (decodeIndex % 2 != 0) {
            return this.name;
        }
        throw null;
    }

    public final String getPrefix() {
        int decodeKeyA = StringDecoder.decodeKeyA + 1;
        StringDecoder.decodeIndex = decodeKeyA % 128;
        if (decodeKeyA % 2 == 0) {
            return this.prefix;
        }
        throw null;
    }

    /**
     * Returns prefix + separator + str. A null prefix or null str counts as empty, so
     * buildKey(null) yields just the prefix and separator. Process.myPid() >> 22 is 0 for pids
     * below 4194304, which makes the separator one char long.
     */
    public final String buildKey(String str) {
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder keyBuilder = stringBuilder.
                append(this.prefix != null ? this.prefix : "").
                append(StringDecoder.decode("", 1 - (Process.myPid() >> 22)).intern());
        boolean isNull = str == null;
        if (isNull) {
            int decodeKeyA = 125 + StringDecoder.decodeKeyA;
            StringDecoder.decodeIndex = decodeKeyA % 128;
            boolean even = decodeKeyA % 2 == 0;
            str = "";
        } else {
            int decodeIndex = 101 + StringDecoder.decodeIndex;
            StringDecoder.decodeKeyA = decodeIndex % 128;
            if (decodeIndex % 2 == 0) {
                throw null;
            }
        }
        keyBuilder = keyBuilder.append(str);
        return keyBuilder.toString();
    }

    // Decodes an obfuscated string, two characters per block.
    private static String decode(String encoded, int offset) {

        char[] chars;

        if (encoded != null) {
            chars = encoded.toCharArray();
        } else {
            chars = (char[]) (null);
        }

        // Shares SharedCounter.lock and SharedCounter.counter with DeviceIdState.decode, so
        // decodes in the two classes cannot run at the same time.
        synchronized (SharedCounter.lock) {
            char[] decoded = new char[chars.length];
            SharedCounter.counter = 0;

            while (SharedCounter.counter < chars.length) {
                char[] tea = new char[2];
                tea[0] = chars[SharedCounter.counter];
                tea[1] = chars[SharedCounter.counter + 1];
                int sum = 0xE370;
                for (int round = 0; round < 16; round++) {
                    tea[1] -= tea[0] + sum ^ (tea[0] << 4) + StringDecoder.decodeKeyC ^ (tea[0] >>> 5) + StringDecoder.decodeKeyB;
                    tea[0] -= tea[1] + sum ^ (tea[1] << 4) + StringDecoder.decodeKeyD ^ (tea[1] >>> 5) + StringDecoder.decodeKeyE;
                    sum -= 0x9E37;
                }
                decoded[SharedCounter.counter] = tea[0];
                decoded[SharedCounter.counter + 1] = tea[1];
                SharedCounter.counter += 2;
            }

            return new String(decoded, 0, offset);
        }
    }

    public final String getSuffix() {
        int decodeKeyA = 79 + StringDecoder.decodeIndex;
        StringDecoder.decodeKeyA = decodeKeyA % 128;
        if (decodeKeyA % 2 != 0) {
            String suffix = this.suffix;
            StringDecoder.decodeIndex = (StringDecoder.decodeKeyA + 25) % 128;
            return suffix;
        }
        throw null;
    }

    /**
     * Public and static, so calling it again simply rewrites the same four constants.
     */
    public static void initKeys() {
        decodeKeyB = 0x594e;
        decodeKeyC = 0xd4ae;
        decodeKeyD = 0x908d;
        decodeKeyE = 0x9abd;
    }
}
