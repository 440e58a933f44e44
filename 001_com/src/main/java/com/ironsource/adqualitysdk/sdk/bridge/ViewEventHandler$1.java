/*
 * Sends each layout change through a list of handlers and hands their results to an ActionRunner.
 * The event values, with the listener itself first, go to ViewEventHandler.callHandlers. The
 * results then reach the runner either on the callback thread or, via ViewEventHandler$1$3, on
 * TaskExecutor, depending on the async flag. A Throwable from that work is caught, and a log
 * message is built from the ad context's log tag and the runner's name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

/**
 * Layout-change listener that calls the handlers and runs the action.
 */
public final class ViewEventHandler$1 implements View.OnLayoutChangeListener {
    private static int branchState;
    private static int charShift = 136;
    private static int branchSeed = 1;
    private ViewEventHandler outer;
    private List actions;
    private boolean async;
    /**
     * These fields are public so that ViewEventHandler$1$3 can read them when it runs the action
     * later.
     */
    public final ActionRunner runner;
    public final AdUnit adUnit;
    public final AdContext adContext;

    public ViewEventHandler$1(ViewEventHandler outer, List actions, boolean async, ActionRunner runner, AdUnit adUnit, AdContext adContext) {
        this.outer = outer;
        this.actions = actions;
        this.async = async;
        this.runner = runner;
        this.adUnit = adUnit;
        this.adContext = adContext;
    }

    // Decodes an obfuscated string: shift, optional rotation, optional reversal.
    private static String decode(int rotation, String encoded, int offset, int length, boolean reverse) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        // ShiftDecoderState's shared fields serve as the loop index and rotation. The lock keeps
        // concurrent calls from interleaving their use of them.
        synchronized (ShiftDecoderState.lock) {
            char[] result = new char[length];
            ShiftDecoderState.index = 0;
            while (true) {
                int index = ShiftDecoderState.index;
                if (index >= length) {
                    break;
                }
                ShiftDecoderState.current = source[index];
                // Each output char is the input char plus offset minus charShift (136), wrapping
                // as a 16-bit char.
                result[ShiftDecoderState.index] = (char) (ShiftDecoderState.current + offset);
                int shifted = ShiftDecoderState.index;
                result[shifted] -= charShift;
                ShiftDecoderState.index = shifted + 1;
            }
            // This left-rotates by rotation. For example, length 5 and rotation 2 turn abcde into
            // cdeab.
            if (rotation > 0) {
                ShiftDecoderState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int tail = ShiftDecoderState.rotation;
                System.arraycopy(copy, 0, result, length - tail, tail);
                int head = ShiftDecoderState.rotation;
                System.arraycopy(copy, head, result, 0, length - head);
            }
            if (reverse) {
                char[] reversed = new char[length];
                ShiftDecoderState.index = 0;
                while (true) {
                    int index = ShiftDecoderState.index;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = result[length - index - 1];
                    index++;
                    ShiftDecoderState.index = index;
                }
                result = reversed;
            }
            return new String(result);
        }
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // branchSeed is assigned only at its declaration. Its value stays 1, so this stores 104 %
        // 128 = 104.
        int state = branchSeed + 103;
        branchState = state % 128;
        try {
            // The listener comes first in the argument array, followed by the view and then the
            // four new and four old bounds.
            final List results = ViewEventHandler.callHandlers(actions, new Object[]{this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom});
            // When async is false, the work is posted to TaskExecutor. When it is true, the work
            // runs inline on the layout callback's thread.
            if (!async) {
                TaskExecutor.post(new ViewEventHandler$1$3(this, results));
            } else {
                // With branchSeed at 1, state becomes 56 and branchState becomes 56. 56 is even,
                // so the guard below is not taken.
                state = branchSeed + 55;
                branchState = state % 128;
                runner.run(adUnit, adContext, results);
                // Parity guard on the branch counter
                if (state % 2 != 0) {
                    throw null;
                }
            }
        } catch ( Throwable th ) {
            // The message prefix comes from decode and is interned, and the runner's name is
            // appended to it.
            Log2.logError(adContext.getLogTag(), decode((ViewConfiguration.getKeyRepeatDelay() >> 16) + 38, "", KeyEvent.normalizeMetaState(0) + 232, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 39, false).intern() + runner.getName(), th);
        }
    }

}
