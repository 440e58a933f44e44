/*
 * Wraps a single operand and adds nothing to its meaning. Evaluating it executes the operand with
 * the same AdUnit and AdContext and returns that result as is. Equality and hashing defer to the
 * operand. toString places the operand between two strings from a decoder that works pair by pair
 * over a small character grid, under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.chartboost.heliumsdk.impl.CommonUtils;

public final class GroupExpression extends Expression2
{
  private Expression2 operand;
  
  public GroupExpression(Expression2 expression, Context2 context)
  {
    super(context);
    operand = expression;
  }
  
  @Override
  public final boolean equals(Object object)
  {
    if (this == object) {
      state = (counter + 25) % 128;
      return true;
    }
    if (object != null)
    {
      state = (counter + 5) % 128;
      if (GroupExpression.class == object.getClass())
      {
        GroupExpression other = (GroupExpression)object;
        Expression2 ownOperand = operand;
        // With a non-null operand, equality rests entirely on the operand's own equals.
        if (ownOperand != null) {
          return ownOperand.equals(other.operand);
        }
        if (other.operand == null)
        {
          int n = state + 29;
          counter = n % 128;
          return n % 2 == 0;
        }
      }
    }
    return false;
  }
  
  @Override
  public final int hashCode()
  {
    int n = counter + 89;
    state = n % 128;
    if (n % 2 != 0)
    {
      if (operand != null)
      {
        int n2 = operand.hashCode();
        int n3 = counter + 75;
        state = n3 % 128;
        if (n3 % 2 != 0) {
          return n2;
        }
        throw null;
      }
      return 0;
    }
    throw null;
  }
  
  @Override
  public final String toString()
  {
    // These arguments trace to a shift of 28 and a length of 1. lastIndexOf on the empty string is
    // -1, so 27 - (-1) = 28. getMirror('0') returns '0' (48) because it has no mirror, so 49 - 48
    // = 1.
    StringBuilder builder = new StringBuilder()
        .append(decrypt("", (byte) (27 - TextUtils.lastIndexOf("", '0')), 49 - AndroidCharacter.getMirror('0')).intern())
        .append(operand);
    // Here the shift is 35 while the scroll bar size is below 256, and the length is 1 because
    // lastIndexOf over the empty string returns -1.
    String s = CommonUtils.internAndAppend(decrypt("",
        (byte) (35 - (ViewConfiguration.getScrollBarSize() >> 8)), -TextUtils.lastIndexOf("", '0', 0, 0)),
        builder);
    counter = (state + 63) % 128;
    return s;
  }
  
  @Override
  public final EvalResult evaluate(AdUnit adUnit, AdContext adContext)
  {
    counter = (state + 5) % 128;
    EvalResult result = operand.execute(adUnit, adContext);
    int n11 = counter + 121;
    state = n11 % 128;
    if (n11 % 2 != 0) {
      return result;
    }
    throw null;
  }

  private static char mask = '\002';
  private static char[] table =new char[] { '(', ')', '*', '+' };
      private static int state = 1;
      private static int counter = 0;

        // Decodes an obfuscated string constant.
        private static String decrypt(String string_1, byte byte_1, int int_1) {
        char[] chars = string_1 != null ? string_1.toCharArray() : null;
        String result;

        synchronized(CharCipherState.lock) {
            char[] var_8 = table;
            char width = mask;
            // int_1 is the output length, so it also fixes how many input characters are read.
            char[] plainText = new char[int_1];

            // An odd length leaves one unpaired character at the end; it is decoded alone by
            // subtracting byte_1, and the pair loop then stops before it.
            if(int_1 % 2 != 0) {
                --int_1;
                plainText[int_1] = (char)(chars[int_1] - byte_1);
            }

            if(int_1 > 1) {
                CharCipherState.index = 0;

                while(CharCipherState.index < int_1) {
                    CharCipherState.first = chars[CharCipherState.index];
                    CharCipherState.second = chars[CharCipherState.index + 1];
                    // Identical characters in a pair are not looked up in the grid; both are just
                    // shifted down by byte_1.
                    if(CharCipherState.first == CharCipherState.second) {
                        plainText[CharCipherState.index] = (char)(CharCipherState.first - byte_1);
                        plainText[CharCipherState.index + 1] = (char)(CharCipherState.second - byte_1);
                    } else {
                        // Each character is read as a grid cell numbered row * width + column;
                        // with width 2, value 3 is row 1, column 1.
                        CharCipherState.row1 = CharCipherState.first / width;
                        CharCipherState.col1 = CharCipherState.first % width;
                        CharCipherState.row2 = CharCipherState.second / width;
                        CharCipherState.col2 = CharCipherState.second % width;
                        // Cells sharing a column have their rows passed through
                        // CommonUtils.wrapIndex, cells sharing a row have their columns passed
                        // through it, and any other pair takes the rectangle case below.
                        if(CharCipherState.col1 == CharCipherState.col2) {
                            CharCipherState.row1 = CommonUtils.wrapIndex(CharCipherState.row1, width, 1, width);
                            CharCipherState.row2 = CommonUtils.wrapIndex(CharCipherState.row2, width, 1, width);
                            plainText[CharCipherState.index] = var_8[CharCipherState.row1 * width + CharCipherState.col1];
                            plainText[CharCipherState.index + 1] = var_8[CharCipherState.row2 * width + CharCipherState.col2];
                        } else if(CharCipherState.row1 == CharCipherState.row2) {
                            CharCipherState.col1 = CommonUtils.wrapIndex(CharCipherState.col1, width, 1, width);
                            CharCipherState.col2 = CommonUtils.wrapIndex(CharCipherState.col2, width, 1, width);
                            plainText[CharCipherState.index] = var_8[CharCipherState.row1 * width + CharCipherState.col1];
                            plainText[CharCipherState.index + 1] = var_8[CharCipherState.row2 * width + CharCipherState.col2];
                        } else {
                            // In the rectangle case each cell keeps its row and takes the other's
                            // column; cells 0 (row 0, column 0) and 3 (row 1, column 1) map to
                            // table[1] and table[2].
                            plainText[CharCipherState.index] = var_8[CharCipherState.row1 * width + CharCipherState.col2];
                            plainText[CharCipherState.index + 1] = var_8[CharCipherState.row2 * width + CharCipherState.col1];
                        }
                    }

                    CharCipherState.index += 2;
                }
            }

            result = new String(plainText);
        }
        return result;
    }
}
