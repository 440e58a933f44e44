/*
 * Butterknife binding for AddWordsFragment. The constructor finds each annotated view in the
 * inflated layout, assigns it to the fragment's field, and attaches debounced click listeners that
 * call next and cancel. unbind undoes this once by nulling the fields and detaching the listeners.
 */
package com.meldelix.words2.suggestedwords.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class AddWordsFragment_ViewBinding implements Unbinder {
  private AddWordsFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's field has been cleared.
   */
  private View nextButtonView;

  private View cancelButtonView;

  @UiThread
  public AddWordsFragment_ViewBinding(final AddWordsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has the
    // wrong type, so a layout mismatch fails at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.add_words_header_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.add_words_header_subtext, "field 'mSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addwords_footer_button_next, "field 'mNextButton' and method 'next'");
    target.mNextButton = Utils.castView(view, R.id.addwords_footer_button_next, "field 'mNextButton'", Button.class);
    nextButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // first one, so a fast double tap calls next once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_words_header_button_cancel, "field 'mCancelButton' and method 'cancel'");
    target.mCancelButton = Utils.castView(view, R.id.add_words_header_button_cancel, "field 'mCancelButton'", ImageButton.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel(v);
      }
    });
    target.mAddWordListLayout = Utils.findRequiredViewAsType(source, R.id.addwords_list_view, "field 'mAddWordListLayout'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWordsFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
    target.mNextButton = null;
    target.mCancelButton = null;
    target.mAddWordListLayout = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
