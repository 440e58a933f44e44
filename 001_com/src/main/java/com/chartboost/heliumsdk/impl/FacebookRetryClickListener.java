/*
 * Click handler for the retry button of a confirmation dialog: it starts Facebook login again on
 * the attached auth widget, closes the dialog, then records an analytics event.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;

public class FacebookRetryClickListener extends ConfirmationDialogBuilder.DialogClickListener {
    public final AuthWidgetFacebookAttachButton button;

    public FacebookRetryClickListener(AuthWidgetFacebookAttachButton authWidgetFacebookAttachButton) {
        this.button = authWidgetFacebookAttachButton;
    }

    @Override
    public void onClick(View view) {
        AuthWidgetFacebookAttachButton authWidgetFacebookAttachButton = this.button;
        int i = AuthWidgetFacebookAttachButton.DEFAULT_STATE;
        // Login is restarted before the dialog is dismissed, with both flags passed as true.
        authWidgetFacebookAttachButton.loginWithFacebook(true, true);
        getDialog().dismiss();
        // zTrackAuth picks the event: when true, the countFlowsAuthAndFtue event; when false, the
        // connect-Facebook event, tagged with the button's zTrackScreen.
        if (this.button.zTrackAuth) {
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_retry", "retry");
        } else {
            Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "retry", "click_yes", this.button.zTrackScreen);
        }
    }
}
