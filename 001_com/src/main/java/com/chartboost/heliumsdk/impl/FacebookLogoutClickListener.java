/*
 * Click handler for a confirmation dialog tied to an AuthWidgetFacebookAttachButton. It logs the
 * user out through the application singleton, cancels the dialog, and then records exactly one
 * analytics event. The button's zTrackAuth flag picks which of the two tracking calls runs.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;

public class FacebookLogoutClickListener extends ConfirmationDialogBuilder.DialogClickListener {
    public final AuthWidgetFacebookAttachButton attachButton;

    @Override
    public void onClick(View view) {
        Words2Application.getInstance().logout();
        getDialog().cancel();
        AuthWidgetFacebookAttachButton authWidgetFacebookAttachButton = this.attachButton;
        // When zTrackAuth is set, the event is counted under the auth and FTUE flow; otherwise it
        // goes to the Facebook-connect flow, tagged with the button's zTrackScreen value.
        if (authWidgetFacebookAttachButton.zTrackAuth) {
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_logout", "already_attached");
        } else {
            Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "already_attached", "click_yes", authWidgetFacebookAttachButton.zTrackScreen);
        }
    }

    public FacebookLogoutClickListener(AuthWidgetFacebookAttachButton authWidgetFacebookAttachButton) {
        this.attachButton = authWidgetFacebookAttachButton;
    }
}
