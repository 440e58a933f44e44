/*
 * Completion callback for a Firebase pending-dynamic-link lookup: it forwards a resolved link to
 * the deep-link manager's rnHelper as a "deepLinkReceived" event, or reports a failed lookup to
 * the manager's exception logger.
 */
package com.chartboost.heliumsdk.impl;

import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.meldelix.wwf3.deeplink.domain.W2DeepLinkManager;

import java.util.Objects;

public final class DynamicLinkCompleteListener implements OnCompleteListener {
    public final W2DeepLinkManager deepLinkManager;

    public DynamicLinkCompleteListener(W2DeepLinkManager w2DeepLinkManager) {
        this.deepLinkManager = w2DeepLinkManager;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        W2DeepLinkManager w2DeepLinkManager = this.deepLinkManager;
        Objects.requireNonNull(w2DeepLinkManager);
        // Three outcomes: success with link data sends the link's string form, success with null
        // data does nothing, and failure logs task.getException() under the "W2DeepLinkManager"
        // tag.
        if (task.isSuccessful()) {
            PendingDynamicLinkData pendingDynamicLinkData = (PendingDynamicLinkData) task.getResult();
            if (pendingDynamicLinkData != null) {
                Uri link = pendingDynamicLinkData.getLink();
                String message = "Resolved dynamic link = " + link;
                w2DeepLinkManager.rnHelper.sendEvent("deepLinkReceived", link.toString());
                return;
            }
            return;
        }
        w2DeepLinkManager.exceptionLogger.caughtException("W2DeepLinkManager", task.getException());
    }
}
