/*
 * Checks, on each verify call, whether a string built by the private decode routine matches the
 * key given at construction, using the matcher from ExecutorProvider; on a mismatch it refreshes
 * the hub's SdkConfig. Decoding walks an input from its last element to its first, indexes the
 * static lookup table with each value adjusted by a shift, and subtracts a fixed offset. Two
 * static mode flags, checked in order, pick the input: the bytes of a string, the chars of a
 * string, or an int array. All counters live in SharedCounters and are used under
 * SharedCounters.lock, so concurrent decodes run one at a time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

public final class DecodeChecker implements Listener {

    /**
     * verify sets sequenceSlot to (sequence + 73) mod 128, or 74 while sequence stays 1; sequence
     * itself is never changed here.
     */
    private static int sequence = 1;
    private static int sequenceSlot = 0;
    /**
     * bytesMode is checked before charsMode, so while it is true only the byte input is read and
     * the other two are ignored.
     */
    private static boolean bytesMode = true;
    private static boolean charsMode = true;
    private static int offset = 8;
    private static char[] table = new char[0];

    private SdkEventHub owner;
    private String key;

    public DecodeChecker(final SdkEventHub settings, String expectedId) {
        owner = settings;
        key = expectedId;
    }

    // Decodes a string by reading the input backwards and mapping each value through the lookup table
    private static String decode(int[] codes, int shift, String chars, String bytes) {
        try {
            String result = null;
            byte[] byteKey = (bytes != null) ? bytes.getBytes("ISO-8859-1") : null;
            char[] charInput = (chars != null) ? chars.toCharArray() : null;

            String keyString;
            // The table and offset are copied inside the lock, so one decode uses a single
            // consistent pair of values.
            synchronized (SharedCounters.lock) {
                char[] localLookup = DecodeChecker.table;
                int localOffset = DecodeChecker.offset;
                if (DecodeChecker.bytesMode) {
                    // The buffer length is also stored in the shared maxCounter, and index
                    // maxCounter - 1 - counter reads the input backwards: for bytes {1, 2, 3}, the
                    // output is table[3 + shift], table[2 + shift], table[1 + shift], each minus
                    // offset.
                    char[] decodedBuffer = new char[SharedCounters.maxCounter = byteKey.length];
                    for (SharedCounters.counter = 0; SharedCounters.counter < SharedCounters.maxCounter; ++SharedCounters.counter) {
                        // Only the byte path adds the shift; the char and int paths subtract it.
                        decodedBuffer[SharedCounters.counter] = (char) (localLookup[byteKey[SharedCounters.maxCounter - 1 - SharedCounters.counter] + shift] - localOffset);
                    }
                    keyString = new String(decodedBuffer);
                } else if (DecodeChecker.charsMode) {
                    char[] decodedBuffer = new char[SharedCounters.maxCounter = charInput.length];
                    for (SharedCounters.counter = 0; SharedCounters.counter < SharedCounters.maxCounter; ++SharedCounters.counter) {
                        decodedBuffer[SharedCounters.counter] = (char) (localLookup[charInput[SharedCounters.maxCounter - 1 - SharedCounters.counter] - shift] - localOffset);
                    }
                    keyString = new String(decodedBuffer);
                } else {
                    char[] decodedBuffer = new char[SharedCounters.maxCounter = codes.length];
                    for (SharedCounters.counter = 0; SharedCounters.counter < SharedCounters.maxCounter; ++SharedCounters.counter) {
                        decodedBuffer[SharedCounters.counter] = (char) (localLookup[codes[SharedCounters.maxCounter - 1 - SharedCounters.counter] - shift] - localOffset);
                    }
                    keyString = new String(decodedBuffer);
                }
                result = keyString;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void verify() {
        int next = sequence + 73;
        sequenceSlot = next % 128;
        int parity = next % 2;
        // The decoded string is interned before it is compared with the stored key.
        boolean notMatched = (ExecutorProvider.getInstance().matches(decode(null, View.MeasureSpec.getSize(0) + 127, null, "").intern(), key) == false);
        if (notMatched) {
            int nextCheck = sequence + 19;
            sequenceSlot = nextCheck % 128;
            // Both branches refresh the configuration; which one runs depends on the parity of
            // sequence + 19.
            if (nextCheck % 2 == 0) {
                SdkConfig.refresh(owner.sdkConfig);
            } else {
                SdkConfig.refresh(owner.sdkConfig);
                throw null;
            }
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
