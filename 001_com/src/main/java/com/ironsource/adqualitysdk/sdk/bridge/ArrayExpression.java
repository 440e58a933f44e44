/*
 * Holds an array literal as a fixed array of element expressions. Evaluating it executes each
 * element against the same AdUnit and AdContext and gathers their values into one list wrapped in
 * an EvalResult. Equality and hashing go element by element over that array. toString puts the
 * joined elements between two decoded strings.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import com.chartboost.heliumsdk.impl.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ArrayExpression extends Expression2
{
  private Expression2[] items;
  
  public ArrayExpression(List<Expression2> itemList, Context2 context)
  {
    super(context);
    // The array is sized from the list, so toArray fills it in place, and later changes to the
    // list do not reach this expression.
    items = new Expression2[itemList.size()];
    itemList.toArray(items);
  }
  
  @Override
  public final boolean equals(Object object)
  {
    int n = state;
    counter = (n + 93) % 128;
    if (this != object)
    {
      if (object != null)
      {
        n += 27;
        counter = n % 128;
        if (ArrayExpression.class == object.getClass())
        {
          ArrayExpression other = (ArrayExpression)object;
          // Arrays.equals compares position by position using each element's equals, so the same
          // items in a different order are not equal.
          return Arrays.equals(items, other.items);
        }
      }
      int i1 = counter + 39;
      state = i1 % 128;
      if (i1 % 2 == 0) {
        return false;
      }
      // always throws ArithmeticException
      int i2 = 44 / 0;
      return false;
    }
    return true;
  }
  
  @Override
  public final int hashCode()
  {
    counter = (state + 91) % 128;
    int i2 = Arrays.hashCode(items);
    int n = state + 77;
    counter = n % 128;
    if (n % 2 != 0) {
      return i2;
    }
    throw null;
  }
  
  @Override
  public final String toString()
  {
    // While the scroll bar size stays below 256 the shift gives 0, so the seed here is 22937.
    StringBuilder builder = new StringBuilder()
        .append(decrypt("", (ViewConfiguration.getScrollBarSize() >> 8) + 22937).intern())
        .append(Expression2.join(items));
    String s = CommonUtils.internAndAppend(decrypt("", 23269 - (ViewConfiguration.getEdgeSlop() >> 16)), builder);
    int n = state + 87;
    counter = n % 128;
    if (n % 2 != 0) {
      return s;
    }
    throw null;
  }
  
  @Override
  public final EvalResult evaluate(AdUnit adUnit, AdContext adContext)
  {
    ArrayList values = new ArrayList();
    Expression2[] expressions = items;
    int k = expressions.length;
    
    for (int i = 0; i < k; i++)
    {
      counter = (state + 13) % 128;
      // Elements run from first to last, so side effects of an earlier element are visible to
      // later ones; an empty array yields an empty list.
      values.add(expressions[i].execute(adUnit, adContext).getValue());
      state = (counter + 67) % 128;
    }
    return new EvalResult(values);
  }
  
  private static int counter = 1;
  private static int state = 0;
  private static long key = 4983367651781001668L;

  // Decodes an obfuscated string constant.
  private static String decrypt(String string_1, int int_1) {
        char[] chars = string_1 != null ? string_1.toCharArray() : null;
        // The loop index lives in shared IndexState fields, so the lock keeps concurrent decodes
        // from overwriting each other's position.
        synchronized(IndexState.lock) {
            IndexState.counter = int_1;
            char[] result = new char[chars.length];
            IndexState.index = 0;
            while(IndexState.index < chars.length) {
                int i = IndexState.index;
                // The long result is cut to its low 16 bits; at index 0 the seed term is zero, so
                // only the key changes that character.
                result[i] = (char) (int) (chars[i] ^ IndexState.counter * i ^ key);
                IndexState.index++;
            }

            return new String(result);
        }
    }
}
