/*
 * Names a variable and resolves it at evaluation time. The name is normalized once in the
 * constructor, and equality, hashing and toString all use that normalized text. Evaluation first
 * asks the AdUnit for a variable of that name. If that throws, it looks for an action runner with
 * the same name in the AdContext, and if there is none it logs the failure and returns a result
 * holding null instead of throwing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;

public final class VariableExpression extends Expression2
{
  private String text;
  
  public VariableExpression(String paramString, Context2 paramContext2)
  {
    super(paramContext2);
    // Normalizing here means names that normalize alike compare equal and look up the same
    // variable.
    text = StringUtil.normalize(paramString);
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (this == paramObject)
    {
      int i1 = state + 9;
      counter = i1 % 128;
      if (i1 % 2 == 0) {
        return true;
      }
      throw null;
    }
    if (paramObject != null)
    {
      counter = (state + 37) % 128;
      if (VariableExpression.class == paramObject.getClass())
      {
        VariableExpression localVariableExpression = (VariableExpression)paramObject;
        return text.equals(localVariableExpression.text);
      }
    }
    return false;
  }
  
  @Override
  public final int hashCode()
  {
    int i1 = counter + 101;
    int i2 = i1 % 128;
    state = i2;
    if (i1 % 2 != 0)
    {
      if (text != null) {
        return text.hashCode();
      }
      i2 += 85;
      counter = i2 % 128;
      return 0;
    }
    throw null;
  }
  
  @Override
  public final String toString()
  {
    int i1 = counter + 85;
    state = i1 % 128;
    if (i1 % 2 != 0)
    {
      String s = getText();
      int i2 = state + 7;
      counter = i2 % 128;
      if (i2 % 2 == 0) {
        return s;
      }
      throw null;
    }
    getText();
    throw null;
  }
  
  @Override
  public final EvalResult evaluate(AdUnit paramAdUnit, AdContext paramAdContext)
  {
    try
    {
      return new EvalResult(paramAdUnit.getVariable(getText()));
    }
    catch (Exception localException)
    {
      // Only a lookup that throws reaches this fallback; a lookup that returns normally, even with
      // null, is used as is.
      ActionRunner localActionRunner = paramAdContext.getActionRunner(getText());
      if (localActionRunner != null)
      {
        EvalResult localEvalResult = new EvalResult(localActionRunner);
        int i1 = counter + 49;
        state = i1 % 128;
        if (i1 % 2 != 0) {
          return localEvalResult;
        }
        throw null;
      }
      
      // The message joins a decoded prefix, this expression's text through toString, and
      // getPosition, so the log shows which variable failed and where.
      Log2.logError(paramAdContext.getTag(), new StringBuilder().append(decrypt("", 11459 - AndroidCharacter.getMirror('0')).intern()).append(this).append(getPosition()).toString(), localException);
      EvalResult localEvalResult = new EvalResult(null);
      int i1 = state + 109;
      counter = i1 % 128;
      if (i1 % 2 == 0) {
        return localEvalResult;
      }
      throw null;
    }
  }
  
  public final String getText()
  {
    int i1 = state;
    counter = (i1 + 113) % 128;
    String result = text;
    counter = (i1 + 97) % 128;
    return result;
  }
 
  // Decodes an obfuscated string constant.
  private static String decrypt(String string_1, int int_1) {
        char[] chars = string_1 != null ? string_1.toCharArray() : null;
        // Same shared IndexState lock and XOR scheme as ArrayExpression's decoder, but with this
        // class's own key.
        synchronized(IndexState.lock) {
            IndexState.counter = int_1;
            char[] var_6 = new char[chars.length];
            IndexState.index = 0;
            while(IndexState.index < chars.length) {
                int i = IndexState.index;
                var_6[i] = (char) (int) (chars[i] ^ IndexState.counter * i ^ key);
                IndexState.index++;
            }
            return new String(var_6);
        }
    }
  
  private static int state = 1;
  private static int counter = 0;
  private static long key = 8601595923538489258L;
}
