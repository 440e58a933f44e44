/*
 * Click handler for a confirmation dialog button. It cancels the dialog, then counts exactly one
 * analytics event. The attach button's zTrackAuth flag picks between the auth and FTUE counter and
 * the connect-Facebook counter, which is tagged with the button's zTrackScreen.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;

public class FacebookConnectErrorOkListener extends ConfirmationDialogBuilder.DialogClickListener {
    /**
     * Both tracking fields are read at click time, so changes made to them after construction take
     * effect.
     */
    public final AuthWidgetFacebookAttachButton facebookButton;

    public FacebookConnectErrorOkListener(AuthWidgetFacebookAttachButton facebookButton) {
        this.facebookButton = facebookButton;
    }

    @Override
    public void onClick(View view) {
        // The dialog is cancelled before tracking, so it closes even if tracking throws.
        this.getDialog().cancel();
        // zTrackAuth picks the counter: the auth and FTUE flow, or the connect flow tagged with
        // the button's screen.
        if(facebookButton.zTrackAuth) {
            // The four-argument form takes no location, unlike the five-argument call that the
            // dialog cancel listener makes.
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_cancel", "other");
        } else {
            Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "other", "cancel", facebookButton.zTrackScreen);
        }

    }
}
