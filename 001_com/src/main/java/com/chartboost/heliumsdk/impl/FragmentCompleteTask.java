/*
 * Captures a listener, a fragment and a CancellationSignal, so that the completion callback can be
 * posted as a Runnable and run later with these exact arguments.
 */
package com.chartboost.heliumsdk.impl;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.Fragment;

public class FragmentCompleteTask implements Runnable {

    public final FragmentTransitionHelper.OnCompleteListener2 listener;
    public final Fragment fragment;
    public final CancellationSignal signal;

    public FragmentCompleteTask(FragmentTransitionHelper.OnCompleteListener2 listener,
                         Fragment fragment, CancellationSignal signal) {
        this.listener = listener;
        this.fragment = fragment;
        this.signal = signal;
    }

    @Override
    public void run() {
        // Passes the stored fragment and signal unchanged, and does not check whether the signal
        // was canceled first.
        this.listener.onComplete(this.fragment, this.signal);
    }
}
