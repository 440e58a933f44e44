/*
 * Connects a friends-list fragment to its layout by looking up each view in the given root view,
 * storing it in the fragment's fields and wiring text and click events to the fragment's handler
 * methods. The constructor does all the binding at once. The views that carry listeners are kept
 * here so that unbind can detach the same listeners later. Call unbind once, when the fragment's
 * views are torn down.
 */
package com.meldelix.wwf3.friendslist.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf3.R;

public class W3FriendsListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that bindings were already cleared.
   */
  private W3FriendsListFragment target;
  private View searchEditTextView;
  /**
   * Held so unbind can remove this exact watcher instance from the search field.
   */
  private TextWatcher searchEditTextWatcher;
  private View searchCancelButtonView;
  private View searchButtonView;
  private View headerBackButtonView;

  @UiThread
  public W3FriendsListFragment_ViewBinding(final W3FriendsListFragment target, View source) {
    this.target = target;
    // Required lookups throw with the quoted description when the id is missing or the view has
    // the wrong type, so a layout change fails at bind time.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header_friends_list, "field 'mHeader'", HeaderWithBack.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.framelayout_search, "field 'mSearchLayout'", ViewGroup.class);
    View view = Utils.findRequiredView(source, R.id.edittext_headerbar_search, "field 'mSearchEditText' and method 'onSearchTextChanged'");
    target.mSearchEditText = Utils.castView(view, R.id.edittext_headerbar_search, "field 'mSearchEditText'", EditText.class);
    this.searchEditTextView = view;
    this.searchEditTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Only this callback forwards, so the fragment gets the full current text on every edit.
        // The other two callbacks do nothing.
        target.onSearchTextChanged(text);
      }
    };
    ((TextView)view).addTextChangedListener(this.searchEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.button_search_header_cancel, "field 'mSearchCancelButton' and method 'onCancelClicked'");
    target.mSearchCancelButton = view;
    this.searchCancelButtonView = view;
    // The debouncing listener collapses rapid repeated clicks into a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_search, "field 'mSearchButton' and method 'onSearchClicked'");
    target.mSearchButton = Utils.castView(view, R.id.image_search, "field 'mSearchButton'", ImageView.class);
    this.searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSearchClicked();
      }
    });
    // This is a plain lookup, so mTabDropShadow is null when the layout lacks this id, and code
    // that uses it must check.
    target.mTabDropShadow = source.findViewById(R.id.tab_dropshadow);
    target.mFriendsRecyclerView = Utils.findRequiredViewAsType(source, R.id.friends_list_recycler, "field 'mFriendsRecyclerView'", RecyclerView.class);
    // The back button gets only a click handler and no fragment field.
    View backView = Utils.findRequiredView(source, R.id.button_headerwithback_back, "method 'onHeaderBackClicked'");
    this.headerBackButtonView = backView;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHeaderBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W3FriendsListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.mHeader = null;
      target.mSearchLayout = null;
      target.mSearchEditText = null;
      target.mSearchCancelButton = null;
      target.mSearchButton = null;
      target.mTabDropShadow = null;
      target.mFriendsRecyclerView = null;
      ((TextView)this.searchEditTextView).removeTextChangedListener(this.searchEditTextWatcher);
      this.searchEditTextWatcher = null;
      this.searchEditTextView = null;
      this.searchCancelButtonView.setOnClickListener(null);
      this.searchCancelButtonView = null;
      this.searchButtonView.setOnClickListener(null);
      this.searchButtonView = null;
      this.headerBackButtonView.setOnClickListener(null);
      this.headerBackButtonView = null;
    }
  }
}
