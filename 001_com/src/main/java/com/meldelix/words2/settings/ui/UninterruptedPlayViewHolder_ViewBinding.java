/*
 * Uses ButterKnife to connect UninterruptedPlayViewHolder to its title, button and frame views,
 * and wires the button to the holder's onActionButtonClicked. The button view is kept in
 * actionButtonView so unbind can remove its click listener as well as clearing the three fields.
 * unbind works only once; a second call throws.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class UninterruptedPlayViewHolder_ViewBinding implements Unbinder {
  private UninterruptedPlayViewHolder target;

  private View actionButtonView;

  @UiThread
  public UninterruptedPlayViewHolder_ViewBinding(final UninterruptedPlayViewHolder target,
                                                 View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.ads_section_title, "field 'mTextView'", TextView.class);
    View view;
    // The button is looked up once as a plain View so the same object serves both the typed field
    // and the click listener. castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.button_action_ads, "field 'mButton' and method 'onActionButtonClicked'");
    target.mButton = Utils.castView(view, R.id.button_action_ads, "field 'mButton'", Button.class);
    actionButtonView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a fast double
    // tap reaches the holder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onActionButtonClicked();
      }
    });
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.remove_ads_layout, "field 'mFrameLayout'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    UninterruptedPlayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mButton = null;
    target.mFrameLayout = null;

    // Removing the listener also drops the view's hold on the anonymous class, which in turn
    // refers to the holder.
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;

  }
}
