/*
 * Navigator that opens a plain GenericRewardDialog on the current activity, using the application
 * and user center injected at construction.
 */
package com.meldelix.words2.rewarddialog.ui;


import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;

public class GenericRewardDialogNavigator extends BaseNavigator<GenericRewardDialogData> {
    private final Words2Application application;
    private final Words2UserCenter userCenter;

    @Inject
    public GenericRewardDialogNavigator(Words2UXBaseActivity activity, Words2Application application, Words2UserCenter userCenter) {
        super(activity);
        this.application = application;
        this.userCenter = userCenter;
    }

    @Override
    public void execute(GenericRewardDialogData data) {
        Words2UXBaseActivity activity = getActivity();

        // Without an activity there is nothing to attach a dialog to, so the request is dropped
        // silently and no callbacks fire.
        if (activity == null) {
            return;
        }

        new GenericRewardDialog(activity, application, userCenter, data).show();
    }
}
