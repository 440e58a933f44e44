/*
 * Shows the blocked-account dialog. When its button is pressed, it records the click and opens the
 * data-request website through GdprDataRequestWebsiteNavigator. execute tracks the display with
 * the taxonomy helper, fills a SingleButtonDialogPresenter from string resources and shows it. The
 * button's result is then passed to handleButtonResult.
 */
package com.meldelix.words2.gdpr.ui;
import com.meldelix.wwf3.gdpr.ui.GdprBlockedDialogNavigatorData;
import com.meldelix.wwf3.gdpr.ui.GdprDataRequestWebsiteNavigator;

import android.app.Activity;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.singlebutton.SingleButtonDialogPresenter;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class GdprBlockedDialogNavigator extends BaseNavigator<GdprBlockedDialogNavigatorData> {

    private final GdprDataRequestWebsiteNavigator dataRequestWebsiteNavigator;
    private final GdprTaxonomyHelper taxonomyHelper;

    @Inject
    public GdprBlockedDialogNavigator(final Words2UXBaseActivity activity,
                                      final GdprDataRequestWebsiteNavigator dataRequestWebsiteNavigator,
                                      final GdprTaxonomyHelper taxonomyHelper) {
        super(activity);
        this.dataRequestWebsiteNavigator = dataRequestWebsiteNavigator;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public void execute(GdprBlockedDialogNavigatorData GdprBlockedDialogNavigatorData) {
        Activity activity = getActivity();
        // Without an activity, neither the tracking call nor the dialog happens.
        if (activity != null) {
            this.taxonomyHelper.trackBlockedDialogDisplayed();

            SingleButtonDialogPresenter presenter = new SingleButtonDialogPresenter(result -> handleButtonResult(result));
            presenter.setTitle(
                    activity.getResources().getString(R.string.gdpr_blocked_dialog_title),
                    activity.getResources().getString(R.string.gdpr_blocked_dialog_message)
            );
            presenter.setButtonText(activity.getResources().getString(R.string.gdpr_blocked_dialog_button));
            presenter.setDismissOnAction(false);
            presenter.show(activity);
        }
    }

    private void handleButtonResult(Boolean result) {
        // Only a true result tracks the click and opens the website; false does nothing.
        if(result) {
            this.taxonomyHelper.trackBlockedDialogStatusButtonClicked();

            // The website navigator is typed on Void, so null is the only argument it can take.
            this.dataRequestWebsiteNavigator.execute(null);
        }
    }
}
