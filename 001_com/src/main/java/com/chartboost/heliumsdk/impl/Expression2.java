/*
 * Base for template expressions that carry their source name and line, so evaluation errors can
 * say where they happened. Concatenation evaluates each of its parts in order and joins their
 * string forms.
 */
package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.google$.common.collect.$ImmutableList;
import autovalue.shaded.com.google$.escapevelocity.$EvaluationContext;
import autovalue.shaded.com.google$.escapevelocity.$EvaluationException;

import java.util.Iterator;

public abstract class Expression2 {
    public final String source;
    public final int line;

    public abstract Object evaluate($EvaluationContext context);

    /**
     * Returns a concatenation with no parts, so evaluating it appends nothing. The text argument
     * serves only as the source name.
     */
    public static Expression2 create(String str, int i) {
        return new Concatenation(str, i, $ImmutableList.of());
    }

    public Expression2(String str, int i) {
        this.source = str;
        this.line = i;
    }

    public $EvaluationException error(String str) {
        return new $EvaluationException(describeLocation() + ": " + str);
    }

    public $EvaluationException wrapError(Throwable th) {
        // Keeps the throwable attached as the cause and puts its toString after the location.
        return new $EvaluationException(describeLocation() + ": " + th, th);
    }

    public final String describeLocation() {
        String location = CommonUtils.newBuilderWith("In expression on line ").append(this.line).toString();
        if (this.source != null) {
            return CommonUtils.concatBuilder(location, " of ").append(this.source).toString();
        }
        return location;
    }

    public static final class Concatenation extends Expression2 {
        public final $ImmutableList<Expression2> parts;

        public Concatenation(String str, int i, $ImmutableList<Expression2> parts) {
            super(str, i);
            this.parts = parts;
        }

        @Override // com.chartboost.heliumsdk.impl.Expression2
        public Object evaluate($EvaluationContext context) {
            StringBuilder sb = new StringBuilder();
            Iterator<Expression2> it = this.parts.iterator();
            while (it.hasNext()) {
                // Each result goes through StringBuilder.append(Object), so a null result appears
                // as the text null.
                sb.append(it.next().evaluate(context));
            }
            return sb.toString();
        }
    }
}
