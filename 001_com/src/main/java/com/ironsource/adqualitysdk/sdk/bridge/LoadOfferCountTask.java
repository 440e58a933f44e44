/*
 * Counts the offers stored in the OfferLoader's cache under one prefixed key and returns the
 * number through the caller's callback. OfferLoader.loadOfferCount posts this task to AdLoader's
 * executor. execute asks AdLoader.countOffers for the key that OfferLoader.getPrefixedUrl builds
 * from a string produced by decodeString. It then queues a DeliverOfferCountTask through
 * TaskExecutor, so the callback runs in a separate task and not inside this one.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

import java.io.UnsupportedEncodingException;

public final class LoadOfferCountTask extends ExceptionReportingTask {
    /**
     * These flags choose the decodeString branch. decodeFromBytes is checked first, so while it is
     * true the chars and codes arguments are never read. charOffset and alphabet supply the shift
     * and the lookup table for every branch.
     */
    private static boolean decodeFromBytes = true;
    private static int charOffset = 96;
    private static boolean decodeFromChars = true;
    private static char[] alphabet = {'\u008a'};
    private OfferLoader offerLoader;
    /**
     * Public so that DeliverOfferCountTask can reach it through its outer reference.
     */
    public final OfferLoader.OfferCountCallback callback;

    // Decodes an obfuscated string constant by table lookup, reading the input backwards.
    private static String decodeString(String chars, int offset, int[] codes, String bytes) {
        try {
            byte[] byteInput = (bytes != null) ? bytes.getBytes("ISO-8859-1") : null;
            char[] charInput = (chars != null) ? chars.toCharArray() : null;
            // The loop index and bound are static fields of SharedCounters, so the lock is needed;
            // without it, concurrent decodes would overwrite each other's position.
            synchronized (SharedCounters.lock) {
                char[] table = alphabet;
                int shift = charOffset;
                if (decodeFromBytes) {
                    char[] output = new char[SharedCounters.maxCounter = byteInput.length];
                    SharedCounters.counter = 0;
                    while (SharedCounters.counter < SharedCounters.maxCounter) {
                        // The input is read from its end, so output[0] comes from the last byte.
                        // Each char is the table entry at that byte plus offset, minus shift. For
                        // a three-byte input, output[0] uses byteInput[2] and output[2] uses
                        // byteInput[0].
                        output[SharedCounters.counter] =
                                (char) (table[byteInput[SharedCounters.maxCounter - 1 - SharedCounters.counter] + offset] - shift);
                        SharedCounters.counter++;
                    }
                    return new String(output);
                }
                if (decodeFromChars) {
                    char[] output = new char[SharedCounters.maxCounter = charInput.length];
                    SharedCounters.counter = 0;
                    while (SharedCounters.counter < SharedCounters.maxCounter) {
                        output[SharedCounters.counter] =
                                (char) (table[charInput[SharedCounters.maxCounter - 1 - SharedCounters.counter] - offset] - shift);
                        SharedCounters.counter++;
                    }
                    return new String(output);
                }
                char[] output = new char[SharedCounters.maxCounter = codes.length];
                SharedCounters.counter = 0;
                while (SharedCounters.counter < SharedCounters.maxCounter) {
                    output[SharedCounters.counter] =
                            (char) (table[codes[SharedCounters.maxCounter - 1 - SharedCounters.counter] - offset] - shift);
                    SharedCounters.counter++;
                }
                return new String(output);
            }
        } catch (UnsupportedEncodingException e) {
            // getBytes declares a checked exception, and sneakyThrow rethrows it unchanged without
            // wrapping. Every Java platform must support ISO-8859-1.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the given throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public LoadOfferCountTask(OfferLoader loader, OfferLoader.OfferCountCallback callback) {
        this.offerLoader = loader;
        this.callback = callback;
    }

    @Override
    public void execute() {
        // The count covers only the key formed from the base URL plus the decoded suffix, and
        // nothing else in the cache.
        int count = OfferLoader.getCache(offerLoader).countOffers(OfferLoader.getPrefixedUrl(offerLoader,
                decodeString(null, Color.rgb(0, 0, 0) + 16777343, null, "").intern()));

        TaskExecutor.execute(new DeliverOfferCountTask(LoadOfferCountTask.this, count));
    }
}
