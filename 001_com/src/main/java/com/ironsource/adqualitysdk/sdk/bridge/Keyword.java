/*
 * Supplies a statement that does nothing when executed except return a fresh result already marked
 * finished, so the enclosing code can stop on it. Its text form comes from a private decoder that
 * maps encoded values backwards through a small character table. Decoding uses the shared
 * SharedCounters fields under their lock. rethrow lets a checked encoding exception escape as if
 * it were unchecked.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

// Statement whose result is marked as finished
public final class Keyword extends Statement {

  private static boolean flag2 = true;
  private static boolean flag1 = true;
  private static int counter = 1;
  private static int counterC;
  private static int counterB = 181;

  private static char[] chars = {279, 295, 282, 278, 288, 240};

  /**
   * Chooses its input from the flags: with flag1 set it uses the ISO-8859-1 bytes, otherwise with
   * flag2 set it uses the chars, and otherwise it uses the int codes; the inputs that are not used
   * may be null. The output is reversed: for six inputs, output position 0 reads input 5 and
   * position 5 reads input 0. Each value becomes table[value + shift] minus counterB for bytes,
   * and table[value - shift] minus counterB for chars and codes.
   */
  private static String decode(String encodedChars, int shift, int[] codes, String encodedBytes) {
    try {
      // ISO-8859-1 maps each char up to 255 to one byte, so the byte count equals the string
      // length. Java bytes are signed, so chars above 127 arrive as negative values before shift
      // is added.
      byte[] bytes = encodedBytes != null ? encodedBytes.getBytes("ISO-8859-1") : null;
      char[] input = encodedChars != null ? encodedChars.toCharArray() : null;
      String result;
      synchronized (SharedCounters.lock) {
        char[] table = chars;
        int base = counterB;
        if (flag1) {
          char[] output = new char[SharedCounters.maxCounter = bytes.length];
          SharedCounters.counter = 0;
          while (SharedCounters.counter < SharedCounters.maxCounter) {
            int position = SharedCounters.counter;
            output[position] = (char) (table[bytes[SharedCounters.maxCounter - 1 - position] + shift] - base);
            SharedCounters.counter = position + 1;
          }
          return new String(output);
        }
        if (flag2) {
          char[] output = new char[SharedCounters.maxCounter = input.length];
          SharedCounters.counter = 0;
          while (SharedCounters.counter < SharedCounters.maxCounter) {
            int position = SharedCounters.counter;
            output[position] = (char) (table[input[SharedCounters.maxCounter - 1 - position] - shift] - base);
            SharedCounters.counter = position + 1;
          }
          return new String(output);
        }
        char[] output = new char[SharedCounters.maxCounter = codes.length];
        SharedCounters.counter = 0;
        while (SharedCounters.counter < SharedCounters.maxCounter) {
          int position = SharedCounters.counter;
          output[position] = (char) (table[codes[SharedCounters.maxCounter - 1 - position] - shift] - base);
          SharedCounters.counter = position + 1;
        }
        result = new String(output);
      }
      return result;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Casting to the type variable lets a checked Throwable be thrown without a throws clause. The
   * declared RuntimeException return type only exists so that callers can write throw
   * rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
    throw (T) x;
  }

  @Override
  public final String toString() {
    counter = (counterC + 17) % 128;
    String var1 = decode(null,
        counter % 2 == 0 ? View.MeasureSpec.getMode(0) * 17 : View.MeasureSpec.getMode(0) + 127,
        null, "\u0086\u0085\u0084\u0083\u0082\u0081").intern();
    counter = (counterC + 15) % 128;
    return var1;
  }

  @Override
  public final EvalResult execute(AdUnit adUnit, AdContext context) {
    // A new finished result is made on each call, so marking it does not alter results held by
    // other statements.
    EvalResult rv = new EvalResult(null);
    rv.finish();
    counterC = (counter + 15) % 128;
    if (counterC % 2 == 0) {
      return rv;
    }
    throw null;
  }
}
