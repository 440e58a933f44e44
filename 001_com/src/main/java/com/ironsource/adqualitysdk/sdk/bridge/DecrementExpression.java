/*
 * Post-decrement of a variable: it stores the current value as an int minus one under the
 * variable's name, and returns the result that was read before the change.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecrementExpression extends Expression2
{
  private VariableExpression target;
  
  public DecrementExpression(VariableExpression paramVariableExpression, Context2 paramContext2)
  {
    super(paramContext2);
    target = paramVariableExpression;
  }
  
  @Override
  public final EvalResult evaluate(AdUnit paramAdUnit, AdContext paramAdContext)
  {
    EvalResult localEvalResult = target.execute(paramAdUnit, paramAdContext);
    Number localNumber = localEvalResult.getResultType();
    // intValue truncates before subtracting, so a value of 3.7 is stored as 2.
    paramAdUnit.intern(target.getText(), localNumber.intValue() - 1);
    return localEvalResult;
  }
}
