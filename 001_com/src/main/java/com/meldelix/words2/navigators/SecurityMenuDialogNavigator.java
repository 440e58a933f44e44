/*
 * Opens the security menu dialog described by SecurityMenuDialogData on the current activity. It
 * copies the data's fields into SecurityMenuDialogPresenterFactory.create, fixes two options the
 * data does not carry, creates an activity navigator for the dialog and shows the resulting
 * presenter. Nothing is shown when the activity is gone.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenter;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenterFactory;
import com.meldelix.wwf3.Words2UXActivityNavigatorFactory;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class SecurityMenuDialogNavigator extends BaseNavigator<SecurityMenuDialogData>
{
    /**
     * Used on each execute call to create a navigator bound to the current activity, which is
     * handed to the presenter.
     */
    private Words2UXActivityNavigatorFactory activityNavigatorFactory;
    private SecurityMenuDialogPresenterFactory presenterFactory;

    // The built presenter is made through its factory, as securitymenu.ui.SecurityMenuDialogNavigator does.
    @Inject
    public SecurityMenuDialogNavigator(Words2UXBaseActivity activity, Words2UXActivityNavigatorFactory activityNavigatorFactory,
                                       SecurityMenuDialogPresenterFactory presenterFactory)
    {
        super(activity);
        this.activityNavigatorFactory = activityNavigatorFactory;
        this.presenterFactory = presenterFactory;
    }

    /**
     * The argument order in create follows the presenter factory's signature, so reordering the
     * data fields here would silently swap options.
     */
    @Override
    public void execute(SecurityMenuDialogData data)
    {
        Words2UXBaseActivity activity = getActivity();
        // Without a live activity there is nothing to show the dialog on, so the data is ignored.
        if (activity != null)
        {
            // Unwrapped below: a null reference and a collected referent both give the presenter
            // null.
            WeakReference<SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback> callback = data.callback();
            // This data has no block-only or chat-mute options: both off.
            presenterFactory.create(
                    data.fromChat(),
                    data.opponentName(),
                    data.opponentId(),
                    data.showClearConversation(),
                    data.disableClearConversation(),
                    data.disableReportUser(),
                    data.disableBlockUser(),
                    false,
                    false,
                    data.titleText(),
                    activityNavigatorFactory.create(activity),
                    callback == null ? null : callback.get()).show(activity);
        }
    }
}
