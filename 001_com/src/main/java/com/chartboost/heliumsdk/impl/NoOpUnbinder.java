/*
 * Shared singleton Unbinder whose unbind does nothing and can be called any number of times.
 */
package com.chartboost.heliumsdk.impl;

import butterknife.Unbinder;

public final class NoOpUnbinder implements Unbinder {
    public static final NoOpUnbinder INSTANCE = new NoOpUnbinder();

    @Override // butterknife.Unbinder
    public final void unbind() {
    }
}
