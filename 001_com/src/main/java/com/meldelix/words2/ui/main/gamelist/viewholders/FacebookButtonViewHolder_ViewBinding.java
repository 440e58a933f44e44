/*
 * Binds FacebookButtonViewHolder's button field and attaches a debounced click listener that calls
 * the holder. unbind clears the field and removes the listener. A second unbind throws
 * IllegalStateException because target is null by then.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class FacebookButtonViewHolder_ViewBinding<T extends FacebookButtonViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the exact view it was set on.
   */
  private View clickTarget;

  @UiThread
  public FacebookButtonViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // One required lookup supplies both the field and the click target, so a missing id fails
    // before any listener is attached.
    View view = Utils.findRequiredView(source, R.id.facebook_button, "field 'mFacebookButton' and method 'onFacebookButtonClicked'");
    target.mFacebookButton = Utils.castView(view, R.id.facebook_button, "field 'mFacebookButton'", Button.class);
    clickTarget = view;
    view.setOnClickListener(new FacebookButtonViewHolder_ViewBinding$1(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFacebookButton = null;

    clickTarget.setOnClickListener(null);
    clickTarget = null;

    this.target = null;
  }
}
