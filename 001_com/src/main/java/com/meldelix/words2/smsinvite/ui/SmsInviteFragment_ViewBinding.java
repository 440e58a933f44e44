/*
 * Wires the invite fragment's views and callbacks when its layout is bound, and undoes that on
 * unbind. The constructor looks up each required view in the given root and assigns it to a
 * fragment field. It registers a text watcher on the search box that forwards each text change to
 * the fragment, and a debounced click listener on the search cancel button. unbind may run only
 * once after construction; it nulls the fragment fields and detaches both listeners.
 */
package com.meldelix.words2.smsinvite.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.common.header.HeaderWithBackSmall;
import com.meldelix.words2.ui.common.widget.Words2ProgressView;
import com.meldelix.wwf2.free.R;

public class SmsInviteFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; it becomes null on the first unbind, which is
   * how a second call is detected.
   */
  private SmsInviteFragment fragment;

  /**
   * Kept with its watcher so unbind removes exactly the listener that was added.
   */
  private View searchTextView;
  private TextWatcher searchTextWatcher;

  private View searchCancelView;

  @UiThread
  public SmsInviteFragment_ViewBinding(final SmsInviteFragment fragment, View source) {
    this.fragment = fragment;

    // Each required lookup throws if the id is missing from the layout, so a layout lacking one of
    // these views fails here instead of leaving a null field.
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.sms_invite_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    fragment.mLoadingSpinner = Utils.findRequiredViewAsType(source, R.id.sms_list_loading, "field 'mLoadingSpinner'", Words2ProgressView.class);
    fragment.mSendButton = Utils.findRequiredViewAsType(source, R.id.sms_invite_send, "field 'mSendButton'", SmsInviteFragment.Button.class);
    fragment.mNoContactView = Utils.findRequiredView(source, R.id.sms_invite_no_contacts, "field 'mNoContactView'");
    fragment.mHeader = Utils.findRequiredViewAsType(source, R.id.sms_invite_header, "field 'mHeader'", HeaderWithBackSmall.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sms_search, "field 'mSearchText' and method 'onSearchTextChanged'");
    fragment.mSearchText = Utils.castView(view, R.id.sms_search, "field 'mSearchText'", EditText.class);
    searchTextView = view;
    // Only onTextChanged does work; the before and after callbacks are empty, so the fragment gets
    // the new text once per edit.
    searchTextWatcher = new TextWatcher() {
      @Override
      public final void onTextChanged(CharSequence text, int start, int before, int count) {
        fragment.onSearchTextChanged(text);
      }

      @Override
      public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public final void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    view = Utils.findRequiredView(source, R.id.sms_search_cancel, "field 'mSearchCancelButton' and method 'onSearchCancelClicked'");
    fragment.mSearchCancelButton = Utils.castView(view, R.id.sms_search_cancel, "field 'mSearchCancelButton'", Button.class);
    searchCancelView = view;
    // Clicks go through ButterKnife's debouncing listener, which is why doClick is overridden
    // rather than onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View source) {
        fragment.onSearchCancelClicked();
      }
    });
  }

  /**
   * Subclasses overriding this must call it; a second call throws because the stored fragment is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SmsInviteFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.fragment = null;

      fragment.mRecyclerView = null;
      fragment.mLoadingSpinner = null;
      fragment.mSendButton = null;
      fragment.mNoContactView = null;
      fragment.mHeader = null;
      fragment.mSearchText = null;
      fragment.mSearchCancelButton = null;

      ((TextView) searchTextView).removeTextChangedListener(searchTextWatcher);
      searchTextWatcher = null;
      searchTextView = null;

      searchCancelView.setOnClickListener(null);
      searchCancelView = null;
    }
  }
}
