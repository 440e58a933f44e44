/*
 * Shows the profile as a grid RecyclerView whose adapter and column count are injected through a
 * component built with this fragment as the view. The presenter pushes lists of cell presenters
 * through setRecyclerViewPresenters, and the span size of each cell comes from its presenter.
 * Entering and leaving the fragment are passed on to the adapter, and a banner ad event adds
 * bottom padding to the list.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class W2ProfileFragment extends MvpFragment<ProfileViewPresenter> implements ProfileView {
  @BindView(R.id.profile_recycler_view) protected RecyclerView mRecyclerView;
  @Inject protected RecyclerViewAdapter adapter;
  @Inject @Named("span_size") protected int spanSize;

  protected List<RecyclerViewPresenter> offlineViewPresenters;

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.profile_fragment_new, container, false);
    // Binds mRecyclerView before it is configured below.
    ButterKnife.bind(this, view);

    Words2Application appInstance = Words2Application.getInstance();

    // Injection must come before the grid setup, which reads spanSize and adapter.
    W2ComponentProvider.get()
        .newProfileFragmentComponent(new ProfileViewDxModule(this))
        .inject(this);

    mRecyclerView.setHasFixedSize(true);
    GridLayoutManager gridLayoutManager =
        new GridLayoutManager(getActivity(), spanSize, GridLayoutManager.VERTICAL, false);

    // With spanSize 2, a cell whose presenter returns 2 fills a whole row and one that returns 1
    // fills half a row.
    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        return adapter.getPresenter(position).getSpanSize();
      }
    });
    mRecyclerView.setLayoutManager(gridLayoutManager);
    mRecyclerView.setAdapter(adapter);
    RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
    // Stops change animations, so cells updated in place by setPresenters are not cross-faded.
    if (animator instanceof SimpleItemAnimator) {
      ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
    }

    // On phones the top padding grows by the application's header offset height.
    if (!appInstance.isTablet()) {
      view.setPadding(view.getPaddingLeft(),
                      view.getPaddingTop() + Words2Application.getInstance().getHeaderOffsetHeight(),
                      view.getPaddingRight(), view.getPaddingBottom());
    }

    return view;
  }

  @Override
  public void setRecyclerViewPresenters(final List<RecyclerViewPresenter> presenters) {
    // Guards calls that arrive before injection has set adapter.
    if (adapter != null) {
      adapter.setPresenters(presenters);
    }
  }

  @Override
  public void onBannerAdStarted() {
    if (mRecyclerView != null && Words2Application.getInstance().shouldShowAds()) {
      // Only the bottom padding changes, and only when ads are shown.
      mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(), mRecyclerView.getPaddingTop(),
                               mRecyclerView.getPaddingRight(),
                               (int)getResources().getDimension(R.dimen.banner_fragment_offset));
    }
  }

  @Override
  public void setOfflineViewPresenters(final List<RecyclerViewPresenter> presenters) {
    offlineViewPresenters = presenters;
  }

  /**
   * Exposes the list stored by setOfflineViewPresenters.
   */
  protected List<RecyclerViewPresenter> getOfflineViewPresenters() { return offlineViewPresenters; }

  @Override
  public void onEnterFragment() {
    super.onEnterFragment();

    if (adapter != null) {
      adapter.onViewActive();
    }
  }

  @Override
  public void onLeaveFragment() {
    super.onLeaveFragment();

    if (adapter != null) {
      adapter.onViewPaused();
    }
  }
}
