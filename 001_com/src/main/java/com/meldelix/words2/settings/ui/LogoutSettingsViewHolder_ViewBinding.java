/*
 * Links LogoutSettingsViewHolder's text and layout fields, and puts a debouncing click listener on
 * the layout that calls the holder's onLogoutClick. unbind clears both fields, removes the
 * listener and drops the stored layout reference. It throws if it is called a second time.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class LogoutSettingsViewHolder_ViewBinding implements Unbinder {
  private LogoutSettingsViewHolder target;

  private View logoutLayoutView;

  @UiThread
  public LogoutSettingsViewHolder_ViewBinding(final LogoutSettingsViewHolder target,
      View source) {
    this.target = target;

    target.mLogoutText = Utils.findRequiredViewAsType(source, R.id.account_logout, "field 'mLogoutText'", TextView.class);
    View view;
    // The layout view is looked up once and serves as both the field and the click target. It is
    // also stored in logoutLayoutView, because unbind still needs it to remove the listener after
    // the target's fields are nulled.
    view = Utils.findRequiredView(source, R.id.logout_layout, "field 'mLinearLayout' and method 'onLogoutClick'");
    target.mLinearLayout = Utils.castView(view, R.id.logout_layout, "field 'mLinearLayout'", LinearLayout.class);
    logoutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutSettingsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoutText = null;
    target.mLinearLayout = null;

    logoutLayoutView.setOnClickListener(null);
    logoutLayoutView = null;
  }
}
