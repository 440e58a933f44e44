package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.google$.escapevelocity.$EvaluationContext;

/**
 * A concrete implementation of {@link Runnable} that will be used to put a variable and its
 * associated value in the supplied evaluation context.
 */

public final class EvaluationContextPutTask implements Runnable {

    public final $EvaluationContext.PlainEvaluationContext context; public final String key; public final Object value;

    /**
     * Necessary constructor to provide parameters to populate the properties from.
     *
     * @param context the context.
     * @param key the property name.
     * @param value the property value.
     */
    public EvaluationContextPutTask($EvaluationContext.PlainEvaluationContext context, String key, Object value) {
        // All three values are stored as given, with no null checks.
        super(); this.context = context; this.key = key; this.value = value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void run() {
        // The pair is stored when the task runs, not when it is built. Running it again repeats
        // the put.
        context.a.put(this.key, this.value);
    }

}
