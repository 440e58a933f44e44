package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;

import rx.functions.Action0;

/**
 * Action that notifies the use case that its execution has started.
 */
public final class UseCaseCallAction implements Action0 {

    public final UseCase useCase;
    public final Object argument;
    
    public UseCaseCallAction(UseCase useCase, Object argument) {
        this.useCase = useCase;
        this.argument = argument;
    }

    @Override
    public void call() {
        // The argument is stored but not passed on; only the start notification is sent.
        useCase.onExecuteStart();
    }
}
