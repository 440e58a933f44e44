package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class NumericBinaryExpression
  extends BinaryExpression
{
  public NumericBinaryExpression(Expression2 paramExpression1, Expression2 paramExpression2, Context2 paramContext2)
  {
    super(paramExpression1, paramExpression2, paramContext2);
  }
  
  @Override
  public final EvalResult evaluate(AdUnit paramAdUnit, AdContext paramAdContext)
  {
    return new EvalResult(apply(getLeft().execute(paramAdUnit, paramAdContext).getResultType(),
        getRight().execute(paramAdUnit, paramAdContext).getResultType()));
  }
  
  public abstract Number apply(Number paramNumber1, Number paramNumber2);
}
