/*
 * Builds event reward dialogs from an Activity and reward data given by the caller, taking the
 * application, user center and exception logger from injected providers on each create call.
 */
package com.meldelix.words2.ui.dialog.genericreward;


import com.meldelix.words2.rewarddialog.ui.EventRewardDialog;
import android.app.Activity;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.rewarddialog.ui.GenericRewardDialogData;

import javax.inject.Inject;
import javax.inject.Provider;

public final class EventRewardDialogFactory {
    private final Provider<Words2Application> applicationProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<Words2UserCenter> userCenterProvider;

    /**
     * Parameters are in the order application, user center, logger, which is the order
     * EventRewardDialogFactory_Factory passes them.
     */
    @Inject
    public EventRewardDialogFactory(Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
        this.applicationProvider = applicationProvider;
        this.userCenterProvider = userCenterProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
    }

    /**
     * Each call asks every provider again and returns a new dialog, so nothing is cached between
     * calls.
     */
    public final EventRewardDialog create(Activity activity, GenericRewardDialogData pData) {
        return new EventRewardDialog(activity, pData, this.applicationProvider.get(), this.userCenterProvider.get(), this.exceptionLoggerProvider.get());
    }
}
