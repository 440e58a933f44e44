/*
 * Posted to the fetch task's handler after an item-info query finishes; running it invokes that
 * task's stored callback.
 */
package com.meldelix.sdk.economy.stores.google;

final class GooglePlayStoreFront$4$1$1 implements Runnable {
    final GooglePlayStoreFront$4$1 parentCallback;

    GooglePlayStoreFront$4$1$1(GooglePlayStoreFront$4$1 parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public final void run() {
        this.parentCallback.parentTask.callback.run();
    }
}
