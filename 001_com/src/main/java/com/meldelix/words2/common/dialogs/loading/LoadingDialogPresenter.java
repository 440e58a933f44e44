/*
 * Presenter for the loading dialog; it adds no behaviour of its own and passes its injected
 * collaborators, plus null for the last base argument, to BaseDialogPresenter.
 */
package com.meldelix.words2.common.dialogs.loading;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

import javax.inject.Inject;

public class LoadingDialogPresenter extends BaseDialogPresenter<LoadingDialogView,Void> {

    @Inject
    LoadingDialogPresenter(LoadingDialogView loadingDialogView, DialogMvpManager dialogMvpManager, EventBus pubSub, MemoryLeakMonitor memoryLeakMonitor) {
        super(loadingDialogView, dialogMvpManager, pubSub, memoryLeakMonitor, null);
    }
}
