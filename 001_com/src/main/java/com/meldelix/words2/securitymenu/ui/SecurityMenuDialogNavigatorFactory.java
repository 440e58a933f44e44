/*
 * Builds SecurityMenuDialogNavigator instances for an activity the caller supplies, while the
 * other two dependencies come from injection.
 */
package com.meldelix.words2.securitymenu.ui;

import com.meldelix.wwf3.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SecurityMenuDialogNavigatorFactory {
    /**
     * These are held as providers so that lookup happens at create time, not when this factory is
     * injected.
     */
    private final Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactory;
    private final Provider<SecurityMenuDialogPresenterFactory> presenterFactory;

    @Inject
    public SecurityMenuDialogNavigatorFactory(Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactory,
                                              Provider<SecurityMenuDialogPresenterFactory> presenterFactory) {

        this.activityNavigatorFactory = activityNavigatorFactory;
        this.presenterFactory = presenterFactory;
    }

    /**
     * Each call resolves both providers again and returns a new navigator bound to the given
     * activity.
     */
    public final SecurityMenuDialogNavigator create(Words2UXBaseActivity activity) {
        return new SecurityMenuDialogNavigator(activity,
                activityNavigatorFactory.get(),
                presenterFactory.get()
        );
    }
}
