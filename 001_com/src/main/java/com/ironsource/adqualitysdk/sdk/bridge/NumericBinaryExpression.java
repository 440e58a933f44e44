/*
 * Base for arithmetic two-operand expressions: it executes left then right, takes each result as a
 * Number through getResultType, and wraps whatever the subclass's apply returns.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class NumericBinaryExpression
  extends BinaryExpression
{
  public NumericBinaryExpression(Expression2 leftExpression, Expression2 rightExpression, Context2 context)
  {
    super(leftExpression, rightExpression, context);
  }
  
  @Override
  public final EvalResult evaluate(AdUnit adUnit, AdContext adContext)
  {
    return new EvalResult(apply(getLeft().execute(adUnit, adContext).getResultType(),
        getRight().execute(adUnit, adContext).getResultType()));
  }
  
  public abstract Number apply(Number left, Number right);
}
