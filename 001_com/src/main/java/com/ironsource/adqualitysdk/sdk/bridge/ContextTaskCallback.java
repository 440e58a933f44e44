/*
 * Continues the work ContextTask starts. It logs a warning naming lowerName, then calls
 * EventListener.loadData with the outer task's owner, context and callback. If loading throws, it
 * queues an EntryStateTask that marks the name FAILED, records the error description under the
 * original name, and reports the throwable. decodeString repeats ConfigReader's routine and takes
 * the same SharedDecodeState lock, so the two never run their loops at once.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

public final class ContextTaskCallback extends ExceptionReportingTask {

    /**
     * Only sequenceB is written, and only after a successful load; neither counter drives a branch
     * in this class.
     */
    private static int sequenceA = 1;
    private static int sequenceB;
    private static char[] encodedChars = {};

    private ContextTask outer;
    private String lowerName;
    private String originalName;
    private ConstantsProvider constants;

    public ContextTaskCallback(ContextTask outer, String lowerName2, String originalName2, ConstantsProvider constants2) {
        super();
        this.outer = outer;
        this.lowerName = lowerName2;
        this.originalName = originalName2;
        this.constants = constants2;
    }

    /**
     * Same steps as ConfigReader's version, but it declares UnsupportedEncodingException instead
     * of wrapping its body in a catch.
     */
    private static String decodeString(int[] params, boolean reverse, String input) throws UnsupportedEncodingException {
        byte[] values = input != null ? input.getBytes("") : null;
        String result;
        synchronized (SharedDecodeState.lock) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            System.arraycopy(encodedChars, offset, chars, 0, length);
            // A null input, as in the second decode call in execute, skips the pairwise step and
            // keeps the copied chars as they are.
            if (values != null) {
                char[] decoded = new char[length];
                SharedDecodeState.counter = 0;
                char previous = '\0';
                while (SharedDecodeState.counter < length) {
                    int idx = SharedDecodeState.counter;
                    if (values[idx] == 1) {
                        decoded[idx] = (char) ((chars[idx] << 1) + 1 - previous);
                    } else {
                        decoded[idx] = (char) ((chars[idx] << 1) - previous);
                    }
                    previous = decoded[idx];
                    SharedDecodeState.counter = idx + 1;
                }
                chars = decoded;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int tail = length - rotation;
                System.arraycopy(copy, 0, chars, tail, rotation);
                System.arraycopy(copy, rotation, chars, 0, tail);
            }
            if (reverse) {
                char[] reversed = new char[length];
                SharedDecodeState.counter = 0;
                while (SharedDecodeState.counter < length) {
                    int idx = SharedDecodeState.counter;
                    reversed[idx] = chars[length - idx - 1];
                    SharedDecodeState.counter = idx + 1;
                }
                chars = reversed;
            }
            if (shift > 0) {
                SharedDecodeState.counter = 0;
                while (SharedDecodeState.counter < length) {
                    int idx = SharedDecodeState.counter;
                    chars[idx] -= params[2];
                    SharedDecodeState.counter = idx + 1;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    @Override
    public final void execute() throws UnsupportedEncodingException {
        // The log message is a decoded prefix followed by lowerName.
        AdQualityLogger.logWarning(decodeString(new int[]{}, true, "").intern(),
                new StringBuilder().append(decodeString(new int[]{}, true, null).intern()).append(this.lowerName)
                .toString());
        try {
            ContextTask task = this.outer;
            EventListener.loadData(task.owner, task.context, this.originalName, this.lowerName, this.constants, task.callback);
        } catch (Throwable ex) {
            // The FAILED state is applied by a separate task through TaskExecutor rather than
            // inside this catch block.
            EntryStore entryStore = EventListener.getEntryStore(this.outer.owner);
            String name = this.lowerName;
            CacheEntry.EntryState state = CacheEntry.EntryState.FAILED;
            TaskExecutor.execute(new EntryStateTask(entryStore, name, state));
            // Errors are keyed by originalName, while the entry store is keyed by lowerName.
            EventListener.getErrors(this.outer.owner).put(this.originalName, ErrorReporter.describe(ex).toString());
            ErrorReporter.report(decodeString(new int[]{}, true, "").intern(),
                    new StringBuilder()
                    .append(decodeString(new int[]{}, true, "").intern()).append(this.lowerName).toString(),
                    ex, true, true, true);
            // Returning here skips the counter update below, so sequenceB changes only when
            // loadData completes normally.
            return;
        }
        int step = sequenceA + 13;
        sequenceB = step % 128;
    }

}
