/*
 * Shows achievements as a grid of cards below a category tab bar. onCreateView inflates and binds
 * the views, then builds the fragment's Dagger subcomponent to inject the span size, lifecycle
 * listener and diff-enabled adapter. After that it wires up the grid. setCategories and
 * setRecyclerViewPresenters fill the tabs and the cards, and each tab selection goes to mPresenter
 * as a position.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.meldelix.words2.achievements.domain.AchievementCategory;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class OldAchievementsListFragment extends MvpFragment<OldAchievementsListPresenter> implements TabLayout.OnTabSelectedListener {
  /**
   * Total columns of the grid, which is 4 from the module.
   */
  @Inject @Named("span_size") int spanSize;
  @Inject ViewLifecycleListener lifecycleListener;
  @Inject @Named("achievement_list_adapter") RecyclerViewAdapter adapter;

  @BindView(R.id.recycler_view_achievements) RecyclerView mRecyclerView;
  @BindView(R.id.tab_layout) TabLayout mTabLayout;

  /**
   * Kept for the fragment's lifetime and rebuilt on every onCreateView call.
   */
  private OldAchievementsListDxComponent component;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_old_achievements_list, container, false);
    // Views are bound before injection, and both must finish before the recycler and tabs are set
    // up below.
    ButterKnife.bind(this, view);

    component = W3ComponentProvider.get().newOldAchievementsListComponent(new OldAchievementsListDxModule(this));
    // Injection must come before the layout manager and adapter setup, which read spanSize and
    // adapter.
    component.inject(this);

    mRecyclerView.setHasFixedSize(true);

    // Each row has spanSize columns, which is 4; the lookup below lets each item claim its own
    // share of a row.
    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanSize, GridLayoutManager.VERTICAL, false);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // Each item's width comes from its presenter. An achievement card returns 2, so two cards
        // fill a row of 4 columns.
        RecyclerViewPresenter presenter = adapter.getPresenter(position);
        return presenter.getSpanSize();
      }
    });

    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.setEnabled(true);

    RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
    // Turning off change animations stops rows from cross-fading when an item is reported as
    // changed. Other animator types are left as they are.
    if (animator instanceof SimpleItemAnimator) {
      ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
    }

    mTabLayout.addOnTabSelectedListener(this);

    return view;
  }

  public void setCategories(List<AchievementCategory> categories) {
    // Existing tabs are cleared first, so repeated calls replace the tabs instead of appending.
    // The list order becomes the tab positions.
    mTabLayout.removeAllTabs();
    for(AchievementCategory category : categories) {
      TabLayout.Tab tab = mTabLayout.newTab();
      // The category's colour resource doubles as the tab icon, and its identifier serves as the
      // content description.
      tab.setCustomView(R.layout.achievements_tab);
      tab.setText(category.getTitle());
      tab.setIcon(category.getColor());
      tab.setContentDescription(category.getIdentifier());
      mTabLayout.addTab(tab);
    }
  }

  public void setRecyclerViewPresenters(List<? extends RecyclerViewPresenter> recyclerViewPresenters) {
    adapter.setPresenters(recyclerViewPresenters);
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    // Only the index is passed on, so it refers to the order of the list last given to
    // setCategories.
    mPresenter.setCurrentCategoryPosition(tab.getPosition());
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {}

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {}

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregisters after super.onDestroy so the tab layout no longer calls back into this fragment.
    mTabLayout.removeOnTabSelectedListener(this);
  }
}
