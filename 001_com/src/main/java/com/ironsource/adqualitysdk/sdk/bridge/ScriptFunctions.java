package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;

import java.util.List;

/**
 * Exposes script-callable operations that each turn their argument list into a task and hand it to
 * one TaskExecutor method: run, post, schedule, cancel, postDelayed or scheduleWithDelay, the last
 * two with a delay taken from readLongArg. buildTask either reuses a task already at index 0 or
 * wraps a handler and its argument list in a DeferredTask, logging and returning null when reading
 * the arguments throws. The invoke methods return null and step the static cursorA and cursorB
 * values modulo 128 on each call.
 */
public final class ScriptFunctions extends ArgHelper {
    private static int cursorA = 1;
    private static boolean useReverse = true;
    private static int xorKey = 157;
    /**
     * useReverse is true and nothing here clears it, so decodeString takes its byte-reading
     * branch; useIndexed matters only once that flag is false.
     */
    private static boolean useIndexed = true;
    private static int cursorB;
    private static char[] charTable = {};

    public final Object invokeLog(AdContext inf, List<Object> args, AdUnit unit) {
        int i = cursorA + 43;
        cursorB = i % 128;
        int i1 = i % 2;
        TaskExecutor.run(buildTask(inf, args, unit));
        int i2 = cursorB + 1;
        cursorA = i2 % 128;
        if ((i2 % 2 == 0 ? 89 : 88) != 89) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final Object invokeSetValue(AdContext inf, List<Object> args, AdUnit unit) {
        int i = cursorB + 87;
        cursorA = i % 128;
        int i1 = i % 2;
        // The delay is the integer at index 1, or the one at index 2 when index 1 is not an
        // Integer.
        TaskExecutor.postDelayed(buildTask(inf, args, unit), readLongArg(args));
        int i2 = cursorB + 33;
        cursorA = i2 % 128;
        if ((i2 % 2 == 0 ? 54 : 10) != 54) {
            return null;
        }
        try {
            int i3 = 31 / 0;
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Resolves the task argument at index 0, or wraps the handler at index 0 with its argument list.
    public final ExceptionReportingTask buildTask(AdContext inf, List<Object> args, AdUnit unit) {
        List<Object> cbArgs;
        ActionRunner handler;
        try {
            // A task at index 0 is returned unchanged, and no argument list is read for it.
            if (hasArgOfType(args, 0, ExceptionReportingTask.class)) {
                return getArg(args, 0, ExceptionReportingTask.class);
            }
            // Otherwise index 0 is read as the ActionRunner to wrap.
            handler = getArg(args, 0, ActionRunner.class);
            // With two or fewer arguments the list sits at index 1, as in [handler, list]; with
            // more, the list moves to index 2, leaving index 1 for the integer delay, as in
            // [handler, 500, list].
            if (args.size() <= 2) {
                cbArgs = getListArg(args, 1);
                int i = cursorB + 51;
                cursorA = i % 128;
                int i1 = i % 2;
            } else {
                int i = cursorB + 101;
                cursorA = i % 128;
                int i1 = i % 2;
                cbArgs = i1 == 0 ? getListArg(args, 2) : getListArg(args, 2);
            }
            // The DeferredTask keeps the list it was given and inserts itself at its front while
            // running.
            return new DeferredTask(cbArgs, handler, unit, inf);
        } catch (Exception ex) {
            // Any exception while reading arguments is logged under the context's name and yields
            // a null task, which the calling invoke method still passes to TaskExecutor.
            String name = inf.getName();
            // PointF.length(0, 0) is 0, so the message offset works out to 127.
            float length = PointF.length(0.0F, 0.0F);
            Log2.logError(name,
                    decodeString(null, 127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), null, "")
                            .intern(), ex);
            return null;
        }
    }

    public final Object invokeStore(AdContext inf, List<Object> args, AdUnit unit) {
        int i = cursorB + 31;
        cursorA = i % 128;
        if ((i % 2 == 0 ? 94 : 95) != 94) {
            TaskExecutor.scheduleWithDelay(buildTask(inf, args, unit), readLongArg(args));
            return null;
        }
        TaskExecutor.scheduleWithDelay(buildTask(inf, args, unit), readLongArg(args));
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final Object invokeNoop(AdContext inf, List<Object> args, AdUnit unit) {
        int i = cursorA + 19;
        cursorB = i % 128;
        int i1 = i % 2;
        TaskExecutor.post(buildTask(inf, args, unit));
        int i2 = cursorA + 121;
        cursorB = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }

    public final Object invokeClear(AdContext inf, List<Object> args, AdUnit unit) {
        int i = cursorA + 109;
        cursorB = i % 128;
        int i1 = i % 2;
        // When index 0 already holds a task, buildTask returns that same object, so cancel
        // receives it rather than a new wrapper.
        TaskExecutor.cancel(buildTask(inf, args, unit));
        int i2 = cursorB + 21;
        cursorA = i2 % 128;
        if ((i2 % 2 == 0 ? 97 : 92) == 92) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final Object invokeSchedule(AdContext inf, List<Object> args, AdUnit unit) {
        int i = cursorA + 65;
        cursorB = i % 128;
        if ((i % 2 != 0 ? 90 : 64) != 90) {
            TaskExecutor.schedule(buildTask(inf, args, unit));
            return null;
        }
        TaskExecutor.schedule(buildTask(inf, args, unit));
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string through the char table.
    private static String decodeString(String source, int offset, int[] indexes, String encoded) {
        // Same scheme as in ItemInfo with this class's own table and key: input is read last to
        // first, each element is shifted by offset (added for bytes, subtracted for chars and
        // indexes) to index charTable, and key is subtracted from the entry found.
        try {
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            char[] chars = source != null ? source.toCharArray() : null;
            String result;
            // Loop state lives in the static SharedCounters fields, so the lock is held for the
            // whole decode.
            synchronized (SharedCounters.lock) {
                char[] table = charTable;
                int key = xorKey;
                if (useReverse) {
                    char[] out = new char[SharedCounters.maxCounter = bytes.length];
                    SharedCounters.counter = 0;
                    while (SharedCounters.counter < SharedCounters.maxCounter) {
                        int index = SharedCounters.counter;
                        int last = SharedCounters.maxCounter - 1;
                        int current = SharedCounters.counter;
                        out[index] = (char) (table[bytes[last - current] + offset] - key);
                        SharedCounters.counter = current + 1;
                    }
                    return new String(out);
                }
                if (useIndexed) {
                    char[] out = new char[SharedCounters.maxCounter = chars.length];
                    SharedCounters.counter = 0;
                    while (SharedCounters.counter < SharedCounters.maxCounter) {
                        int index = SharedCounters.counter;
                        int last = SharedCounters.maxCounter - 1;
                        int current = SharedCounters.counter;
                        out[index] = (char) (table[chars[last - current] - offset] - key);
                        SharedCounters.counter = current + 1;
                    }
                    return new String(out);
                }
                char[] out = new char[SharedCounters.maxCounter = indexes.length];
                SharedCounters.counter = 0;
                while (SharedCounters.counter < SharedCounters.maxCounter) {
                    int index = SharedCounters.counter;
                    int last = SharedCounters.maxCounter - 1;
                    int current = SharedCounters.counter;
                    out[index] = (char) (table[indexes[last - current] - offset] - key);
                    SharedCounters.counter = current + 1;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Reads the integer argument at index 1, else at index 2, else 0.
    private static long readLongArg(List<Object> args) {
        // Worked cases: [h, 250] gives 250; [h, list, 300] gives 300 because index 1 is not an
        // Integer; [h, list] and [h] give 0.
        int i = cursorA + 31;
        cursorB = i % 128;
        long l;
        // Both arms of the parity test reduce to args.size() > 1, so the cursor values never
        // change which argument is read.
        if ((i % 2 != 0 ? 1 : 0) != 1 ? args.size() > 1 : (args.size() > 1 ? 77 : 5) != 5) {
            int i1 = cursorB + 93;
            cursorA = i1 % 128;
            int i2 = i1 % 2;
            if (hasArgOfType(args, 1, Integer.class)) {
                int i3 = cursorA + 53;
                cursorB = i3 % 128;
                if (i3 % 2 != 0) {}
                l = getArg(args, 1, Integer.class).intValue();
                int i4 = cursorB + 37;
                cursorA = i4 % 128;
                int i5 = i4 % 2;
                return l;
            }
        }
        // Reached when index 1 is missing or not an Integer; the int result widens to long.
        l = args.size() > 2 ? getArg(args, 2, Integer.class).intValue() : 0L;
        return l;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
