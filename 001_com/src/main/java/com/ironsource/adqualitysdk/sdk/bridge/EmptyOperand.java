/*
 * Provides a shared expression that evaluates to an empty result, plus a table-driven decoder used
 * for its text form. The static initializer sets the key fields before creating the single
 * instance, and getInstance hands back that instance. evaluate ignores its arguments and returns a
 * new EvalResult(null) on each call. The decoder's working state lives in the shared
 * ConstantsHolder fields and is guarded by ConstantsHolder.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

// Expression that evaluates to an empty result
public final class EmptyOperand extends Expression2 {
  private static EmptyOperand INSTANCE;
  private static int stateCounter = 1;
  private static int counterA;

  static {
    // The keys are set first so that decode has its tables and offsets by the time any instance's
    // toString runs.
    initKeys();
    INSTANCE = new EmptyOperand();
    stateCounter = (counterA + 69) % 128;
  }

  public EmptyOperand() {
    // Passes an empty text and -1 to Context2.create; the class holds no other instance state.
    super(Context2.create("", -1));
  }

  public static synchronized EmptyOperand getInstance() {
    int next = counterA + 125;
    stateCounter = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    EmptyOperand rv = INSTANCE;
    stateCounter = (counterA + 15) % 128;
    return rv;
  }

  private static byte[] byteKeys;

  private static short[] shortKeys;
  private static int offset;
  private static int pivot;
  private static int xorKey;

  /**
   * Calling this again resets the keys to the same values. It leaves shortKeys unset, so decode
   * reads byteKeys while that array is present.
   */
  public static void initKeys() {
    xorKey = -228341719;
    pivot = 108;
    offset = -1333582230;
    byteKeys = new byte[] {77, 68, 84, 0};
  }


  /**
   * Produces count characters, where count is length plus pivot. The first character is base plus
   * offset, and each later one is the previous character plus (table value + shift) XOR mask, with
   * table values read backwards from intKeyA. For example, with pivot 108 a length of -109 gives a
   * count of -1, so the real count is read from the table; a count of zero or less yields an empty
   * string.
   */
  private static String decode(byte mask, int index, int length, short shift, int base) {
    String result;
    synchronized (ConstantsHolder.lock) {
      StringBuilder builder = new StringBuilder();
      int count = length + pivot;
      // a count of -1 means the length is read from the key table
      boolean fromTable = count == -1;
      if (fromTable) {
        if (byteKeys != null) {
          count = (byte) (byteKeys[xorKey + index] + pivot);
        } else {
          count = (short) (shortKeys[xorKey + index] + pivot);
        }
      }
      if (count > 0) {
        ConstantsHolder.intKeyA = index + count - 2 + xorKey + (fromTable ? 1 : 0);
        ConstantsHolder.byteKey = mask;
        builder.append(ConstantsHolder.charKeyB = (char) (base + offset));
        ConstantsHolder.charKeyA = ConstantsHolder.charKeyB;
        ConstantsHolder.intKeyB = 1;
        // Starts at 1 because the first character was appended before the loop.
        while (ConstantsHolder.intKeyB < count) {
          if (byteKeys != null) {
            byte value = byteKeys[ConstantsHolder.intKeyA--];
            ConstantsHolder.charKeyB = (char) (ConstantsHolder.charKeyA + ((byte) (value + shift) ^ ConstantsHolder.byteKey));
          } else {
            short value = shortKeys[ConstantsHolder.intKeyA--];
            ConstantsHolder.charKeyB = (char) (ConstantsHolder.charKeyA + ((short) (value + shift) ^ ConstantsHolder.byteKey));
          }
          builder.append(ConstantsHolder.charKeyB);
          ConstantsHolder.charKeyA = ConstantsHolder.charKeyB;
          ConstantsHolder.intKeyB++;
        }
      }
      result = builder.toString();
    }
    return result;
  }

  @Override
  public final String toString() {
    stateCounter = (counterA + 39) % 128;
    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    String var1 = decode((byte) (KeyEvent.getMaxKeyCode() >> 16),
        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 228341719,
        -103 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1),
        (short) ((ViewConfiguration.getPressedStateDuration() >> 16) - 77),
        1333582340 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern();
    int next = stateCounter + 53;
    counterA = next % 128;
    if (next % 2 == 0) {
      return var1;
    }
    throw null;
  }

  @Override
  public final EvalResult evaluate(AdUnit adUnit, AdContext context) {
    // A new result is made per call, so a caller that changes it does not affect other
    // evaluations.
    EvalResult rv = new EvalResult(null);
    counterA = (stateCounter + 85) % 128;
    return rv;
  }
}
