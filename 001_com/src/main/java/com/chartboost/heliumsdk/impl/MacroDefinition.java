/*
 * Holds a macro's name, parameter list and body expression, plus an evaluation context that layers
 * a map of named expressions over another context. Lookups check the overlay map first and fall
 * back to the wrapped context. Writes always go to the wrapped context, so later reads see the
 * written value.
 */
package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.google$.common.collect.$ImmutableList;
import autovalue.shaded.com.google$.common.collect.$ImmutableSet;
import autovalue.shaded.com.google$.escapevelocity.$EvaluationContext;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * A macro: its name, parameter names and body.
 */
public class MacroDefinition {
    public final int valueType;
    public final String name;
    public final $ImmutableList<String> parameters;
    public final Expression2 body;

    public MacroDefinition(
            int valueType, String name, List<String> parameters, Expression2 body) {
        this.valueType = valueType;
        this.name = name;
        // copyOf stores an immutable snapshot, so later edits to the caller's list do not change
        // the macro; null elements are rejected with a NullPointerException.
        this.parameters = $ImmutableList.copyOf(parameters);
        this.body = body;
    }

    /**
     * An {@link $EvaluationContext} which allows named variables to be overlaid onto another
     * context.
     */
    public static class OverlayEvaluationContext implements $EvaluationContext {
        public final Map<String, Expression2> variables;
        public final $EvaluationContext delegate;

        public OverlayEvaluationContext(
                Map<String, Expression2> variables, $EvaluationContext delegate) {
            this.variables = variables;
            this.delegate = delegate;
        }

        @Override
        public Object getVar(String variableName) {
            Expression2 node = variables.get(variableName);
            // The overlay expression is evaluated against the wrapped context rather than this
            // one, so a name inside it resolves outside the overlay; it is also evaluated again on
            // every read.
            return (node == null) ? delegate.getVar(variableName) : node.evaluate(delegate);
        }

        @Override
        public $ImmutableSet<Method> publicMethodsWithName(
                Class<?> objectClass, String methodName) {
            return delegate.publicMethodsWithName(objectClass, methodName);
        }

        @Override
        public boolean varIsDefined(String variableName) {
            // True if either layer knows the name.
            return variables.containsKey(variableName) || delegate.varIsDefined(variableName);
        }

        @Override
        public Runnable setVar(String key, Object value) {
            Expression2 previousValue = variables.get(key);
            if (previousValue == null) {
                // A name absent from the overlay is set directly on the wrapped context.
                return delegate.setVar(key, value);
            }
            // The entry is dropped first so that getVar stops returning the overlay expression and
            // falls through to the newly set value.
            variables.remove(key);
            Runnable restorer = delegate.setVar(key, value);
            // The removed expression, its key and the wrapped context's restorer are passed to a
            // VariableRestorer, which is returned to the caller.
            return new VariableRestorer(this, restorer, key, previousValue);
        }

    }
}
