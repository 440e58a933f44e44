/*
 * Shows a horizontally scrolling carousel of cell presenters with a row of radio buttons as its
 * page indicator, while the presenter keeps the running index, the rotation timer and the bound
 * flag. setViewLifecycleListener creates the adapter, layout manager and scroll listener, so it
 * must run before bindPresenter, which uses both. Each bind loads the cells, then either jumps to
 * the presenter's index or, when the presenter asks to advance, smooth-scrolls to it. It then
 * rebuilds the indicator if needed and starts or stops the timer. The scroll listener reports
 * drags and idles back to the presenter, and the page it returns is checked in the indicator.
 */
package com.meldelix.words2.common.recyclerview;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.common.recyclerview.SnappingRecyclerView;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class HorizontalCarouselPagingViewHolder<HCPresenter extends HorizontalCarouselPagingViewHolder.Presenter> extends ViewHolder<HCPresenter> {
    public interface Presenter {
        int scrollingStateIdle(boolean scrollEventUserInvoked, int findLastVisibleItemPosition);
        boolean isTablet();
        boolean isCircular();
        boolean canScrollHorizontally();
        void userStartedInteraction();
        boolean hasBoundToViewHolder();
        void setHasBoundToViewHolder(boolean hasBoundToViewHolder);
        List<RecyclerViewPresenter> getCarouselCells();
        int getIndex();
        int currentPageIndex();
        boolean autoRotateDisabled();
        boolean shouldAdvancePage();
        @DrawableRes
        int getRadioButtonDrawableResId();
        void startCarouselRotationTimer();
        void stopCarouselRotationTimer();
        boolean showPageIndicator();
    }

    protected @BindView(R.id.carousel_recycler_view)  SnappingRecyclerView mRecyclerView;
    protected @BindView(R.id.carousel_page_radio_group) RadioGroup mRadioGroup;
    protected @BindView(R.id.carousel_relative_layout) ViewGroup mRootLayout;
    /**
     * Drawable the current radio buttons were built with; compared against the presenter's value
     * to decide on a rebuild.
     */
    private @DrawableRes int mRadioButtonDrawableResId;

    private Words2ZTrackHelper mTrackHelper;

    /**
     * True from a drag until the next idle state, so the presenter can tell a user-ended scroll
     * from a programmatic one such as advancePage.
     */
    private boolean mScrollEventUserInvoked;
    private RecyclerViewAdapter mRecyclerViewAdapter;
    private CustomLinearLayoutManager mLayoutManager;

    public HorizontalCarouselPagingViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.cell_horizontal_carousel_paging_indicator);
        mTrackHelper = Words2ZTrackHelper.getInstance();
    }

    public HorizontalCarouselPagingViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
        super(parent, layoutId);
        mTrackHelper = Words2ZTrackHelper.getInstance();
    }

    @Override
    public void setViewLifecycleListener(ViewLifecycleListener viewLifecycleListener) {
        super.setViewLifecycleListener(viewLifecycleListener);

        // Setup recycler view
        mRecyclerViewAdapter = new RecyclerViewAdapter(mViewLifecycleListener);
        // Initial value only; bindPresenter replaces it with the presenter's isCircular value.
        mRecyclerViewAdapter.setCircular(true);

        mLayoutManager = new CustomLinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Fill the width of screen.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        mRecyclerView.setMinimumWidth(screenWidth);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                synchronized (this) {
                    // We've stopped scrolling, reset the time.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (mPresenter != null) {
                            // The presenter may adopt the last visible adapter position as its
                            // index and returns a page index; for example, with 4 cells and
                            // position 1073741821 it returns 1073741821 % 4 = 1, and radio button
                            // 1 is checked.
                            int i = mPresenter.scrollingStateIdle(mScrollEventUserInvoked,
                                                                  mLayoutManager.findLastVisibleItemPosition());
                            updatePagerIndicator(i);
                            // Cleared so a later programmatic scroll that ends in idle is not
                            // taken as user input.
                            mScrollEventUserInvoked = false;
                        }
                    }

                    // We've begun scrolling, stop the clock.
                    else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (mPresenter != null) {
                            // The flag is set before the presenter stops its rotation timer, so
                            // the matching idle event reports a user scroll.
                            mScrollEventUserInvoked = true;
                            mPresenter.userStartedInteraction();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void bindPresenter(HCPresenter presenter) {
        super.bindPresenter(presenter);
        mRecyclerViewAdapter.setCircular(presenter.isCircular());
        mRecyclerViewAdapter.setPresenters(presenter.getCarouselCells());
        mLayoutManager.setCanScrollHorizontally(presenter.canScrollHorizontally());

        // A first bind, or one with auto-rotation disabled, jumps straight to the index; later
        // binds scroll only when shouldAdvancePage is true, animating the step that
        // advanceCarouselPage made.
        if (presenter.hasBoundToViewHolder() && !presenter.autoRotateDisabled()) {
            if (presenter.shouldAdvancePage()) {
                advancePage(presenter.getIndex());
            }
        } else {
            setupForCarouselCells(presenter.getCarouselCells(), presenter.getIndex());
        }

        setupPageIndicator(presenter.getCarouselCells());
        updatePagerIndicator(presenter.currentPageIndex());

        // With one cell the presenter's start call returns early because isCircular is false, so
        // the timer runs only for two or more cells.
        if (!ListUtils.isEmpty(presenter.getCarouselCells())) {
            presenter.startCarouselRotationTimer();
        } else {
            presenter.stopCarouselRotationTimer();
        }

        // Set last, so the next bind of this presenter takes the advance path instead of jumping.
        presenter.setHasBoundToViewHolder(true);
    }

    private void advancePage(int position) {
        mRecyclerView.smoothScrollToPosition(position);
    }

    /**
     * Rebuild when the button count differs from the cell count or the indicator drawable has
     * changed.
     */
    private boolean shouldRefreshRadioGroup() {
        return mRadioGroup.getChildCount() != mPresenter.getCarouselCells().size() || mRadioButtonDrawableResId != mPresenter.getRadioButtonDrawableResId();
    }

    private void setupPageIndicator(List<RecyclerViewPresenter> carouselCells) {
        int maxPages = carouselCells.size();

        // Zero or one cell, or a presenter that hides the indicator, clears and hides the group.
        if (maxPages <= 1 || (mPresenter != null && !mPresenter.showPageIndicator())) {
            mRadioGroup.removeAllViews();
            mRadioGroup.setVisibility(View.GONE);
            return;
        }

        if (mRadioGroup != null) {
            if (!shouldRefreshRadioGroup()) {
                return;
            }
            mRadioGroup.removeAllViews();

            mRadioGroup.setVisibility(View.VISIBLE);
            mRadioButtonDrawableResId = mPresenter.getRadioButtonDrawableResId();
            // Button ids equal page indexes 0 to n-1 so updatePagerIndicator can find them by id;
            // each button but the last gets a three-dp right margin, and the first starts checked.
            for (int i = 0; i < maxPages; i++) {
                RadioButton radioBuutton = new RadioButton(itemView.getContext());
                radioBuutton.setWidth(Words2UXMetrics.sixDp);
                radioBuutton.setId(i);
                radioBuutton.setButtonDrawable(mRadioButtonDrawableResId);
                radioBuutton.setBackgroundColor(Color.TRANSPARENT);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                             ViewGroup.LayoutParams.WRAP_CONTENT);

                if (i != (maxPages - 1)) {
                    lp.rightMargin = Words2UXMetrics.threeDp;
                }

                if (i == 0) {
                    radioBuutton.setChecked(true);
                }
                mRadioGroup.addView(radioBuutton);
                // Layout params are applied after addView, replacing the ones the group assigned.
                radioBuutton.setLayoutParams(lp);
            }
        }

    }

    private void updatePagerIndicator(int position) {
        // Position must be a page index, not a raw adapter position; an id with no matching button
        // is ignored.
        RadioButton radioButton = (RadioButton) mRadioGroup.findViewById(position);
        if (radioButton != null) {
            radioButton.setChecked(true);
        }
    }

    private void setupForCarouselCells(List<RecyclerViewPresenter> customCarouselCells, int index) {
        mRecyclerViewAdapter.setCircular(mPresenter.isCircular());
        mRecyclerViewAdapter.setPresenters(customCarouselCells);
        // Jumps without animation, placing the item at the start edge with no offset.
        mLayoutManager.scrollToPositionWithOffset(index, 0);
    }
}
