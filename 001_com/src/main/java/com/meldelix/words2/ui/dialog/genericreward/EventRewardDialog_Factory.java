/*
 * Dagger factory that builds an EventRewardDialog entirely from providers, including the Activity
 * and the reward data, and then runs member injection on the finished dialog. Because the dialog's
 * constructor already inflates and fills all its views, member injection happens after that setup
 * is done. Anything it injects therefore cannot affect what the configure methods showed.
 */
package com.meldelix.words2.ui.dialog.genericreward;

import android.app.Activity;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.rewarddialog.ui.GenericRewardDialogData;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EventRewardDialog_Factory implements Factory<EventRewardDialog> {
    private final Provider<Activity> activityProvider;
    private final Provider<Words2Application> applicationProvider;
    private final Provider<GenericRewardDialogData> dataProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    /**
     * Applied only after construction, so the fields it sets are not visible during the dialog's
     * constructor.
     */
    private final MembersInjector<EventRewardDialog> membersInjector;
    private final Provider<Words2UserCenter> userCenterProvider;

    /**
     * The parameter order differs from the dialog constructor's: the members injector comes first,
     * then activity, data, application, user center and logger.
     */
    public EventRewardDialog_Factory(MembersInjector<EventRewardDialog> membersInjector, Provider<Activity> activityProvider, Provider<GenericRewardDialogData> dataProvider, Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert userCenterProvider != null;
        this.userCenterProvider = userCenterProvider;
        assert exceptionLoggerProvider != null;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
    }

    @Override
    public final EventRewardDialog get() {
        // Each get() builds a new dialog, which inflates its layout, starts its animations and,
        // when the first top text entry is non-empty, starts an image load. Member injection is
        // then applied to that instance.
        return MembersInjectors.injectMembers(this.membersInjector, new EventRewardDialog(this.activityProvider.get(), this.dataProvider.get(), this.applicationProvider.get(), this.userCenterProvider.get(), this.exceptionLoggerProvider.get()));
    }

    /**
     * Static entry point equivalent to the constructor, typed as the Factory interface.
     */
    public static Factory<EventRewardDialog> create(MembersInjector<EventRewardDialog> membersInjector, Provider<Activity> activityProvider, Provider<GenericRewardDialogData> dataProvider, Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
        return new EventRewardDialog_Factory(membersInjector, activityProvider, dataProvider, applicationProvider, userCenterProvider, exceptionLoggerProvider);
    }
}
