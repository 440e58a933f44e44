/*
 * Shrinks the image area of a full-screen in-app message once the views have been laid out. The
 * image view's height is capped at half the parent's height, less the text-and-button area's
 * vertical margins and, when the message has buttons, 64 dp more for them.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.appboy.ui.R;
import com.braze.models.inappmessage.InAppMessageFull;
import com.braze.models.inappmessage.InAppMessageImmersiveBase;
import com.braze.ui.inappmessage.views.InAppMessageFullView;
import com.braze.ui.support.ViewUtils;

public final class InAppMessageLayoutRunnable implements Runnable {
    public final View parentView;
    public final InAppMessageFullView inAppMessageView;
    public final InAppMessageFull inAppMessage;
    public final Context context;
    public final View resizedView;

    public InAppMessageLayoutRunnable(View view, InAppMessageFullView inAppMessageFullView, InAppMessageFull inAppMessageFull, Context context, View view2) {
        this.parentView = view;
        this.inAppMessageView = inAppMessageFullView;
        this.inAppMessage = inAppMessageFull;
        this.context = context;
        this.resizedView = view2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view = this.parentView;
        InAppMessageFullView inAppMessageFullView = this.inAppMessageView;
        InAppMessageImmersiveBase inAppMessageImmersiveBase = this.inAppMessage;
        Context context = this.context;
        View view2 = this.resizedView;
        // Heights are read from the views as they are now, so the task depends on layout having
        // already run.
        int height = view.getHeight() / 2;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) inAppMessageFullView.findViewById(R.id.com_braze_inappmessage_full_text_and_button_content_parent).getLayoutParams();
        int i = layoutParams.topMargin + layoutParams.bottomMargin;
        if (!inAppMessageImmersiveBase.getMessageButtons().isEmpty()) {
            // For example, with a parent of 1000 px, margins totalling 40 px, buttons, and 64 dp
            // equal to 128 px, the cap is 500 - 168 = 332 px.
            i += (int) ViewUtils.convertDpToPixels(context, 64.0d);
        }
        // The minimum with the current height means the view can shrink but never grow here.
        ViewUtils.setHeightOnViewLayoutParams(view2, Math.min(view2.getHeight(), height - i));
        view2.requestLayout();
        // The message image view also gets a layout request so that it follows the new size.
        inAppMessageFullView.getMessageImageView().requestLayout();
    }
}
