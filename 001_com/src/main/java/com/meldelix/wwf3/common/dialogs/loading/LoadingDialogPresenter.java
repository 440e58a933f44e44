/*
 * Presenter for the loading dialog, built by injection from its view, the dialog manager, the
 * event bus and the leak monitor. It adds no behavior of its own and passes null as the base
 * class's last argument.
 */
package com.meldelix.wwf3.common.dialogs.loading;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

import javax.inject.Inject;

public class LoadingDialogPresenter extends BaseDialogPresenter<LoadingDialogView, Void> {
    @Inject
    public LoadingDialogPresenter(LoadingDialogView view,
                                  DialogMvpManager dialogMvpManager,
                                  EventBus eventBus,
                                  MemoryLeakMonitor memoryLeakMonitor) {
        super(view, dialogMvpManager, eventBus, memoryLeakMonitor, null);
    }
}
