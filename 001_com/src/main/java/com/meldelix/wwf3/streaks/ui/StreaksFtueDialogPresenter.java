/*
 * Drives the lifecycle of the Streaks first-time dialog. Showing the dialog records a view event,
 * marks a popup as showing on StreaksPopupReceiver and stores that the user has seen the feature.
 * Closing it clears the showing flag and records a click event. If writing the seen flag fails,
 * the error goes to ExceptionLogger; success needs no action.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.streaks.domain.SetHasSeenStreaksFtueUseCase;
import com.meldelix.wwf3.streaks.domain.StreaksPopupReceiver;
import com.meldelix.wwf3.streaks.domain.StreaksTaxonomyHelper;

import javax.inject.Inject;

import rx.functions.Actions;

public class StreaksFtueDialogPresenter extends BaseDialogPresenter<StreaksFtueDialogView, Void> {
    private ExceptionLogger exceptionLogger;
    private SetHasSeenStreaksFtueUseCase setHasSeenUseCase;
    private StreaksPopupReceiver popupReceiver;
    private StreaksTaxonomyHelper taxonomyHelper;

    @Inject
    public StreaksFtueDialogPresenter(final StreaksFtueDialogView view,
                                      final DialogMvpManager dialogMvpManager,
                                      final EventBus eventBus,
                                      final MemoryLeakMonitor memoryLeakMonitor,
                                      final SetHasSeenStreaksFtueUseCase setHasSeenUseCase,
                                      final ExceptionLogger exceptionLogger,
                                      final StreaksPopupReceiver popupReceiver,
                                      final StreaksTaxonomyHelper taxonomyHelper) {
        super(view, dialogMvpManager, eventBus, memoryLeakMonitor, null);
        this.setHasSeenUseCase = setHasSeenUseCase;
        this.exceptionLogger = exceptionLogger;
        this.popupReceiver = popupReceiver;
        this.taxonomyHelper = taxonomyHelper;
        this.setAutoDismissWhenOffline(true);
    }

    @Override
    public void onShow() {
        // super runs first so the base show handling happens before these streak-specific side
        // effects.
        super.onShow();
        this.taxonomyHelper.trackFtueView();
        this.popupReceiver.setIsShowingPopup(true);
        // The seen flag is written as true as soon as the dialog shows, not when it closes, so a
        // dialog shown once counts as seen even if it is never closed by the user. Actions.empty()
        // ignores success, and errors are routed to logException.
        this.setHasSeenUseCase.execute(true, Actions.empty(), this::logException);
    }

    private void logException(Throwable t) {
        this.exceptionLogger.caughtException(t);
    }

    @Override
    public void onClose() {
        super.onClose();
        // This pairs with setIsShowingPopup(true) in onShow, so the receiver's flag follows the
        // dialog being open.
        this.popupReceiver.setIsShowingPopup(false);
        this.taxonomyHelper.trackFtueClick();
    }
}
