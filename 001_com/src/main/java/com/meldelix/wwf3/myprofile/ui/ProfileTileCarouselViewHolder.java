/*
 * A RecyclerView row that shows its own horizontally scrolling, non-circular list of child
 * presenters. The constructor fixes the layout manager. setViewLifecycleListener then creates the
 * adapter, and bindPresenterData fills that adapter from Presenter.getPresenters(). The listener
 * must therefore be set before any bind, or the adapter is still null.
 */
package com.meldelix.wwf3.myprofile.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.R;

import java.util.List;

public class ProfileTileCarouselViewHolder extends ViewHolder<ProfileTileCarouselViewHolder.Presenter>{
    @BindView(R.id.profile_tile_carousel_recycler_view)
    RecyclerView mRecyclerView;

    private final CustomLinearLayoutManager mLayoutManager;
    private RecyclerViewAdapter mRecyclerViewAdapter;

    public interface Presenter {
        List<RecyclerViewPresenter> getPresenters();
    }


    public ProfileTileCarouselViewHolder(ViewGroup parent) {
        super(parent, R.layout.profile_tile_carousel_view_holder);
        mLayoutManager = new CustomLinearLayoutManager(parent.getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // mRecyclerView is already used here, so the super constructor must have inflated the
        // layout and bound this field.
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    public void setViewLifecycleListener(ViewLifecycleListener viewLifecycleListener) {
        super.setViewLifecycleListener(viewLifecycleListener);
        // Uses the listener that super just stored. A later call replaces the adapter with a
        // fresh, empty one.
        mRecyclerViewAdapter = new RecyclerViewAdapter(mViewLifecycleListener);
        mRecyclerViewAdapter.setCircular(false);
        // Tells RecyclerView that adapter content changes do not alter its own size, so it need
        // not request a layout of itself on every update.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        mRecyclerViewAdapter.setPresenters(presenter.getPresenters());
    }
}
