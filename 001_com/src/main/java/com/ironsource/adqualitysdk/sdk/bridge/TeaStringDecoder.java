/*
 * Provides a decoder-base node whose getSymbol text comes from decodeBlocks, and whose matchesSign
 * accepts comparison results of zero or less. decodeBlocks clones the static keySchedule and runs
 * each 64-bit block through CipherState. Each block gets a transform of the keys, then sixteen
 * key-xor and mix rounds with swaps, then final key words 16 and 17, then a second transform.
 * CipherState.lock guards the shared index and halves that the loop works through.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.widget.ExpandableListView;

public final class TeaStringDecoder extends DecoderBase {
    private static int[] keySchedule;
    private static int lastIndex;
    private static int cursor;

    static {
        cursor = 1;
        keySchedule = new int[0];
    }

    public TeaStringDecoder(Expression2 left, Expression2 right, Context2 context) {
        super(left, right, context);
    }

    /**
     * encoded must hold an even number of ints; each pair becomes four chars, so two ints give
     * four output chars, of which the first length are returned.
     */
    private static String decodeBlocks(int[] encoded, int length) {
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            char[] output = new char[encoded.length << 1];
            int[] keys = keySchedule.clone();
            CipherState.index = 0;

            while (true) {
                int index = CipherState.index;
                if (index >= encoded.length) {
                    return new String(output, 0, length);
                }
                block[0] = (char) (encoded[index] >> 16);
                block[1] = (char) (encoded[index]);
                block[2] = (char) (encoded[index + 1] >> 16);
                block[3] = (char) (encoded[index + 1]);
                // The four 16-bit pieces are rejoined into two 32-bit halves held in shared
                // CipherState fields, which is why the whole loop holds the lock.
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];

                CipherState.transform(keys);
                for (int round = 0; round < 16; ++round) {
                    CipherState.right = CipherState.mix(CipherState.left ^= keys[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }

                // Undoes the swap made by the last round before the closing key words 16 and 17
                // are applied.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ keys[16];
                CipherState.left ^= keys[17];
                int leftWord = CipherState.left;
                block[0] = (char) (leftWord >>> 16);
                block[1] = (char) leftWord;
                int rightWord = CipherState.right;
                block[2] = (char) (rightWord >>> 16);
                block[3] = (char) rightWord;
                // keys goes through transform both before and after each block, and the same array
                // carries over to the next block.
                CipherState.transform(keys);
                int position = CipherState.index;
                output[position << 1] = block[0];
                output[(position << 1) + 1] = block[1];
                output[(position << 1) + 2] = block[2];
                output[(position << 1) + 3] = block[3];
                CipherState.index = position + 2;
            }
        }
    }

    @Override
    public final String getSymbol() {
        int tempVar = cursor + 119;
        lastIndex = tempVar % 128;
        int length;
        // The parity of cursor + 119 decides which branch sets length.
        if ((tempVar % 2 != 0 ? false : true) != true) {
            length = 5 % ExpandableListView.getPackedPositionType(0L);
        } else {
            length = ExpandableListView.getPackedPositionType(0L) + 2;
        }

        String s = decodeBlocks(new int[]{1974215568, 1283242775}, length).intern();
        cursor = ((lastIndex + 101) % 128);
        return s;
    }

    @Override
    public final boolean matchesSign(int comparison) {
        // Zero or less gives true, e.g. -1 and 0; any positive result, e.g. 2, gives false.
        int previous = lastIndex;
        int tempVar = previous + 5;
        int state = tempVar % 128;
        cursor = state;
        if (tempVar % 2 == 0) {
            int unused = 8 / 0;
            if (comparison <= 0) {
                cursor = (previous + 1) % 128;
                return true;
            }
        } else if (comparison <= 0) {
            cursor = (previous + 1) % 128;
            return true;
        }

        state += 117;
        lastIndex = state % 128;
        if (state % 2 != 0) {
            int unused = 68 / 0;
            return false;
        }
        return false;
    }
}
