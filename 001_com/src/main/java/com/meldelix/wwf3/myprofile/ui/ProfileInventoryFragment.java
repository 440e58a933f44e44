/*
 * Shows the profile inventory as a vertical grid. onCreateView inflates the layout, binds the
 * RecyclerView, injects the adapter and column count, then configures a GridLayoutManager that
 * asks each item's presenter for its width. setRecyclerViewPresenters pushes item presenters into
 * the adapter. Because injection happens inside onCreateView, spanSize and recyclerViewAdapter
 * stay unset until the view is created.
 */
package com.meldelix.wwf3.myprofile.ui;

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

import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class ProfileInventoryFragment extends MvpFragment<ProfileInventoryPresenter> {

  @Inject @Named("span_size")
  int spanSize;

  @Inject @Named("profile_inventory_recycler_view")
  RecyclerViewAdapter recyclerViewAdapter;

  @BindView(R.id.profile_recycler_view)
  RecyclerView mRecyclerView;

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.profile_your_info_fragment, container, false);
    ButterKnife.bind(this, root);

    // Injection must come before the grid setup below. Until it runs, spanSize is 0 and the
    // adapter is null, and a GridLayoutManager with 0 spans throws.
    buildObjectGraph();

    mRecyclerView.setHasFixedSize(true);
    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanSize, GridLayoutManager.VERTICAL, false);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // Widths are counted in grid columns. Out of 6, a presenter returning 6 fills a row, and
        // one returning 2 takes a third of it.
        return recyclerViewAdapter.getPresenter(position).getSpanSize();
      }
    });

    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setAdapter(recyclerViewAdapter);

    RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
    // Turning off change animations stops updated items from cross-fading, so a rebound item
    // redraws in place.
    if (animator instanceof SimpleItemAnimator) {
      ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
    }

    return root;
  }

  /**
   * Creates the fragment's subcomponent with a module holding this fragment, then injects the
   * fields.
   */
  protected void buildObjectGraph() {
    W3ComponentProvider.get()
            .newProfileInventoryFragmentComponent(new ProfileInventoryDxModule(this)).inject(this);
  }

  public void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters){
    // Calls made before onCreateView has injected the adapter are dropped, not queued.
    if(recyclerViewAdapter != null){
      recyclerViewAdapter.setPresenters(presenters);
    }
  }

}
