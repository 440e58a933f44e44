/*
 * Hosts the friends list screen: a header, a search field and a vertical RecyclerView whose
 * adapter is given lists of row presenters. onCreateView binds views, injects dependencies, passes
 * the launching intent's SOURCE extra to W3FriendsListPresenter and attaches the search listeners;
 * onStop detaches them and onStart attaches them again. Focusing the search field enters search
 * mode and losing focus returns to the header. The presenter's onCancelClicked is called on
 * cancel, on focus gain, and when deleting the last letter empties the field. The presenter pushes
 * content back through setFriendsListContent and setSearchListContent.
 */
package com.meldelix.wwf3.friendslist.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.List;

import javax.inject.Inject;

public class W3FriendsListFragment extends MvpFragment<W3FriendsListPresenter> implements W3FriendsListView, TextWatcher, View.OnFocusChangeListener {
  @Nullable
  @BindView(R.id.tab_dropshadow)
  protected View mTabDropShadow;
  @BindView(R.id.friends_list_recycler)
  protected RecyclerView mFriendsRecyclerView;
  @BindView(R.id.image_search)
  protected ImageView mSearchButton;

  @BindView(R.id.framelayout_search)
  protected ViewGroup mSearchLayout;
  @BindView(R.id.edittext_headerbar_search)
  protected EditText mSearchEditText;
  @BindView(R.id.button_search_header_cancel)
  protected View mSearchCancelButton;

  @BindView(R.id.header_friends_list)
  protected HeaderWithBack mHeader;

  /**
   * Assigned during buildObjectGraph; the content setters skip the update while it is still null.
   */
  @Inject
  RecyclerViewAdapter recyclerViewAdapter;
  @Inject
  Words2ZTrackHelper trackHelper;

  protected void buildObjectGraph() {
    W3ComponentProvider.get()
        .newFriendsListDxComponent(new W3FriendsListViewDxModule(this))
        .inject(this);
  }

  @Nullable
  @Override
  public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_friends_list, container, false);
    ButterKnife.bind(this, view);

    buildObjectGraph();

    mHeader.setDropshadowVisibility(View.GONE);

    // getStringExtra returns null when SOURCE is absent, and that null goes to the presenter as
    // is.
    String source = getActivity().getIntent().getStringExtra("SOURCE");
    mPresenter.setSource(source);

    mSearchEditText.addTextChangedListener(this);
    mSearchEditText.setOnFocusChangeListener(this);

    setupRecyclerView(mFriendsRecyclerView, recyclerViewAdapter);

    return view;
  }

  private void setupRecyclerView(final RecyclerView recyclerView, final RecyclerViewAdapter adapter) {
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    recyclerView.setAdapter(adapter);

    // Turning off change animations stops rows updated in place from cross-fading.
    RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
    if (itemAnimator instanceof SimpleItemAnimator) {
      ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Restores the watcher and focus listener removed in onStop, without adding the watcher twice.
    mSearchEditText.removeTextChangedListener(this);
    mSearchEditText.addTextChangedListener(this);
    mSearchEditText.setOnFocusChangeListener(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    // Both listeners are removed so text or focus changes while stopped don't reach the presenter.
    mSearchEditText.removeTextChangedListener(this);
    mSearchEditText.setOnFocusChangeListener(null);
  }

  @OnClick(R.id.image_search)
  public void onSearchClicked() {
    mPresenter.onSearchClicked();
    trackHelper.countFlowsCreateGame("friends", "search", "clicked", null, null, null, null);
  }

  @OnClick(R.id.button_search_header_cancel)
  public void onCancelClicked() {
    // setText(null) notifies the text listeners, including onSearchTextChanged with an empty
    // string. If the field had focus, clearFocus then fires onFocusChange, which shows the header.
    // Both happen before the presenter is reset.
    mSearchEditText.setText(null);
    mSearchEditText.clearFocus();
    mPresenter.onCancelClicked();
    mSearchCancelButton.setVisibility(View.GONE);
  }

  @OnClick(R.id.header_default_header_back_button)
  public void onHeaderBackClicked() {
    Activity activity = getActivity();
    // Ignored when detached or already finishing; the keyboard is hidden before back is
    // dispatched.
    if (activity != null && !activity.isFinishing()) {
      hideSoftKeyboard();
      activity.onBackPressed();
    }
  }

  @OnTextChanged(R.id.edittext_headerbar_search)
  public void onSearchTextChanged(CharSequence text) {
    mPresenter.onSearchTextChanged(text.toString());
  }

  @Override
  public void setHeaderText(@StringRes int headerTextId) {
    mHeader.setTitle(getResources().getString(headerTextId));
  }

  @Override
  public void setSearchListContent(List<RecyclerViewPresenter> friendsListCells, String source) {
    // Replaces the adapter's presenters the same way setFriendsListContent does.
    RecyclerViewAdapter asyncAdapter = recyclerViewAdapter;
    if (asyncAdapter != null) {
      asyncAdapter.setPresenters(friendsListCells);
    }
  }

  @Override
  public void showHeader() {
    mSearchEditText.clearFocus();

    hideSoftKeyboard();

    scrollToTop();
  }

  @Override
  public void showSearch() {
    // Emptying the field first means search mode always opens on empty text; the same search event
    // as onSearchClicked is then counted.
    mSearchEditText.setText(null);
    showSoftKeyboard(mSearchEditText);

    scrollToTop();

    trackHelper.countFlowsCreateGame("friends", "search", "clicked", null, null, null, null);
  }

  private void scrollToTop() {
    if (mFriendsRecyclerView != null) {
      mFriendsRecyclerView.scrollToPosition(0);
    }
  }

  @Override
  public void setFriendsListContent(List<RecyclerViewPresenter> friendsListCells) {
    RecyclerViewAdapter asyncAdapter = recyclerViewAdapter;
    if (asyncAdapter != null) {
      asyncAdapter.setPresenters(friendsListCells);
    }
  }




  @Override
  public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}

  @Override
  public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    // A single character removed at the start of the text resets the search
    if (before == 1) {
      // Deleting the only remaining letter gives start 0, before 1, count 0. Only an emptied field
      // matches, so edits that leave text behind keep the search.
      if (start <= 0 && s.length() == 0) {
        // Same reset as onCancelClicked, minus clearing the text, which is already empty.
        mSearchEditText.clearFocus();
        mPresenter.onCancelClicked();
        mSearchCancelButton.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void afterTextChanged(final Editable s) {}

  @Override
  public void onFocusChange(final View v, final boolean hasFocus) {
    if (v.getId() == R.id.edittext_headerbar_search) {
      // Focus on the search field switches to search mode, losing it back to the header
      if (hasFocus) {
        mSearchCancelButton.setVisibility(View.VISIBLE);

        // The presenter is reset before showSearch empties the field and raises the keyboard.
        mPresenter.onCancelClicked();

        showSearch();
      } else {
        showHeader();
      }
    } else {
      // Focus events from any other view run the full cancel path.
      onCancelClicked();
    }
  }
}
