/*
 * Dialog click listener for the retry option shown after a Facebook attach error. It cancels its
 * confirmation dialog, then records an analytics count. The button's zTrackAuth flag decides which
 * tracking flow is counted.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;

public class FacebookAttachRetryClickListener extends ConfirmationDialogBuilder.DialogClickListener {
   public final AuthWidgetFacebookAttachButton button;

   public FacebookAttachRetryClickListener(AuthWidgetFacebookAttachButton facebookAttachButton) {
      this.button = facebookAttachButton;
   }

   @Override
   public void onClick(View view) {
      // The dialog is cancelled before any tracking, so it closes whichever branch runs.
      this.getDialog().cancel();
      // When zTrackAuth is true, the auth-and-FTUE flow is counted with fixed labels; otherwise
      // the connect-Facebook flow is counted, tagged with the button's zTrackScreen.
      if(this.button.zTrackAuth) {
         Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_cancel", "retry");
      } else {
         Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "retry", "cancel", this.button.zTrackScreen);
      }

   }
}
