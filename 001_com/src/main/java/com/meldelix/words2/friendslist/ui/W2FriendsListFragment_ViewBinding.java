package com.meldelix.words2.friendslist.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf2.free.R;

/**
 * Binds the fragment's view fields and listeners to the inflated layout, and keeps the views that
 * have listeners so unbind() can detach them later.
 */
public class W2FriendsListFragment_ViewBinding implements Unbinder {
  private W2FriendsListFragment target;

  private View searchEditTextView;

  private TextWatcher searchEditTextWatcher;

  private View searchCancelView;

  private View searchView;

  private View headerBackView;

  @UiThread
  public W2FriendsListFragment_ViewBinding(final W2FriendsListFragment target, View source) {
    this.target = target;

    // Each findRequiredView lookup throws if the id is missing from the layout; the quoted text
    // names the field or method in that error message.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header_friends_list, "field 'mHeader'", HeaderWithBack.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.framelayout_search, "field 'mSearchLayout'", ViewGroup.class);
    View view;
    searchEditTextView = view = Utils.findRequiredView(source, R.id.edittext_headerbar_search, "field 'mSearchEditText' and method 'onSearchTextChanged'");
    target.mSearchEditText = Utils.castView(view, R.id.edittext_headerbar_search, "field 'mSearchEditText'", EditText.class);
    // Only onTextChanged forwards anything, passing just the new text; the other two callbacks are
    // left empty on purpose.
    searchEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onSearchTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchEditTextWatcher);
    View view1;
    searchCancelView = view1 = Utils.findRequiredView(source, R.id.button_search_header_cancel, "field 'mSearchCancelButton' and method 'onCancelClicked'");
    target.mSearchCancelButton = Utils.castView(view1, R.id.button_search_header_cancel, "field 'mSearchCancelButton'", TextView.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
    View view2;
    searchView = view2 = Utils.findRequiredView(source, R.id.image_search, "field 'mSearchButton' and method 'onSearchClicked'");
    target.mSearchButton = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClicked();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.friends_list_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.friends_list_pager_title_strip, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    // The only lookup that may come back null: a layout without the drop shadow is allowed, so the
    // fragment must check this field for null before using it.
    target.mTabDropShadow = source.findViewById(R.id.tab_dropshadow);
    View view3;
    // The back button is held for its click listener alone and no field on the fragment gets it.
    headerBackView = view3 = Utils.findRequiredView(source, R.id.button_headerwithback_back, "method 'onHeaderBackClicked'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderBackClicked();
      }
    });
  }

  /**
   * Can run only once per binding. A second call throws, because target was cleared to null the
   * first time.
   */
  @Override
  @CallSuper
  public void unbind() {
    W2FriendsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so a repeat call is caught by the check above, even if a
    // later step here throws.
    this.target = null;

    target.mHeader = null;
    target.mSearchLayout = null;
    target.mSearchEditText = null;
    target.mSearchCancelButton = null;
    target.mSearchButton = null;
    target.mViewPager = null;
    target.mSlidingTabLayout = null;
    target.mTabDropShadow = null;

    ((TextView) searchEditTextView).removeTextChangedListener(searchEditTextWatcher);
    searchEditTextWatcher = null;
    searchEditTextView = null;
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
