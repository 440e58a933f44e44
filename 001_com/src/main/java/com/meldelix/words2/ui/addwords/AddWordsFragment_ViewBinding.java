/*
 * Connects AddWordsFragment's view fields and its Next and Cancel handlers to the views of an
 * inflated layout, and undoes that. The constructor looks up each required view by id and assigns
 * it to the matching field. It also gives the two buttons click listeners that call next and
 * cancel. The button views are kept so unbind can detach their listeners; unbind then clears every
 * field and can succeed only once.
 */
package com.meldelix.words2.ui.addwords;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class AddWordsFragment_ViewBinding<T extends AddWordsFragment> implements Unbinder {
  protected T target;

  private View nextButtonView;

  private View cancelButtonView;

  @UiThread
  public AddWordsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.add_words_header_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.add_words_header_subtext, "field 'mSubtitle'", TextView.class);
    // The description string is used in the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.addwords_footer_button_next, "field 'mNextButton' and method 'next'");
    target.mNextButton = Utils.castView(view, R.id.addwords_footer_button_next, "field 'mNextButton'", Button.class);
    nextButtonView = view;
    // A DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls next once.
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
    T target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mSubtitle = null;
    target.mNextButton = null;
    target.mCancelButton = null;
    target.mAddWordListLayout = null;

    // Detaching the click listeners stops the views from still calling into the fragment after
    // unbinding.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;

    this.target = null;
  }
}
