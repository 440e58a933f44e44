/*
 * Boolean AND over two operands: evaluation executes the left side and, only if it yields true,
 * the right side, then wraps the combined boolean in an EvalResult. Its operator text comes from a
 * decoder that permutes the input, XORs from the fifth character on, and drops the first four.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class LogicalAndExpression extends BinaryExpression
{
  public LogicalAndExpression(Expression2 leftExpression, Expression2 rightExpression, Context2 context)
  {
    super(leftExpression, rightExpression, context);
  }
  
  @Override
  public final String getSymbol()
  {
    int i = counter2 + 19;
    state2 = i % 128;
    boolean odd = i % 2 != 0;
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    String s = decrypt("",
        odd ? -1 << (zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1)
            : (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1).intern();
    i = state2 + 21;
    counter2 = i % 128;
    if (i % 2 != 0) {
      return s;
    }
    throw null;
  }
  
  @Override
  public final EvalResult evaluate(AdUnit adUnit, AdContext adContext)
  {
    // Java's && skips the right operand when the left is false, so the right side's side effects
    // and errors only happen after a true left side.
    return new EvalResult(getLeft().execute(adUnit, adContext).asBoolean()
        && getRight().execute(adUnit, adContext).asBoolean());
  }
 
  // Decodes an obfuscated string constant.
  private static String decrypt(String string_1, int int_1) {
        char[] chars = string_1 != null ? string_1.toCharArray() : null;
        synchronized(CharUtil.lock) {
            char[] var_4 = CharUtil.permuteChars(key, chars, int_1);
            CharUtil.secondIndex = 4;

            while(CharUtil.secondIndex < var_4.length) {
                CharUtil.firstIndex = CharUtil.secondIndex - 4;
                int k = CharUtil.secondIndex;
                // Each character from index 4 on is XORed with one of the first four (k % 4) and
                // with (k - 4) * key; for example, index 5 uses character 1 and 1 * key.
                var_4[k] = (char) (int) (var_4[k] ^ var_4[k % 4] ^ CharUtil.firstIndex * key);
                ++CharUtil.secondIndex;
            }

            return new String(var_4, 4, var_4.length - 4);
        }
    }

     private static int counter2 = 1;
     private static int state2;
    private static long key = -4044530784316784398L;
    }
