/*
 * Runnable that calls showMainContainer on the stored activity, so that call can be handed to any
 * executor or handler that takes a Runnable.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.Words2UXActivity;

public final class ShowMainContainerTask implements Runnable {
    public final Words2UXActivity activity;

    public ShowMainContainerTask(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.showMainContainer();
    }
}
