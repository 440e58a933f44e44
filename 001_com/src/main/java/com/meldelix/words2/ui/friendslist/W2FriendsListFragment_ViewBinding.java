/*
 * Connects the fragment's bound fields and handlers to views in its inflated layout. The
 * constructor looks up each view: required lookups fail on a missing id, but the tab drop shadow
 * uses findViewById and may be null. It also attaches a text watcher for the search field and
 * debounced click listeners for the search, cancel and back buttons. unbind reverses this by
 * clearing the fields and removing the listeners, and it may run only once.
 */
package com.meldelix.words2.ui.friendslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf2.free.R;

public class W2FriendsListFragment_ViewBinding<T extends W2FriendsListFragment> implements Unbinder {
  protected T target;
  private TextWatcher searchEditTextTextWatcher;
  /**
   * The exact views that received listeners are kept so unbind can detach from them after the
   * fragment's fields are cleared.
   */
  private View searchEditTextView;
  private View searchCancelButtonView;
  private View searchButtonView;
  private View backButtonView;

  @UiThread
  public W2FriendsListFragment_ViewBinding(final T target, View source) {
    this.target = target;
    View rootView;

    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header_friends_list, "field 'mHeader'", HeaderWithBack.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.framelayout_search, "field 'mSearchLayout'", ViewGroup.class);
    rootView = Utils.findRequiredView(source, R.id.edittext_headerbar_search, "field 'mSearchEditText' and method 'onSearchTextChanged'");
    target.mSearchEditText = Utils.castView(rootView, R.id.edittext_headerbar_search, "field 'mSearchEditText'", EditText.class);
    searchEditTextView = rootView;
    // Only onTextChanged forwards to the fragment; the before and after callbacks do nothing.
    this.searchEditTextTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onSearchTextChanged(text);
      }
    };
    ((TextView) rootView).addTextChangedListener(searchEditTextTextWatcher);
    rootView = Utils.findRequiredView(source, R.id.button_search_header_cancel, "field 'mSearchCancelButton' and method 'onCancelClicked'");
    target.mSearchCancelButton = Utils.castView(rootView, R.id.button_search_header_cancel, "field 'mSearchCancelButton'", TextView.class);
    searchCancelButtonView = rootView;
    // A debouncing listener ignores a further click that arrives right after one has been handled,
    // so rapid taps call the handler once.
    rootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCancelClicked();
      }
    });
    rootView = Utils.findRequiredView(source, R.id.image_search, "field 'mSearchButton' and method 'onSearchClicked'");
    target.mSearchButton = rootView;
    searchButtonView = rootView;
    rootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSearchClicked();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.friends_list_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.friends_list_pager_title_strip, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    // Optional: it is looked up without the required check, so the field is null when the layout
    // lacks it.
    target.mTabDropShadow = source.findViewById(R.id.tab_dropshadow);
    // The back button gets only a click handler and no field; it is found by id anywhere under the
    // fragment's root view.
    rootView = Utils.findRequiredView(source, R.id.button_headerwithback_back, "method 'onHeaderBackClicked'");
    backButtonView = rootView;
    rootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onHeaderBackClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mHeader = null;
    target.mSearchLayout = null;
    target.mSearchEditText = null;
    target.mSearchCancelButton = null;
    target.mSearchButton = null;
    target.mViewPager = null;
    target.mSlidingTabLayout = null;
    target.mTabDropShadow = null;
    ((TextView) searchEditTextView).removeTextChangedListener(searchEditTextTextWatcher);
    searchEditTextTextWatcher = null;
    searchEditTextView = null;
    searchCancelButtonView.setOnClickListener(null);
    searchCancelButtonView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    this.target = null;
  }
}
