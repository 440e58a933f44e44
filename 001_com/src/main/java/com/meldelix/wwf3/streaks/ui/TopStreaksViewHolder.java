package com.meldelix.wwf3.streaks.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.common.recyclerview.SnappingRecyclerView;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.ui.friendslist.FullScreenLoadingPresenter;
import com.meldelix.wwf3.R;

import java.util.ArrayList;
import java.util.List;

public class TopStreaksViewHolder extends ViewHolder<TopStreaksViewHolder.Presenter> {
    public interface Presenter {
        List<TopStreaksCellPresenter> getPresenters();
        void onInfoClicked();
    }

    @BindView(R.id.top_streaks_recyclerview)
    SnappingRecyclerView mCarouselRecyclerView;
    CustomLinearLayoutManager mCarouselLayoutManager;
    RecyclerViewAdapter mCarouselRecyclerViewAdapter;

    /**
     * The layout manager can be set here because the view binding has already filled
     * mCarouselRecyclerView during super().
     */
    public TopStreaksViewHolder(ViewGroup parent) {
        super(parent, R.layout.profile_top_streaks_carousel_container);

        mCarouselLayoutManager = new CustomLinearLayoutManager(parent.getContext());
        mCarouselLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mCarouselRecyclerView.setLayoutManager(mCarouselLayoutManager);
    }

    /**
     * The adapter needs the lifecycle listener, so it is created here rather than in the
     * constructor. bindPresenterData must not run before this method.
     */
    @Override
    public void setViewLifecycleListener(ViewLifecycleListener viewLifecycleListener) {
        super.setViewLifecycleListener(viewLifecycleListener);
        mCarouselRecyclerViewAdapter = new RecyclerViewAdapter(mViewLifecycleListener);
        mCarouselRecyclerView.setHasFixedSize(true);
        mCarouselRecyclerView.setAdapter(mCarouselRecyclerViewAdapter);
        mCarouselRecyclerView.setSnapMode(SnappingRecyclerView.SnapMode.LEFT);
    }

    @Override
    public void bindPresenterData(Presenter data) {
        // A loading cell is always shown first. An empty or null list leaves that loading cell in
        // place until a later re-bind brings results.
        super.bindPresenterData(data);
        startLoadingIndicator();
        setCarouselPresenters();
    }

    private void startLoadingIndicator() {
        FullScreenLoadingPresenter loadingPresenter = new FullScreenLoadingPresenter();
        List<RecyclerViewPresenter> loadingPresenterList = new ArrayList<>();
        loadingPresenterList.add(loadingPresenter);
        mCarouselRecyclerViewAdapter.setPresenters(loadingPresenterList);
    }

    private void setCarouselPresenters() {
        List<TopStreaksCellPresenter> carouselPresenters = mPresenter.getPresenters();

        // Both null and empty lists are skipped here, so the loading indicator stays visible until
        // some presenters exist.
        if (!ListUtils.isEmpty(carouselPresenters)) {
            mCarouselRecyclerViewAdapter.setPresenters(carouselPresenters);
        }
    }

    @OnClick(R.id.top_streaks_header_info)
    void onInfoClicked() {
        mPresenter.onInfoClicked();
    }
}
