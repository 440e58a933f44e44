/*
 * Looks up the fragment's back, cancel and submit buttons and its word list layout in a source
 * view and stores them in the fragment's fields. Clicks on the three buttons are routed to back,
 * cancel and submit. The binder keeps its own references to the button views, so unbind can detach
 * their listeners after clearing the fragment's fields.
 */
package com.meldelix.words2.suggestedwords.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class SubmitWordsFragment_ViewBinding implements Unbinder {
  private SubmitWordsFragment target;

  private View backButtonView;

  private View cancelButtonView;

  private View submitButtonView;

  @UiThread
  public SubmitWordsFragment_ViewBinding(final SubmitWordsFragment target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps, so the one view serves both the field and the
    // click listener below.
    view = Utils.findRequiredView(source, R.id.submit_words_header_button_back, "field 'mBackButton' and method 'back'");
    target.mBackButton = Utils.castView(view, R.id.submit_words_header_button_back, "field 'mBackButton'", ImageButton.class);
    backButtonView = view;
    // ButterKnife's debouncing listener suppresses repeated clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_words_header_button_cancel, "field 'mCancelButton' and method 'cancel'");
    target.mCancelButton = Utils.castView(view, R.id.submit_words_header_button_cancel, "field 'mCancelButton'", ImageButton.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_words_footer_button_submit, "field 'mSubmitButton' and method 'submit'");
    target.mSubmitButton = Utils.castView(view, R.id.submit_words_footer_button_submit, "field 'mSubmitButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    // The layout has no click method, so only its field is set.
    target.mAddWordListLayout = Utils.findRequiredViewAsType(source, R.id.submit_word_list_layout, "field 'mAddWordListLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitWordsFragment target = this.target;
    // target is cleared just below, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackButton = null;
    target.mCancelButton = null;
    target.mSubmitButton = null;
    target.mAddWordListLayout = null;

    // Listeners are removed through the kept view references, because the fragment's fields were
    // already nulled above.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
