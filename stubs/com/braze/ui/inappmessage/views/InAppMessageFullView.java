/*
 * Stand-in for com.braze.ui.inappmessage.views.InAppMessageFullView of Braze SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. The full-screen message view;
 * the whole view is both its clickable view and its image view (no separate parts are inflated).
 */
package com.braze.ui.inappmessage.views;

import android.content.Context;
import android.view.View;

public class InAppMessageFullView extends InAppMessageImmersiveBaseView {
  public static String TAG = "InAppMessageFullView";
  public InAppMessageFullView(Context context) { super(context); }
  public View getMessageClickableView() { return this; }
  public View getMessageImageView() { return this; }
}
