/*
 * Hosts the badge collection as a nested vertical list. The constructor builds one adapter and one
 * layout manager for the bound RecyclerView. Each bind hands the presenter's current section
 * presenters to that same adapter.
 */
package com.meldelix.words2.ui.badge.badgecase.collection;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class W2BadgeCaseCollectionViewHolder extends ViewHolder<W2BadgeCaseCollectionViewHolder.Presenter> {
    @BindView(R.id.badge_case_challenge_collection_recycler_view)
    RecyclerView mRecyclerView;

    RecyclerViewAdapter mAdapter;

    public W2BadgeCaseCollectionViewHolder(ViewGroup parent) {
        super(parent, R.layout.badge_case_collection);
        // Depends on mRecyclerView already being bound when the base constructor returns, since
        // setup uses it straight away.
        setUpRecyclerView();
    }

    @Override
    public void bindPresenterData(W2BadgeCaseCollectionViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);
        // Reuses the adapter created at construction, so rebinding after a refresh swaps the list
        // without building a new adapter.
        mAdapter.setPresenters(presenter.getPresenters());
    }

    private void setUpRecyclerView() {
        mAdapter = new RecyclerViewAdapter();
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setCanScrollVertically(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);

        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // Turning off change animations stops item updates from cross-fading when sections are
        // rebound.
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    public interface Presenter {
        List<RecyclerViewPresenter> getPresenters();
    }
}
