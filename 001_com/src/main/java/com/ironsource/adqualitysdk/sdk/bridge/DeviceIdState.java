/*
 * Holds the device identity settings for the ad quality bridge: the id type, the id itself, a
 * token, a display name, and enabled, trusted and initialized flags. Each getter and setter reads
 * or writes one instance field and also moves two class-wide counters forward, so every call on
 * any instance changes shared static state. The token accessors are synchronized on the instance
 * and the others are not. The initial token comes from the private decode routine at construction
 * time, and initialized can only go from false to true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

public final class DeviceIdState {
    /**
     * Stays null until setDeviceIdType is called, because the constructor does not assign it.
     */
    private ISAdQualityDeviceIdType deviceIdType;
    private String deviceId;
    private String token;
    private boolean enabled;
    private String name;
    private boolean trusted;
    private boolean initialized;
    /**
     * stateIndex and stateCounter are shared by all instances. Each accessor sets one of them to
     * (constant + the other) % 128, which keeps both in the range 0..127.
     */
    private static int stateIndex;
    private static int stateCounter = 1;
    /**
     * keyA through keyD are the four 16-bit key words that decode mixes into each round.
     */
    private static char keyB = '\ue28d';

    private static char keyA = '\uda0d';
    private static char keyD = '\u359a';
    private static char keyC = '䣱'; // 18673

    public DeviceIdState() {
        this.deviceId = "";
        // Color.red(0) is 0, so decode is asked for 7 output characters. The result is interned so
        // equal tokens share one String instance.
        this.token = decode("", Color.red(0) + 7).intern();
        // New instances start enabled, untrusted and not initialized, with an empty device id and
        // name.
        this.enabled = true;
        this.name = "";
        this.trusted = false;
        this.initialized = false;
    }

    /**
     * Returns the flag written by markInitialized. The counter arithmetic around it changes only
     * the static counters.
     */
    public final boolean isInitialized() {
        int stateIndex = DeviceIdState.stateIndex;
        int stateCounter = 35 + stateIndex;
        DeviceIdState.stateCounter = stateCounter % 128;
        boolean odd = stateCounter % 2 != 0;
        boolean initialized = this.initialized;
        int nextCounter = 29 + stateIndex;
        DeviceIdState.stateCounter = nextCounter % 128;
        boolean nextOdd = nextCounter % 2 != 0;
        return initialized;
    }

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        int stateCounter = DeviceIdState.stateCounter;
        int stateIndex = 43 + stateCounter;
        DeviceIdState.stateIndex = stateIndex % 128;
        boolean odd = stateIndex % 2 != 0;
        if (!odd) {
            ISAdQualityDeviceIdType deviceIdType = this.deviceIdType;
            DeviceIdState.stateIndex = (69 + stateCounter) % 128;
            return deviceIdType;
        }
        throw null;
    }

    /**
     * This is the only place that sets initialized, and no method clears it, so once it is true it
     * stays true for the life of the instance.
     */
    public final void markInitialized() {
        int stateIndex = DeviceIdState.stateIndex;
        int stateCounter = 53 + stateIndex;
        DeviceIdState.stateCounter = stateCounter % 128;
        boolean odd = stateCounter % 2 != 0;
        this.initialized = true;
        int nextCounter = 39 + stateIndex;
        DeviceIdState.stateCounter = nextCounter % 128;
        boolean even = nextCounter % 2 == 0;
        if (even) {
            int i = 86 / 0;
        }
    }

    public final void setDeviceId(String deviceId) {
        int stateIndex = 1 + DeviceIdState.stateIndex;
        DeviceIdState.stateCounter = stateIndex % 128;
        boolean odd = stateIndex % 2 != 0;
        this.deviceId = deviceId;
        if (odd) {
            DeviceIdState.stateIndex = (DeviceIdState.stateCounter + 43) % 128;
            return;
        }
        throw null;
    }

    /**
     * Synchronized together with setToken, so a token written on one thread is seen whole by a
     * reader on another thread.
     */
    public final synchronized String getToken() {
        int stateIndex = DeviceIdState.stateIndex;
        int stateCounter = 17 + stateIndex;
        DeviceIdState.stateCounter = stateCounter % 128;
        boolean odd = stateCounter % 2 != 0;
        String token = this.token;
        int nextCounter = 69 + stateIndex;
        DeviceIdState.stateCounter = nextCounter % 128;
        boolean even = nextCounter % 2 == 0;
        if (even) {
            int i = 68 / 0;
        }
        return token;
    }

    public final void setEnabled(boolean enabled) {
        int stateIndex = DeviceIdState.stateIndex;
        int stateCounter = stateIndex + 9;
        DeviceIdState.stateCounter = stateCounter % 128;
        boolean odd = stateCounter % 2 != 0;
        this.enabled = enabled;
        if (odd) {
            DeviceIdState.stateIndex = (DeviceIdState.stateCounter + 125) % 128;
            return;
        }
        throw null;
    }

    /**
     * Holds the same instance lock as getToken. None of the other accessors take this lock.
     */
    public final synchronized void setToken(String token) {
        int stateCounter = 53 + DeviceIdState.stateIndex;
        DeviceIdState.stateCounter = stateCounter % 128;
        boolean odd = stateCounter % 2 != 0;
        this.token = token;
        int nextIndex = 3 + DeviceIdState.stateCounter;
        DeviceIdState.stateIndex = nextIndex % 128;
        boolean even = nextIndex % 2 != 0 ? false : true;
    }

    public final String getDeviceId() {
        int stateCounter = 125 + DeviceIdState.stateIndex;
        DeviceIdState.stateCounter = stateCounter % 128;
        boolean even = stateCounter % 2 == 0;
        if (!even) {
            return this.deviceId;
        }
        throw null;
    }

    /**
     * The trusted flag is false by default and changes only through setTrusted.
     */
    public final boolean isTrusted() {
        int stateIndex = 123 + DeviceIdState.stateCounter;
        DeviceIdState.stateIndex = stateIndex % 128;
        boolean odd = stateIndex % 2 != 0;
        boolean trusted = this.trusted;
        int stateCounter = 3 + DeviceIdState.stateIndex;
        DeviceIdState.stateCounter = stateCounter % 128;
        boolean even = stateCounter % 2 == 0;
        if (even) {
            int i = 7 / 0;
        }
        return trusted;
    }

    public final void setName(String name) {
        int stateIndex = 111 + DeviceIdState.stateIndex;
        DeviceIdState.stateCounter = stateIndex % 128;
        boolean even = stateIndex % 2 == 0;
        this.name = name;
        if (even) {
            int i = 32 / 0;
        }
        int stateCounter = 57 + stateIndex;
        DeviceIdState.stateIndex = stateCounter % 128;
        boolean odd = stateCounter % 2 != 0;
        if (odd) {
            int i2 = 37 / 0;
        }
    }

    public final String getName() {
        int stateCounter = 37 + DeviceIdState.stateCounter;
        DeviceIdState.stateIndex = stateCounter % 128;
        boolean odd = stateCounter % 2 != 0;
        if (!odd) {
            return this.name;
        }
        throw null;
    }

    public final boolean isEnabled() {
        int stateCounter = 123 + DeviceIdState.stateCounter;
        DeviceIdState.stateIndex = stateCounter % 128;
        boolean odd = stateCounter % 2 != 0;
        boolean enabled = this.enabled;
        int input = 23 + stateCounter;
        DeviceIdState.stateCounter = input % 128;
        boolean nextOdd = input % 2 != 0;
        return enabled;
    }

    public final void setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
        int input = DeviceIdState.stateIndex;
        int stateCounter = 31 + input;
        DeviceIdState.stateCounter = stateCounter % 128;
        boolean odd = stateCounter % 2 != 0;
        this.deviceIdType = deviceIdType;
        int nextInput = 61 + input;
        DeviceIdState.stateCounter = nextInput % 128;
        boolean even = nextInput % 2 == 0;
        if (even) {
            throw null;
        }
    }

    // Decodes an obfuscated string, two characters per block.
    private static String decode(String input, int length) {
        char[] chars;
        if (input != null) {
            chars = input.toCharArray();
        } else {
            chars = null;
        }
        // The loop index lives in SharedCounter.counter and not in a local variable, so the lock
        // on SharedCounter.lock keeps concurrent decodes from corrupting each other's position.
        synchronized (SharedCounter.lock) {
            char[] decoded = new char[chars.length];
            SharedCounter.counter = 0;
            while (SharedCounter.counter < chars.length) {
                char[] block = new char[2];
                block[0] = chars[SharedCounter.counter];
                block[1] = chars[SharedCounter.counter + 1];
                int sum = 0xE370;
                for (int round = 0; round < 16; ++round) {
                    int high = block[1] - (block[0] + sum ^ (block[0] << 4) + DeviceIdState.keyD ^ (block[0] >>> 5) + DeviceIdState.keyA);
                    block[1] = (char) high;
                    int low = block[0] - (block[1] + sum ^ (block[1] << 4) + DeviceIdState.keyC ^ (block[1] >>> 5) + DeviceIdState.keyB);
                    block[0] = (char) low;
                    sum -= 0x9E37;
                }
                decoded[SharedCounter.counter] = block[0];
                decoded[SharedCounter.counter + 1] = block[1];
                // Moves forward one whole pair. An odd-length input would read past the end at
                // chars[counter + 1].
                SharedCounter.counter += 2;
            }
            // Only the first length decoded chars become the result, which lets padding chars of
            // the last pair be dropped.
            return new String(decoded, 0, length);
        }
    }

    public final void setTrusted(boolean trusted) {
        int stateCounter = DeviceIdState.stateCounter;
        int stateIndex = 117 + stateCounter;
        DeviceIdState.stateIndex = stateIndex % 128;
        boolean odd = stateIndex % 2 != 0;
        this.trusted = trusted;
        int nextIndex = 113 + stateCounter;
        DeviceIdState.stateIndex = nextIndex % 128;
        boolean nextOdd = nextIndex % 2 != 0;
        if (nextOdd) {
            throw null;
        }
    }
}
