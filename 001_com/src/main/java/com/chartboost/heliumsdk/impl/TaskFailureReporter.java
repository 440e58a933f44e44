/*
 * Singleton completion listener that forwards a failed task's exception to
 * WFApplication.caughtException and ignores successful tasks. It holds no state, so any number of
 * tasks can share the one instance.
 */
package com.chartboost.heliumsdk.impl;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.meldelix.wwf3.WFApplication;

public final class TaskFailureReporter implements OnCompleteListener {
    public static final TaskFailureReporter INSTANCE = new TaskFailureReporter();

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task1) {
        if (!task1.isSuccessful()) {
            WFApplication.getInstance().caughtException(task1.getException());
        }
    }
}
