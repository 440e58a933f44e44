/*
 * Runs a statement that reads neither adUnit nor adContext and returns a null-valued EvalResult on
 * which markInterrupted has been called. toString picks a key byte and a length from
 * AudioTrack.getMinVolume and ExpandableListView.getPackedPositionGroup, then decodes a text
 * through decrypt. decrypt works on char pairs placed in a grid of width gridWidth over
 * emptyBuffer, using CharCipherState fields as scratch under its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.widget.ExpandableListView;

/**
 * The class has no instance fields, so every instance behaves identically.
 */
public final class VolumeProbeRequest extends Statement {

    @Override
    public final String toString() {
        int next = counter + 109;
        toggle = next % 128;
        byte key;
        int length;
        if (next % 2 == 0) {
            float minVolume = AudioTrack.getMinVolume();
            // getMinVolume returns 0.0, which gives a key of 99. getPackedPositionGroup(0L) is 0,
            // which gives a length of 9.
            key = (byte) (99 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            length = ExpandableListView.getPackedPositionGroup(0L) + 9;
        } else {
            float minVolume = AudioTrack.getMinVolume();
            key = (byte) (126 >> (minVolume > 1.0F ? 1 : minVolume == 1.0F ? 0 : -1));
            // getPackedPositionGroup(1L) is 0, so this branch asks for a length of 62.
            length = 62 >> ExpandableListView.getPackedPositionGroup(1L);
        }
        return decrypt("", key, length).intern();
    }

    @Override
    public final EvalResult execute(AdUnit adUnit, AdContext adContext) {
        EvalResult result = new EvalResult(null);
        // The interrupted mark is set on every call before the result is returned.
        result.markInterrupted();
        int next = toggle + 59;
        counter = next % 128;
        if (next % 2 != 0) {
            return result;
        }
        throw null;
    }


    /**
     * gridWidth sets the grid geometry: a char's row is char / gridWidth and its column is char %
     * gridWidth.
     */
    private static char gridWidth;
    private static char[] emptyBuffer;

    private static int toggle = 0;
    private static int counter = 1;

    static {
        gridWidth = 3;
        emptyBuffer = "".toCharArray();
    }

    // Decodes pairs of chars through a grid of width gridWidth over emptyBuffer
    private static String decrypt(String str, byte key, int len) {
        char[] message = str != null ? str.toCharArray() : null;
        // The pair loop keeps its index, chars, rows and columns in static CharCipherState fields,
        // so calls must not overlap.
        synchronized (CharCipherState.lock) {
            char[] alphabet = VolumeProbeRequest.emptyBuffer;
            char width = VolumeProbeRequest.gridWidth;
            char[] result = new char[len];

            // With an odd length, the last char is only lowered by key, and the pair loop then
            // covers the even-length part that remains.
            if (len % 2 != 0) {
                result[len - 1] = (char) (message[len - 1] - key);
                len--;
            }

            if (len > 1) {
                CharCipherState.index = 0;
                while (CharCipherState.index < len) {
                    CharCipherState.charA = message[CharCipherState.index];
                    CharCipherState.charB = message[CharCipherState.index + 1];

                    // Two identical chars are each lowered by key instead of being looked up in
                    // the grid.
                    if (CharCipherState.charA == CharCipherState.charB) {
                        result[CharCipherState.index] = (char) (CharCipherState.charA - key);
                        result[CharCipherState.index + 1] = (char) (CharCipherState.charB - key);
                    } else {
                        // With a width of 3, char 7 falls in row 2, column 1.
                        CharCipherState.rowA = CharCipherState.charA / width;
                        CharCipherState.colA = CharCipherState.charA % width;
                        CharCipherState.rowB = CharCipherState.charB / width;
                        CharCipherState.colB = CharCipherState.charB % width;

                        // When both chars share a column, each row is passed through
                        // CommonUtils.wrapIndex with the width, and the chars are read at the new
                        // rows.
                        if (CharCipherState.colA == CharCipherState.colB) {
                            CharCipherState.rowA = com.chartboost.heliumsdk.impl.CommonUtils.wrapIndex(CharCipherState.rowA, width, 1, width);
                            CharCipherState.rowB = com.chartboost.heliumsdk.impl.CommonUtils.wrapIndex(CharCipherState.rowB, width, 1, width);
                            result[CharCipherState.index] = alphabet[CharCipherState.rowA * width + CharCipherState.colA];
                            result[CharCipherState.index + 1] = alphabet[CharCipherState.rowB * width + CharCipherState.colB];
                        } else if (CharCipherState.rowA == CharCipherState.rowB) {
                            CharCipherState.colA = com.chartboost.heliumsdk.impl.CommonUtils.wrapIndex(CharCipherState.colA, width, 1, width);
                            CharCipherState.colB = com.chartboost.heliumsdk.impl.CommonUtils.wrapIndex(CharCipherState.colB, width, 1, width);
                            result[CharCipherState.index] = alphabet[CharCipherState.rowA * width + CharCipherState.colA];
                            result[CharCipherState.index + 1] = alphabet[CharCipherState.rowB * width + CharCipherState.colB];
                        } else {
                            // In the general case the columns are swapped. For chars 7 (row 2,
                            // column 1) and 3 (row 1, column 0), the results are alphabet[6] and
                            // alphabet[4].
                            result[CharCipherState.index] = alphabet[CharCipherState.rowA * width + CharCipherState.colB];
                            result[CharCipherState.index + 1] = alphabet[CharCipherState.rowB * width + CharCipherState.colA];
                        }
                    }

                    // The index moves two positions per pass, matching the pairwise reads.
                    CharCipherState.index += 2;
                }
            }

            return new String(result);
        }
    }


}
