/*
 * Shows the create-game options as a vertical list. onCreateView inflates and binds the views,
 * injects the application and adapter, adds header padding on phones and installs the adapter. The
 * presenter then pushes row presenters through setRecyclerViewPresenters. The header and help
 * callbacks do nothing here.
 */
package com.meldelix.words2.creategame.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;

public class NewCreateFragment extends MvpFragment<CreateGameViewPresenter> implements NewCreateGameView {

  @BindView(R.id.list) protected RecyclerView mRecyclerView;
  @BindView(R.id.root_view) protected View mRootView;

  @Inject Words2Application application;
  @Inject RecyclerViewAdapter adapter;

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    final View rootView = inflater.inflate(R.layout.fragment_new_create, container, false);
    ButterKnife.bind(this, rootView);
    // Injection must come before the tablet check below, which reads the injected application.
    Words2Application.getInstance().getFragmentDxHelper().provideCreateGameFragmentDxComponent(this).inject(this);
    // Leave room for the header on phones
    if (!application.isTablet()) {
      // Example: top padding 16 with a header offset of 56 becomes 72; the other sides keep their
      // padding.
      mRootView.setPadding(
          mRootView.getPaddingLeft(),
          mRootView.getPaddingTop() + Words2Application.getInstance().getHeaderOffsetHeight(),
          mRootView.getPaddingRight(),
          mRootView.getPaddingBottom());
    }
    // Declares that content changes do not alter the list's own size, so the list can skip
    // re-measuring itself.
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    mRecyclerView.setAdapter(adapter);
    RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();

    // Disabling change animations to prevent flashing of views in the case of a view requested of being updated.
    if (itemAnimator instanceof SimpleItemAnimator) {
      ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
    }

    return rootView;
  }

  @Override
  public void setHeaderVisibility(boolean visibility) {}

  @Override
  public void animateHelpIn() {}

  @Override
  public void cancelHelpAnimation() {}

  @Override
  public void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters) {
    // adapter stays null until onCreateView injects it, so presenters sent earlier are dropped.
    if (adapter != null) {
      adapter.setPresenters(presenters);
    }
  }

  public void setTabletRailBackgroundColor() {
    // Set background
    UIUtils.setBackground(mRootView, getResources().getDrawable(R.drawable.bg_sub_screens));
  }

  @Override
  public void onBannerAdStarted() {
    if(mRecyclerView != null && application.shouldShowAds()) {
      // Sets the bottom padding to the banner offset and zeroes the other three sides. It only
      // runs once the views are bound, and only when ads should show.
      mRecyclerView.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.banner_fragment_offset));
    }
  }
}
