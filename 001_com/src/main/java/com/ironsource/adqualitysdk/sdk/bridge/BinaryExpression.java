/*
 * Base for two-operand expressions: it stores a left and a right subexpression and leaves both the
 * operator text (getSymbol) and evaluation to subclasses, which reach the operands through getLeft
 * and getRight. Equality requires the exact same runtime class and equal operands on both sides,
 * with null operands allowed, and hashCode combines the two operand hashes to match. toString
 * prints the left operand, the symbol and the right operand, with a decoded separator on each side
 * of the symbol.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

public abstract class BinaryExpression
  extends Expression2
{
  private Expression2 left;
  private Expression2 right;
  
  public BinaryExpression(Expression2 leftExpression, Expression2 rightExpression, Context2 context)
  {
    super(context);
    left = leftExpression;
    right = rightExpression;
  }
  
  @Override
  public boolean equals(Object object)
  {
    int n = counter + 61;
    state = n % 128;
    if (n % 2 == 0)
    {
      if (this == object) {
        return true;
      }
      // Comparing getClass rather than using instanceof keeps two different subclasses with the
      // same operands from being equal.
      if (object != null && getClass() == object.getClass())
      {
        BinaryExpression other = (BinaryExpression)object;
        if (left != null)
        {
          if (!left.equals(other.left))
          {
            state = (counter + 89) % 128;
            return false;
          }
        }
        else if (other.left != null)
        {
          return false;
        }
        if (right == null) {
          return other.right == null;
        }
        state = (counter + 15) % 128;
        return right.equals(other.right);
      }
      return false;
    }
    throw null;
  }
  
  @Override
  public int hashCode()
  {
    counter = (state + 69) % 128;
    // The hash is 31 * hash(left) + hash(right), with 0 for a null side; for example, operand
    // hashes 2 and 5 give 67.
    int n1 = (left != null ? left.hashCode() : 0) * 31;
    int n2;
    if (right == null)
    {
      n2 = 0;
    }
    else
    {
      int n3 = counter + 63;
      state = n3 % 128;
      boolean odd = n3 % 2 != 0;
      n2 = right.hashCode();
      if (odd)
      {
        // always throws ArithmeticException
        int trap = 21 / 0;
      }
    }
    int result = n1 + n2;
    int n4 = counter + 45;
    state = n4 % 128;
    if (n4 % 2 == 0) {
      return result;
    }
    throw null;
  }
  
  @Override
  public String toString()
  {
    // Both separator seeds come out as 127: normalizeMetaState(0) is 0, and the pressed-state
    // duration shifted right by 16 is 0 for any duration under 65536.
    String s = new StringBuilder().append(left)
        .append(decrypt(null, 127 - (ViewConfiguration.getPressedStateDuration() >> 16), null, "").intern())
        .append(getSymbol())
        .append(decrypt(null, KeyEvent.normalizeMetaState(0) + 127, null, "").intern())
        .append(right).toString();
    state = (counter + 55) % 128;
    return s;
  }

  public final Expression2 getLeft() {
    state = (counter + 1) % 128;
    Expression2 result = left;
    counter = (state + 27) % 128;
    return result;
  }
  
  public final Expression2 getRight() {
    counter = (state + 33) % 128;
    Expression2 result = right;
    int n = counter + 17;
    state = n % 128;
    if (n % 2 == 0) {
      return result;
    }
    throw null;
  }

  /**
   * @return short symbol of the operation
   */
  public abstract String getSymbol();

  private static int offset = 77;

  private static char[] table = new char[]{109};
      private static boolean preferBytes = true;
      private static boolean preferText = true;
      private static int counter = 1;
      private static int state = 0;

  // Decodes an obfuscated string constant.
  private static String decrypt(String string, int int_1, int[] ints_1, String string_2) {
        try {
            // getBytes with a charset name declares UnsupportedEncodingException, so the body sits
            // in a try that hands any failure to rethrow.
            byte[] bytes = string_2 != null ? string_2.getBytes("ISO-8859-1") : null;
            char[] chars = string != null ? string.toCharArray() : null;
            String result;

            synchronized(SharedCounters.lock) {
                char[] var_9 = table;
                int var_10 = offset;
                // The static flags pick which input is read; with preferBytes set, only the bytes
                // of string_2 are used, so callers can pass null for the other two inputs.
                if(preferBytes) {
                    char[] var_13 = new char[SharedCounters.maxCounter = bytes.length];
                    SharedCounters.counter = 0;

                    while(SharedCounters.counter < SharedCounters.maxCounter) {
                        int k = SharedCounters.counter;
                        // Input is read from its end, so output position k takes input position
                        // length - 1 - k; each value plus the seed indexes the table, and offset
                        // is subtracted from what it finds.
                        var_13[k] = (char)(var_9[bytes[SharedCounters.maxCounter - 1 - k] + int_1] - var_10);
                        SharedCounters.counter = k + 1;
                    }

                    return new String(var_13);
                }
                if(preferText) {
                    char[] var_14 = new char[SharedCounters.maxCounter = chars.length];
                    SharedCounters.counter = 0;

                    while(SharedCounters.counter < SharedCounters.maxCounter) {
                        int k = SharedCounters.counter;
                        var_14[k] = (char)(var_9[chars[SharedCounters.maxCounter - 1 - k] - int_1] - var_10);
                        SharedCounters.counter = k + 1;
                    }

                    return new String(var_14);
                }
                char[] var_15 = new char[SharedCounters.maxCounter = ints_1.length];
                SharedCounters.counter = 0;

                while(SharedCounters.counter < SharedCounters.maxCounter) {
                    int k = SharedCounters.counter;
                    var_15[k] = (char)(var_9[ints_1[SharedCounters.maxCounter - 1 - k] - int_1] - var_10);
                    SharedCounters.counter = k + 1;
                }

                result = new String(var_15);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the original exception type escape without a throws clause;
        // the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
