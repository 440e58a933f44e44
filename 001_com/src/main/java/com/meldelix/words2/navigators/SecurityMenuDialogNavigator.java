package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class SecurityMenuDialogNavigator extends BaseNavigator<SecurityMenuDialogData>
{
    private Words2UXActivityNavigator words2UXActivityNavigator;

    @Inject
    public SecurityMenuDialogNavigator(Words2UXBaseActivity activity, Words2UXActivityNavigator words2UXActivityNavigator)
    {
        super(activity);
        this.words2UXActivityNavigator = words2UXActivityNavigator;
    }

    /**
     * Builds and shows the security menu only if the activity is still alive.
     */
    @Override
    public void execute(SecurityMenuDialogData data)
    {
        Words2UXBaseActivity activity = getActivity();
        if (activity != null)
        {
            // The weak reference is resolved once here, so the presenter gets either a strong
            // callback or null.
            WeakReference<SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback> callback = data.callback();
            new SecurityMenuDialogPresenter(
                    data.fromChat(),
                    data.opponentName(),
                    data.opponentId(),
                    data.showClearConversation(),
                    data.disableClearConversation(),
                    data.disableReportUser(),
                    data.disableBlockUser(),
                    data.titleText(),
                    words2UXActivityNavigator,
                    callback == null ? null : callback.get()).show(activity);
        }
    }
}
