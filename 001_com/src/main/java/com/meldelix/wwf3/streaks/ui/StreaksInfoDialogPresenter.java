/*
 * Presenter of the streaks info dialog that keeps a StreaksEOSConfig for the view to read; all
 * other dialog behaviour comes from BaseDialogPresenter.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.streaks.domain.StreaksEOSConfig;

import javax.inject.Inject;

public class StreaksInfoDialogPresenter extends BaseDialogPresenter<StreaksInfoDialogView, Void> {

    /**
     * Package-private so StreaksInfoDialogView.onCreate can read it directly as presenter.config
     * to look up the description override.
     */
    StreaksEOSConfig config;

    @Inject
    public StreaksInfoDialogPresenter(StreaksInfoDialogView view, DialogMvpManager dialogMvpManager, EventBus eventBus, MemoryLeakMonitor memoryLeakMonitor,
                                      StreaksEOSConfig config){
        super(view, dialogMvpManager, eventBus, memoryLeakMonitor, null);

        this.config = config;
    }
}
