/*
 * Routes window attach and detach events through one dispatch path. Each callback picks its own
 * ActionRunner and passes it, with the view, to dispatchForView. That method calls
 * ViewEventHandler.callHandlers and then runs the action inline, or posts it as
 * ViewEventHandler$3$1 on TaskExecutor, depending on async. The static counters are shared by
 * every instance and updated on each callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.List;

/**
 * Attach-state listener that calls the handlers and runs the matching action.
 */
public final class ViewEventHandler$3 implements View.OnAttachStateChangeListener {
    private static int branchState;
    private static int branchSeed = 1;
    private static char[] charTable = {};
    private ViewEventHandler outer;
    private ActionRunner attachAction;
    private ActionRunner detachAction;
    private List handlers;
    private boolean async;
    public final AdUnit adUnit;
    public final AdContext adContext;

    public ViewEventHandler$3(ViewEventHandler outer, ActionRunner attachAction, ActionRunner detachAction, List handlers, boolean async, AdUnit adUnit, AdContext adContext) {
        this.outer = outer;
        this.attachAction = attachAction;
        this.detachAction = detachAction;
        this.handlers = handlers;
        this.async = async;
        this.adUnit = adUnit;
        this.adContext = adContext;
    }

	@Override
	public final void onViewAttachedToWindow(View v) {
        // On a first attach with the initial values, state is 0 + 43 = 43. branchSeed becomes 43
        // and the odd state skips the guard.
        int state = branchState + 43;
        branchSeed = state % 128;
        dispatchForView(attachAction, v);
        // Parity guard on the branch counter
        if (state % 2 == 0) {
            throw null;
        }
	}

	@Override
	public final void onViewDetachedFromWindow(View v) {
        // On a first detach with the initial values, state is 0 + 115 = 115. That is odd, so the
        // guard is skipped.
        int state = branchState + 115;
        branchSeed = state % 128;
        dispatchForView(detachAction, v);
        // Parity guard on the branch counter
        if (state % 2 == 0) {
            throw null;
        }
	}

    private void dispatchForView(ActionRunner action, View v) {
        int state = branchSeed + 33;
        branchState = state % 128;
        try {
            // The handlers receive only the listener and the view. Attach versus detach shows only
            // in which action runs afterwards.
            final List results = ViewEventHandler.callHandlers(handlers, new Object[]{this, v});
            // When async is false, the action runs later via ViewEventHandler$3$1. When it is
            // true, the action runs on the view's callback thread.
            if (!async) {
                TaskExecutor.post(new ViewEventHandler$3$1(this, action, results));
            } else {
                state = branchSeed + 37;
                branchState = state % 128;
                action.run(adUnit, adContext, results);
            }
        } catch ( Throwable th ) {
            // The catch builds its log message from decode's interned result followed by the
            // action's name.
            Log2.logError(adContext.getLogTag(), decode(new int[]{}, true, "").intern() + action.getName(), th);
        }
    }

    // Decodes an obfuscated string from the character table using the bit pattern.
    private static String decode(int[] params, boolean reverse, String pattern) {
        // params supplies start, length, shift and rotation in that order. length chars are copied
        // from charTable, starting at start.
        try {
            // The pattern's ISO-8859-1 bytes give one flag per output char. A null pattern skips
            // the unpacking step.
            byte[] bits = pattern != null ? pattern.getBytes("ISO-8859-1") : null;
            String decoded;
            synchronized (BitDecoderState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] result = new char[length];
                System.arraycopy(charTable, start, result, 0, length);
                if (bits != null) {
                    char[] unpacked = new char[length];
                    BitDecoderState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = BitDecoderState.index;
                        if (index >= length) {
                            break;
                        }
                        // Each char is doubled, plus one when its flag is 1, minus the previous
                        // output char. For example, table char 5 with flag 1 after a previous 3
                        // gives 10 + 1 - 3 = 8.
                        if (bits[index] == 1) {
                            unpacked[index] = (char) ((result[index] << 1) + 1 - previous);
                        } else {
                            unpacked[index] = (char) ((result[index] << 1) - previous);
                        }
                        previous = unpacked[index];
                        index++;
                        BitDecoderState.index = index;
                    }
                    result = unpacked;
                }
                // This left-rotates by rotation. For example, length 4 and rotation 1 turn abcd
                // into bcda.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    int head = length - rotation;
                    System.arraycopy(copy, 0, result, head, rotation);
                    System.arraycopy(copy, rotation, result, 0, head);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    BitDecoderState.index = 0;
                    while (true) {
                        int index = BitDecoderState.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = result[length - index - 1];
                        index++;
                        BitDecoderState.index = index;
                    }
                    result = reversed;
                }
                // The shift is applied last, after unpacking, so the unpack step works on the
                // unshifted values.
                if (shift > 0) {
                    BitDecoderState.index = 0;
                    while (true) {
                        int index = BitDecoderState.index;
                        if (index >= length) {
                            break;
                        }
                        result[index] -= params[2];
                        index++;
                        BitDecoderState.index = index;
                    }
                }
                decoded = new String(result);
            }
            return decoded;
        } catch (Throwable th) {
            // A checked exception, such as an encoding failure from getBytes, is rethrown
            // unchanged rather than wrapped.
            throw rethrow(th);
        }
    }

    /**
     * The unchecked cast lets any Throwable be thrown without declaring it. The return type only
     * lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
