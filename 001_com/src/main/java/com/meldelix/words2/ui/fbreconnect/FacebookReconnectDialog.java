/*
 * Full-screen, untitled dialog with a transparent window background that asks the user to
 * reconnect Facebook. The constructor prepares the window, inflates the layout and wires its two
 * buttons: the negative button cancels through the close handler, and the Facebook attach button
 * receives the caller's listener wrapped so the dialog's events are tracked. A view event is
 * counted each time the dialog is attached to a window.
 */
package com.meldelix.words2.ui.fbreconnect;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton.FacebookButtonListener;
import com.meldelix.words2.ui.common.widget.TextView_Museo_500;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

public class FacebookReconnectDialog extends Dialog {

    public FacebookReconnectDialog(Context context, AuthWidgetFacebookAttachButton$FacebookButtonListener listener) {
        super(context);

        // The window is configured before setContentView because requesting a window feature after
        // content has been added throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Back cancels but taps outside do not, so outside touches cannot close the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        this.setContentView(R.layout.dialog_facebook_reconnect);
        TextView_Museo_500 cancelButton = (TextView_Museo_500) this.findViewById(R.id.button_confirmation_dialog_negative);
        // The buttons are looked up after setContentView; before it, findViewById finds nothing.
        cancelButton.setOnClickListener(new FacebookReconnectDialog$1(this));

        AuthWidgetFacebookAttachButton fbButton = (AuthWidgetFacebookAttachButton) this.findViewById(R.id.button_creategame_connect_facebook);
        fbButton.setOnFinishListener(new FacebookReconnectDialog$2(this, listener));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        WFApplication.getZTrackManager().ztCount("flows", "fb_reconnect_dialog", "viewed", null, null, null, null);
    }

}
