/*
 * Connects FacebookButtonViewHolder to its layout. The constructor finds the required
 * facebook_button view, stores it in mFacebookButton and routes debounced clicks to
 * onFacebookButtonClicked. unbind reverses these steps and may run only once.
 */
package com.meldelix.words2.facebook.ui;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class FacebookButtonViewHolder_ViewBinding implements Unbinder {
  private FacebookButtonViewHolder target;

  private View facebookButtonView;

  @UiThread
  public FacebookButtonViewHolder_ViewBinding(final FacebookButtonViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field and method, if the layout has no
    // facebook_button view.
    view = Utils.findRequiredView(source, R.id.facebook_button, "field 'mFacebookButton' and method 'onFacebookButtonClicked'");
    target.mFacebookButton = Utils.castView(view, R.id.facebook_button, "field 'mFacebookButton'", Button.class);
    facebookButtonView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap reaches the holder only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFacebookButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FacebookButtonViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFacebookButton = null;

    // Removing the listener drops the anonymous listener's reference to the old target holder.
    facebookButtonView.setOnClickListener(null);
    facebookButtonView = null;
  }
}
