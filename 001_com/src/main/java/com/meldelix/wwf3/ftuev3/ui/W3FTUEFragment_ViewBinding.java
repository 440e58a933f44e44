/*
 * Binds W3FTUEFragment's view fields and callbacks to views found under a given source view, and
 * lets unbind undo that once. The constructor looks up each required view by id, casts it and
 * stores it on the fragment. It also wires a TextWatcher that forwards text changes to
 * onSearchText, and a debounced click listener that calls onSkipClicked. The search view, its
 * watcher and the skip view are kept here so unbind can detach exactly those listeners.
 */
package com.meldelix.wwf3.ftuev3.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.widget.EditText_Museo;
import com.meldelix.wwf3.R;

public class W3FTUEFragment_ViewBinding implements Unbinder {
  private W3FTUEFragment target;

  private View searchTextView;

  private TextWatcher searchTextWatcher;

  private View skipButtonView;

  @UiThread
  public W3FTUEFragment_ViewBinding(final W3FTUEFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edittext_ftue_search, "field 'mEditTextSearch' and method 'onSearchText'");
    target.mEditTextSearch = Utils.castView(view, R.id.edittext_ftue_search, "field 'mEditTextSearch'", EditText_Museo.class);
    // The view is kept so that unbind can remove this same watcher instance from it.
    searchTextView = view;
    // Only onTextChanged forwards anything; the before and after callbacks are left empty.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onSearchText(text, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    target.mFTUESearch = Utils.findRequiredView(source, R.id.ftue_search, "field 'mFTUESearch'");
    target.mFooterTextview = Utils.findRequiredViewAsType(source, R.id.ftue_footer_text, "field 'mFooterTextview'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ftue_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_ftue_skip, "method 'onSkipClicked'");
    skipButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so onSkipClicked is not fired twice by
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSkipClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W3FTUEFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextSearch = null;
    target.mFTUESearch = null;
    target.mFooterTextview = null;
    target.mRecyclerView = null;

    ((TextView) searchTextView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchTextView = null;

    // Clearing the click listener drops the anonymous listener's reference to the fragment.
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
  }
}
