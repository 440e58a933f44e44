/*
 * Runs as a task that hands one event name to the hub's event payload handler. execute gets the
 * handler from SdkConfig, builds a name with decodePairs and dispatches a one-element list holding
 * the event. decodePairs treats the static table as a square grid whose side is separator. It
 * rewrites the input two characters at a time, with a different rule for a pair that shares a
 * column, shares a row, or shares neither. An odd last character is handled alone by subtracting
 * the shift. All decoding state is kept in CipherState and used under CipherState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

import com.chartboost.heliumsdk.impl.CommonUtils;

import java.util.Collections;
import java.util.List;

// Event dispatch task
public final class EventDispatchTask extends ExceptionReportingTask {

    private static int sequence = 1;
    private static int sequenceSlot = 0;
    /**
     * Grid side: a char value v sits at row v / separator and column v % separator, so with side 4
     * the value 9 is at row 2, column 1.
     */
    private static char separator = 4;
    private static char[] table = new char[0];

    private EventRelay owner;
    private String event;

    public EventDispatchTask(final EventRelay factory, String eventName) {
        this.owner = factory;
        this.event = eventName;
    }

    // Decodes a string two characters at a time, using the lookup table as a grid
    private static String decodePairs(int length, byte shift, String input) {
        char[] charInput = (input != null) ? input.toCharArray() : null;

        String decodedString;
        synchronized (CipherState.lock) {
            char[] localLookup = EventDispatchTask.table;
            char localSeparator = EventDispatchTask.separator;
            // The buffer is sized from length, not from the input, so the input must hold at least
            // length characters.
            char[] decodedBuffer = new char[length];
            // With an odd length, the last character is decoded alone and left out of the pairs:
            // for length 5, pairs 0-1 and 2-3 are processed and index 4 is set to its char minus
            // shift.
            if (length % 2 != 0) {
                decodedBuffer[length - 1] = (char) (charInput[length - 1] - shift);
                length = length - 1;
            }
            if (length > 1) {
                for (CipherState.index = 0; CipherState.index < length; CipherState.index += 2) {
                    CipherState.first = charInput[CipherState.index];
                    CipherState.second = charInput[CipherState.index + 1];

                    // Two identical characters are only shifted down and never looked up in the
                    // table.
                    if (CipherState.first == CipherState.second) {
                        decodedBuffer[CipherState.index] = (char) (CipherState.first - shift);
                        decodedBuffer[CipherState.index + 1] = (char) (CipherState.second - shift);
                        continue;
                    }

                    CipherState.firstRow = CipherState.first / localSeparator;
                    CipherState.firstColumn = CipherState.first % localSeparator;
                    CipherState.secondRow = CipherState.second / localSeparator;
                    CipherState.secondColumn = CipherState.second % localSeparator;

                    // Same column: each row goes through CommonUtils.wrapIndex with the side and a
                    // step of 1, then the table is read at row * side + column.
                    if (CipherState.firstColumn == CipherState.secondColumn) {
                        CipherState.firstRow = CommonUtils.wrapIndex(CipherState.firstRow, localSeparator, 1, localSeparator);
                        CipherState.secondRow = CommonUtils.wrapIndex(CipherState.secondRow, localSeparator, 1, localSeparator);
                        int firstIndex = CipherState.firstRow * localSeparator + CipherState.firstColumn;
                        int secondIndex = CipherState.secondRow * localSeparator + CipherState.secondColumn;
                        decodedBuffer[CipherState.index] = localLookup[firstIndex];
                        decodedBuffer[CipherState.index + 1] = localLookup[secondIndex];
                    } else if (CipherState.firstRow == CipherState.secondRow) {
                        CipherState.firstColumn = CommonUtils.wrapIndex(CipherState.firstColumn, localSeparator, 1, localSeparator);
                        CipherState.secondColumn = CommonUtils.wrapIndex(CipherState.secondColumn, localSeparator, 1, localSeparator);
                        int firstIndex = CipherState.firstRow * localSeparator + CipherState.firstColumn;
                        int secondIndex = CipherState.secondRow * localSeparator + CipherState.secondColumn;
                        decodedBuffer[CipherState.index] = localLookup[firstIndex];
                        decodedBuffer[CipherState.index + 1] = localLookup[secondIndex];
                    } else {
                        int firstIndex = CipherState.firstRow * localSeparator + CipherState.secondColumn;
                        int secondIndex = CipherState.secondRow * localSeparator + CipherState.firstColumn;
                        decodedBuffer[CipherState.index] = localLookup[firstIndex];
                        decodedBuffer[CipherState.index + 1] = localLookup[secondIndex];
                    }
                }
            }
            decodedString = new String(decodedBuffer);
        }
        return decodedString;
    }

    @Override
    public final void execute() {
        int next = sequence + 111;
        sequenceSlot = next % 128;
        int parity = next % 2;
        // The handler is fetched from the hub's config on each run, so a replaced handler is
        // picked up by the next task.
        EventPayloadHandler transportItem = SdkConfig.getEventHandler(owner.hub.sdkConfig);
        // The decoded result is interned and passed as the first argument of dispatch.
        final String decodedEventName = decodePairs(22 - MotionEvent.axisFromString(""), (byte) (113 + View.getDefaultSize(0, 0)), "").intern();
        // Collections.singletonList gives an immutable one-element list, so the handler cannot add
        // to or remove from it.
        List<String> eventsList = Collections.singletonList(event);
        transportItem.dispatch(decodedEventName, eventsList);

        // sequenceSlot is set again, this time from sequence + 5 mod 128.
        int nextCheck = sequence + 5;
        sequenceSlot = nextCheck % 128;
        if (nextCheck % 2 == 0) {
            return;
        }
        throw null;
    }
}
