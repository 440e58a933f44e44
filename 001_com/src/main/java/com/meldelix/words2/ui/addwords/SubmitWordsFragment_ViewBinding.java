/*
 * Connects SubmitWordsFragment's bound fields and click handlers to views in the inflated layout
 * and later detaches them. The constructor looks up each required view by id, casts it into the
 * matching field, and wraps each click in a debouncing listener that forwards to back, cancel or
 * submit. unbind nulls the fields and the click listeners and may run only once per binding.
 */
package com.meldelix.words2.ui.addwords;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class SubmitWordsFragment_ViewBinding<T extends SubmitWordsFragment> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws IllegalStateException.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the fragment's fields
   * are cleared.
   */
  private View backView;

  private View cancelView;

  private View submitView;

  @UiThread
  public SubmitWordsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.submit_words_header_button_back, "field 'mBackButton' and method 'back'");
    target.mBackButton = Utils.castView(view, R.id.submit_words_header_button_back, "field 'mBackButton'", ImageButton.class);
    backView = view;
    // The debouncing listener drops rapid repeated clicks, so one tap does not run back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.back(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_words_header_button_cancel, "field 'mCancelButton' and method 'cancel'");
    target.mCancelButton = Utils.castView(view, R.id.submit_words_header_button_cancel, "field 'mCancelButton'", ImageButton.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.cancel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_words_footer_button_submit, "field 'mSubmitButton' and method 'submit'");
    target.mSubmitButton = Utils.castView(view, R.id.submit_words_footer_button_submit, "field 'mSubmitButton'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.submit(v);
      }
    });
    // The list layout has no click handler, so no view reference is kept for it.
    target.mAddWordListLayout = Utils.findRequiredViewAsType(source, R.id.submit_word_list_layout, "field 'mAddWordListLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackButton = null;
    target.mCancelButton = null;
    target.mSubmitButton = null;
    target.mAddWordListLayout = null;

    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
