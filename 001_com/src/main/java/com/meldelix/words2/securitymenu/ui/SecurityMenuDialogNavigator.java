/*
 * Opens the security menu dialog for a given activity. execute takes a SecurityMenuDialogData and
 * passes each of its properties to the presenter factory. It adds an activity navigator built for
 * that same activity, then shows the resulting presenter on the activity.
 */
package com.meldelix.words2.securitymenu.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

@AutoFactory
public class SecurityMenuDialogNavigator extends BaseNavigator<SecurityMenuDialogData> {
    private SecurityMenuDialogPresenterFactory presenterFactory;
    private Words2UXActivityNavigatorFactory activityNavigatorFactory;

    @Inject
    public SecurityMenuDialogNavigator(Words2UXBaseActivity activity,
                                       @Provided Words2UXActivityNavigatorFactory activityNavigatorFactory,
                                       @Provided SecurityMenuDialogPresenterFactory presenterFactory) {
        super(activity);

        this.activityNavigatorFactory = activityNavigatorFactory;
        this.presenterFactory = presenterFactory;
    }

    @Override
    public void execute(SecurityMenuDialogData data) {
        Words2UXBaseActivity activity = getActivity();

        // With no activity available, nothing is created or shown, and the data's callback is
        // never invoked.
        if (activity == null) {
            return;
        }

        // Arguments are positional and mostly booleans, so their order must match the factory's
        // create signature exactly; a swapped pair would still compile.
        SecurityMenuDialogPresenter presenter = presenterFactory.create(
                data.fromChat(),
                data.opponentName(),
                data.opponentId(),
                data.showClearConversation(),
                data.disableClearConversation(),
                data.disableReportUser(),
                data.disableBlockUser(),
                data.showBlockUserOnly(),
                data.showChatMute(),
                data.titleText(),
                activityNavigatorFactory.create(activity),
                data.callback()
        );

        presenter.show(activity);
    }
}
