/*
 * Shows a horizontally paging carousel of cells inside one game list row, with a strip of radio
 * buttons as the page indicator. Construction builds a private adapter and a horizontal layout
 * manager and installs the scroll listener, and bindPresenter then configures them from the
 * presenter. On the first bind for a presenter, the cells are loaded and the list jumps to the
 * presenter's index. On later binds, it only smooth scrolls when the presenter asks to advance.
 * The indicator and the rotation timer are refreshed on every bind.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.discover.CustomLinearLayoutManager;
import com.meldelix.words2.ui.discover.SnappingRecyclerView;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class HorizontalCarouselPagingViewHolder<HCPresenter extends HorizontalCarouselPagingViewHolder$Presenter> extends ViewHolder<HCPresenter> {
    private RecyclerViewAdapter mRecyclerViewAdapter;
    
    @BindView(R.id.carousel_page_radio_group) protected RadioGroup mRadioGroup;
    @BindView(R.id.carousel_relative_layout) protected ViewGroup mRootLayout;
    @BindView(R.id.carousel_recycler_view) protected SnappingRecyclerView mRecyclerView;

    /**
     * Set by the scroll listener when a drag starts and cleared once scrolling settles.
     */
    boolean mScrollEventUserInvoked;
    CustomLinearLayoutManager mLayoutManager;

    Words2ZTrackHelper mTrackHelper;

    public HorizontalCarouselPagingViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.cell_horizontal_carousel_paging_indicator);
        this.mTrackHelper = Words2ZTrackHelper.getInstance();

        init(parent);
    }

    public HorizontalCarouselPagingViewHolder(@NonNull ViewGroup parent, @LayoutRes int layout) {
        super(parent, layout);
        this.mTrackHelper = Words2ZTrackHelper.getInstance();

        init(parent);
    }

    private void init(ViewGroup parent) {
        // Circular mode is on by default, and bindPresenter overrides it with
        // presenter.isCircular().
        this.mRecyclerViewAdapter = new RecyclerViewAdapter();
        this.mRecyclerViewAdapter.setCircular(true);

        mLayoutManager = new CustomLinearLayoutManager(parent.getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The system display width is used, so the list is at least as wide as the whole screen
        // whatever the parent's width.
        int phoneScreenInPixel = Resources.getSystem().getDisplayMetrics().widthPixels;
        mRecyclerView.setMinimumWidth(phoneScreenInPixel);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);

        mRecyclerView.addOnScrollListener(new HorizontalCarouselPagingViewHolder$1(this));
    }

    @Override
    public void bindPresenter(HCPresenter presenter) {
        super.bindPresenter(presenter);

        mRecyclerViewAdapter.setCircular(presenter.isCircular());
        mLayoutManager.setCanScrollHorizontally(presenter.canScrollHorizontally());
        // hasBoundToViewHolder is set true at the end of this method. Binding the same presenter
        // again therefore keeps the loaded cells and the scroll position.
        if (!presenter.hasBoundToViewHolder()){
            setupForCarouselCells(presenter.getCarouselCells(), presenter.getIndex());
        }
        else if (presenter.shouldAdvancePage()) {
            advancePage(presenter.getIndex());
        }

        setupPageIndicator(presenter.getCarouselCells());

        updatePagerIndicator(presenter.currentPageIndex());

        // The rotation timer runs only while there are cells.
        if (!ListUtils.isEmpty(presenter.getCarouselCells())) {
            presenter.startCarouselRotationTimer();
        }
        else {
            presenter.stopCarouselRotationTimer();
        }

        presenter.setHasBoundToViewHolder(true);
    }

    private void advancePage(int index) {
        mRecyclerView.smoothScrollToPosition(index);
    }

    private void setupPageIndicator(List<RecyclerViewPresenter> carouselCells) {
        int size = carouselCells.size();

        // One page or fewer, or a presenter that hides the indicator, clears and hides the strip.
        // For example, one cell gives size 1, so no radio buttons are shown.
        if (size <= 1 || (mPresenter != null && !mPresenter.showPageIndicator())) {
            mRadioGroup.removeAllViews();
            mRadioGroup.setVisibility(View.GONE);
            return;
        }
        
        if (mRadioGroup != null) {
            // Rebuilding is skipped when the count already matches, which keeps the currently
            // checked button.
            if (mRadioGroup.getChildCount() == size) {
                return;
            }

            mRadioGroup.removeAllViews();
            mRadioGroup.setVisibility(View.VISIBLE);

            for (int i = 0; i < size; i++) {
                RadioButton radioButton = new RadioButton(itemView.getContext());
                radioButton.setWidth(Words2UXMetrics.size6dp);
                // Using the index as the view id lets updatePagerIndicator find page i with
                // findViewById(i).
                radioButton.setId(i);
                radioButton.setButtonDrawable(R.drawable.feature_carousel_indicator_radio);
                radioButton.setBackgroundColor(Color.TRANSPARENT);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // Every button except the last gets a right margin, so three pages give two 3dp
                // gaps.
                if (i != size - 1) {
                    params.rightMargin = Words2UXMetrics.size3dp;
                }

                if (i == 0) {
                    radioButton.setChecked(true);
                }

                mRadioGroup.addView(radioButton);
                radioButton.setLayoutParams(params);
            }
        }   
    }

    final void updatePagerIndicator(int position) {
        // An index with no matching radio button, such as any index while the strip is empty,
        // leaves the indicator unchanged.
        RadioButton view = (RadioButton) mRadioGroup.findViewById(position);
        if (view != null) {
            view.setChecked(true);
        }
    }

    private void setupForCarouselCells(List<RecyclerViewPresenter> carouselCells, int currentCellIndex) {
        // An offset of 0 puts the chosen cell flush with the start of the list.
        mRecyclerViewAdapter.setCircular(mPresenter.isCircular());
        mRecyclerViewAdapter.setPresenters(carouselCells);
        mLayoutManager.scrollToPositionWithOffset(currentCellIndex, 0);
    }
}
