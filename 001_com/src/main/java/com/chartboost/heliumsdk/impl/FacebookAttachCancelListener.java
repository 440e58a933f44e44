/*
 * Cancel handler for the dialog shown when a Facebook account is already attached: it closes the
 * dialog and records one analytics count whose flow depends on the button's tracking settings.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;

public class FacebookAttachCancelListener extends ConfirmationDialogBuilder.DialogClickListener {
    public final AuthWidgetFacebookAttachButton button;

    public FacebookAttachCancelListener(AuthWidgetFacebookAttachButton button) {
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // Cancelled before tracking, so the dialog is closed even if the tracking call throws.
        this.getDialog().cancel();
        // When zTrackAuth is set, the auth and FTUE flow is counted; otherwise the
        // connect-Facebook flow is counted, with the button's zTrackScreen as the screen.
        if(this.button.zTrackAuth) {
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_cancel", "already_attached");
        } else {
            Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "already_attached", "cancel", this.button.zTrackScreen);
        }

    }
}
