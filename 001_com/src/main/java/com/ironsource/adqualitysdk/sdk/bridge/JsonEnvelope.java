/*
 * Pairs a JSONObject payload with a string id, by default a fresh random UUID, and serializes both
 * into a new JSONObject under two keys decoded by decryptChars. decryptChars takes a slice of
 * cipherChars described by a four-int schedule: start, length, a subtract amount and a rotation
 * count. It may then undo a running difference driven by per-position flag bytes, rotate, reverse
 * and subtract, in that order. DecodeState.lock serializes the shared counter those loops use. The
 * getters return the stored fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonEnvelope {

    private static int callCounter = 1;
    private static int rotationState;
    private static char[] cipherChars = {};

    private JSONObject payload;
    private String uniqueId;

    public JsonEnvelope(JSONObject payload) {
        this(payload, UUID.randomUUID().toString());
    }

    /**
     * The flag step computes out[i] = 2*seg[i] + flag - out[i-1]. For example, seg {3,4} with
     * flags {1,0} gives 7 - 0 = 7, then 8 - 7 = 1. The rotation moves the first swapSize chars to
     * the end, so "abcde" with swapSize 2 becomes "cdeab". The flags must hold at least size
     * bytes.
     */
    private static String decryptChars(int[] keySchedule, boolean shouldReverse, String mask) {
        try {
            byte[] flags = mask != null ? mask.getBytes("") : null;
            synchronized (DecodeState.lock) {
                int start = keySchedule[0];
                int size = keySchedule[1];
                int diffKey = keySchedule[2];
                int swapSize = keySchedule[3];
                char[] temp = cipherChars;
                char[] segment = new char[size];

                System.arraycopy(temp, start, segment, 0, size);
                if (flags != null) {
                    char[] diffTemp = new char[size];
                    DecodeState.counter = 0;
                    int prev = 0;
                    while (DecodeState.counter < size) {
                        if (flags[DecodeState.counter] == 1) {
                            diffTemp[DecodeState.counter] = (char) (((segment[DecodeState.counter] << 1) + 1) - prev);
                        } else {
                            diffTemp[DecodeState.counter] = (char) ((segment[DecodeState.counter] << 1) - prev);
                        }
                        prev = diffTemp[DecodeState.counter++];
                    }
                    segment = diffTemp;
                }

                if (swapSize > 0) {
                    char[] buffer = new char[size];
                    System.arraycopy(segment, 0, buffer, 0, size);
                    System.arraycopy(buffer, 0, segment, size - swapSize, swapSize);
                    System.arraycopy(buffer, swapSize, segment, 0, size - swapSize);
                }

                if (shouldReverse) {
                    char[] reversed = new char[size];
                    DecodeState.counter = 0;
                    while (DecodeState.counter < size) {
                        reversed[DecodeState.counter] = segment[(size - DecodeState.counter) - 1];
                        DecodeState.counter++;
                    }
                    segment = reversed;
                }

                if (diffKey > 0) {
                    DecodeState.counter = 0;
                    while (DecodeState.counter < size) {
                        int subtract = keySchedule[2];
                        segment[DecodeState.counter] = (char) (segment[DecodeState.counter] - subtract);
                        DecodeState.counter++;
                    }
                }

                return new String(segment);
            }
        } catch (Throwable t) {
            // Any failure, including a checked encoding exception, leaves the method unwrapped.
            // The throw keyword tells the compiler this path never returns.
            throw rethrow(t);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so no throws clause is needed. The
     * unchecked cast lets the original throwable be thrown as it is.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Builds a fresh JSONObject on each call. The payload is put as the same object, so later
     * changes to it show in the result.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject result = new JSONObject();
        result.put(decryptChars(new int[]{}, false, "").intern(), payload);
        result.put(decryptChars(new int[]{}, true, "").intern(), uniqueId);
        int dummyCheck = (rotationState + 95) % 128;
        callCounter = dummyCheck;
        boolean anotherFlag = dummyCheck % 2 != 0;
        if (!anotherFlag) {
            int x = 13 / 0;
        }
        return result;
    }

    public final String getUniqueId() {
        int first = (callCounter + 29) % 128;
        rotationState = first;
        boolean multiStageConditional = first % 2 != 0;
        String id;
        if (multiStageConditional) {
            id = uniqueId;
            int x = 30 / 0;
        }
        id = uniqueId;
        callCounter = (first + 37) % 128;
        int tmp = callCounter % 2;
        return id;
    }

    public final JSONObject getPayload() {
        int cycle1 = (callCounter + 97) % 128;
        rotationState = cycle1;
        boolean basePass = cycle1 % 2 == 0;
        if (!basePass) {
            throw null;
        }
        JSONObject result = payload;
        callCounter = (cycle1 + 79) % 128;
        boolean secondary = callCounter % 2 == 0;
        if (secondary) {
            throw null;
        }
        return result;
    }

    /**
     * Stores both arguments as given. The one-argument constructor passes a random UUID here, so
     * each envelope built that way gets its own id.
     */
    public JsonEnvelope(JSONObject p, String id) {
        payload = p;
        uniqueId = id;
    }
}
