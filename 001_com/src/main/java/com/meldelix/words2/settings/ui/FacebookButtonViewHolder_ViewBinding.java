/*
 * Links FacebookButtonViewHolder's two view fields to their views in the inflated row and clears
 * them on unbind. Lookups use findRequiredViewAsType, which throws if an id is missing or the view
 * has the wrong type, so a layout that drops either id fails at bind time.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.wwf2.free.R;

public class FacebookButtonViewHolder_ViewBinding implements Unbinder {
  private FacebookButtonViewHolder target;

  @UiThread
  public FacebookButtonViewHolder_ViewBinding(FacebookButtonViewHolder target, View source) {
    this.target = target;

    target.mAuthWidgetFacebookAttachButton = Utils.findRequiredViewAsType(source, R.id.account_facebook_button, "field 'mAuthWidgetFacebookAttachButton'", AuthWidgetFacebookAttachButton.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout_facebook_auth, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacebookButtonViewHolder target = this.target;
    // A second unbind throws, because the target reference is nulled before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuthWidgetFacebookAttachButton = null;
    target.mLinearLayout = null;
  }
}
