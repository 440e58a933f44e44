/*
 * Binds the title, button and frame fields of an UninterruptedPlayViewHolder and routes the
 * button's clicks to its onActionButtonClicked method. The button view is kept in its own field,
 * so unbind can remove the listener after it has cleared the target's fields.
 */
package com.meldelix.words2.ui.settings.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class UninterruptedPlayViewHolder_ViewBinding<T extends UninterruptedPlayViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.mButton, which unbind nulls, so the listener can still be detached.
   */
  private View buttonView;

  @UiThread
  public UninterruptedPlayViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.ads_section_title, "field 'mTextView'", TextView.class);
    // The button is found once as a plain View, then cast for the field and reused for the click
    // listener.
    View buttonView = Utils.findRequiredView(source, R.id.button_action_ads, "field 'mButton' and method 'onActionButtonClicked'");
    target.mButton = Utils.castView(buttonView, R.id.button_action_ads, "field 'mButton'", Button.class);
    this.buttonView = buttonView;
    // ButterKnife's debouncing listener ignores rapid repeat taps before passing one to doClick.
    buttonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onActionButtonClicked();
      }
    });
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.remove_ads_layout, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextView = null;
    target.mButton = null;
    target.mFrameLayout = null;

    // Detaching the listener drops its captured reference to target, so the button no longer keeps
    // the holder reachable.
    buttonView.setOnClickListener(null);
    buttonView = null;

    this.target = null;
  }
}
