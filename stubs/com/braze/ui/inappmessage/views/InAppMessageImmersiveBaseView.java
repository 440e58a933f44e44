/*
 * Stand-in for com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView of Braze SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. A RelativeLayout, so its
 * context, resources and child views are the platform's own.
 */
package com.braze.ui.inappmessage.views;

import android.content.Context;
import android.widget.RelativeLayout;

public class InAppMessageImmersiveBaseView extends RelativeLayout {
  public InAppMessageImmersiveBaseView(Context context) { super(context); }
}
