/*
 * Binds StoreFtueDialogView's widget fields to views found by ID under a source view, and routes
 * clicks on the confirm button to onConfirmClicked. unbind() clears those fields and the click
 * listener, and it can run only once per binding.
 */
package com.meldelix.words2.store.ftuedialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class StoreFtueDialogView_ViewBinding<T extends StoreFtueDialogView> implements Unbinder {
  protected T target;

  /**
   * Kept separately so that unbind can detach the listener after the target's own field has been
   * nulled.
   */
  private View confirmationButtonView;

  @UiThread
  public StoreFtueDialogView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the ID is missing, or,
    // for the typed lookups, if the view has another class.
    target.mCompletedLayout = Utils.findRequiredViewAsType(source, R.id.purchase_dialog_completed_layout, "field 'mCompletedLayout'", ViewGroup.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.purchase_dialog_icon, "field 'mIcon'", ImageView.class);
    target.mGlowEffect = Utils.findRequiredViewAsType(source, R.id.purchase_dialog_glow_effect, "field 'mGlowEffect'", ImageView.class);
    target.mGraphicsEffect = Utils.findRequiredViewAsType(source, R.id.purchase_dialog_graphic_effect, "field 'mGraphicsEffect'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.purchase_dialog_name_textview, "field 'mTitleTextView'", TextView.class);
    target.mQuantityTextView = Utils.findRequiredViewAsType(source, R.id.purchase_dialog_quantity_textview, "field 'mQuantityTextView'", TextView.class);
    target.mSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.ftue_grant_subtitle, "field 'mSubtitleTextView'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_coin_ftue, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.purchase_dialog_confirmation_button, "field 'mConfirmationButton' and method 'onConfirmClicked'");
    target.mConfirmationButton = view;
    confirmationButtonView = view;
    // The debouncing listener drops further clicks until its posted re-enable runs on the main
    // thread, so a quick double tap calls onConfirmClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirmClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCompletedLayout = null;
    target.mIcon = null;
    target.mGlowEffect = null;
    target.mGraphicsEffect = null;
    target.mTitleTextView = null;
    target.mQuantityTextView = null;
    target.mSubtitleTextView = null;
    target.mProgressBar = null;
    target.mConfirmationButton = null;

    // Removing the listener keeps the button from holding the target alive or calling into it
    // after unbind.
    confirmationButtonView.setOnClickListener(null);
    confirmationButtonView = null;

    this.target = null;
  }
}
