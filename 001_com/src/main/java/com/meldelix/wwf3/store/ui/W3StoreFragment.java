/*
 * Store screen built on the shared store fragment. buildObjectGraph picks a store context from the
 * launching intent and injects this fragment through a new store subcomponent; the store grid then
 * takes its column count from the presenter and each row's span from the adapter's item
 * presenters. onCreateView adds a coin balance tooltip, header styling and a scroll listener that
 * onDestroyView removes. When a drag starts, the listener dismisses the tooltip of the section
 * header at getCurrentSubtabIndex.
 */
package com.meldelix.wwf3.store.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelix.words2.store.ui.StoreFragment;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.tooltip.ui.Words3UXTooltip;

public class W3StoreFragment extends StoreFragment {
    
    /**
     * Built in onCreateView and anchored on the inventory recycler view; shown below its anchor
     * when the coin balance text is clicked.
     */
    private Words3UXTooltip coinBalanceTooltip;
    
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Run before the steps below, which use base-class view fields such as mHeader,
        // mCoinBalanceTextView and mStoreRecyclerView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        PowerUpTooltipView powerTooltipView = new PowerUpTooltipView(getContext(), R.string.coin_balance_tooltip_title, R.string.coin_balance_tooltip_description,0);
        coinBalanceTooltip = new Words3UXTooltip(getContext(),powerTooltipView,mInventoryRecyclerView);
        // Posted so the margin is computed after layout, when the coin balance text view has a
        // real width to take a third of.
        mCoinBalanceTextView.post(() -> updateArrowMargin(powerTooltipView));
        mCoinBalanceTextView.setOnClickListener(view1 -> showCoinBalanceTooltip(view1));
        mHeader.setDropshadowVisibility(View.GONE);
        mHeader.setHeaderBackgroundDrawable(R.drawable.bg_store);
        // Removed again in onDestroyView so the listener does not outlive this view.
        mStoreRecyclerView.addOnScrollListener(storeScrollListener);
        return view;
    }

    @Override
    public void buildObjectGraph() {
        // The extra holds an enum constant name; a missing or empty value falls back to MAIN_TAB,
        // while text that names no constant makes valueOf throw IllegalArgumentException.
        final String storeContextStr = getActivity().getIntent().getStringExtra("store_context");

        final StoreView.StoreViewContext storeViewContext;
        if (TextUtils.isEmpty(storeContextStr)) {
            storeViewContext = StoreView.StoreViewContext.MAIN_TAB;
        } else {
            storeViewContext = StoreView.StoreViewContext.valueOf(storeContextStr);
        }

        // A new subcomponent is built on each call, with a module bound to this fragment and the
        // chosen context, and then fills the injected fields of this fragment.
        Words3Application.getInstance()
                .getWords3DxComponent()
                .newW3StoreDxComponent(new W3StoreDxModule(this, storeViewContext))
                .inject(this);
    }

    @Override
    public void addNavBarPadding() {
        // no-op
    }

    @Override
    public RecyclerView.LayoutManager getStoreLayoutManager() {
        // The column count is read from mPresenter, so injection must already have run.
        W3StoreLayoutManager storeLayoutManager = new W3StoreLayoutManager(getActivity(),
                               mPresenter.getSpanCount(), GridLayoutManager.VERTICAL, false);
        storeLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Each position's width in columns comes from the presenter of that adapter item;
                // with 3 columns, an item reporting 3 takes a full row and one reporting 1 shares
                // its row with two others.
                return storeAdapter.getPresenter(position).getSpanSize();
            }
        });
        return storeLayoutManager;
    }

    /**
     * Sets the inventory container, header and divider line to the given visibility.
     */
    @Override
    public void setStoreVisibility(int visibility) {
        mInventoryContainer.setVisibility(visibility);
        mHeader.setVisibility(visibility);
        // Only the divider is null-checked; the inventory container and header are set directly.
        if (mStoreDividerLine != null) {
            mStoreDividerLine.setVisibility(visibility);
        }
    }

    @Override
    public void playStoreSectionHeaderPulseAnimation(int adapterPosition) {
        // Null when no view holder is bound at that position, for example when it is scrolled off
        // screen; the instanceof test then fails and nothing plays.
        RecyclerView.ViewHolder sectionHeaderViewHolder = mStoreRecyclerView.findViewHolderForAdapterPosition(adapterPosition);
        if (sectionHeaderViewHolder instanceof W3StoreSectionHeaderViewHolder) {
            ((W3StoreSectionHeaderViewHolder) sectionHeaderViewHolder).playPulseAnimation();
        }
    }
    
    /**
     * Arrow margin is the text's right padding plus a third of its width in integer pixels; 12 px
     * padding and a 90 px width give 12 + 30 = 42.
     */
    private void updateArrowMargin(PowerUpTooltipView tooltipView) {
        //set margin under coin balance textview
        tooltipView.setArrowRightMargin(mCoinBalanceTextView.getPaddingRight()+mCoinBalanceTextView.getWidth()/3);
    }

    private void showCoinBalanceTooltip(View view) {
        coinBalanceTooltip.showTooltipBelowAnchor();
    }

    @Override
    public void showHeaderBackButton(boolean isVisible) {
        // Visibility and enabled state follow the same flag, so a hidden back button is also
        // disabled.
        mHeader.setBackButtonVisible(isVisible ? View.VISIBLE : View.GONE);
        mHeader.setBackButtonEnabled(isVisible);
    }

    /**
     * Reacts only to the start of a drag; every other scroll state does nothing.
     */
    private RecyclerView.OnScrollListener storeScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    // The offset index from getCurrentSubtabIndex is used here as the adapter
                    // position of the current section header.
                    RecyclerView.ViewHolder sectionHeaderViewHolder = mStoreRecyclerView.findViewHolderForAdapterPosition(getCurrentSubtabIndex());
                    if (sectionHeaderViewHolder instanceof W3StoreSectionHeaderViewHolder) {
                        ((W3StoreSectionHeaderViewHolder) sectionHeaderViewHolder).dismissTooltip();
                    }
                default:
                    break;
            }
        }
    };

    @Override
    public int getCurrentSubtabIndex() {
        // One past the base field; a base index of 0 gives 1, which the scroll listener uses as an
        // adapter position.
        return currentSubtabIndex + 1;
    }

    @Override
    public void onDestroyView() {
        // Detached before the base tears the view down, pairing with the add in onCreateView.
        mStoreRecyclerView.removeOnScrollListener(storeScrollListener);
        super.onDestroyView();
    }
}
