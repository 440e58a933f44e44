/*
 * Runs the store screen. It inflates and binds the layout, injects its adapters and a coin-balance
 * use case, and sets up three RecyclerViews: a span-based grid of store items, a horizontal
 * inventory row and a horizontal banner carousel. The presenter drives the screen through the
 * StoreView methods: it pushes presenter lists into the adapters, rebuilds the tab strip, asks for
 * scrolls to subtabs and switches the no-network state on and off. Tab taps flow back through the
 * TabLayout listener into the presenter's selectStoreTab, and only the subscription for the latest
 * tap is kept registered. onCreateView must inject before building the grid layout manager,
 * because that manager reads the injected presenter and store adapter.
 */
package com.meldelix.words2.store.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.words2.common.recyclerview.MarginDecoration;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.common.typeface.TypefaceCache;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Subscription;

public class StoreFragment extends MvpFragment<StorePresenter> implements StoreView {

    @BindView(R.id.coordinator_layout)
    protected CoordinatorLayout mCoordinatorLayout;

    @BindView(R.id.store_container)
    View mStoreContainer;

    @BindView(R.id.store_recycler_view)
    public RecyclerView mStoreRecyclerView;

    @Inject
    @Named("store_adapter")
    public RecyclerViewAdapter storeAdapter;

    @Inject
    @Named("inventory_adapter")
    RecyclerViewAdapter inventoryAdapter;

    @BindView(R.id.inventory_recycler_view)
    protected RecyclerView mInventoryRecyclerView;

    @Inject
    @Named("store_banner_adapter")
    RecyclerViewAdapter bannerAdapter;

    @BindView(R.id.inventory_container)
    protected View mInventoryContainer;

    @BindView(R.id.header)
    protected HeaderWithBack mHeader;

    @BindView(R.id.store_divider_line)
    @Nullable
    protected View mStoreDividerLine;

    @BindView(R.id.tabs)
    protected AppBarLayout mStoreTabContainer;

    @BindView(R.id.store_tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.recycler_view_carousel)
    RecyclerView mBannerRecyclerView;

    @BindView(R.id.text_view_coin_balance)
    protected TextView mCoinBalanceTextView;

    @Inject
    Words2Application application;

    @Inject
    GetCoinBalanceUseCase getCoinBalanceUseCase;

    /**
     * Last index passed to scrollToSubtab; the one-shot scroll listener reads it when scrolling
     * settles, to pulse that section header.
     */
    protected int currentSubtabIndex = 0;

    /**
     * Set by the presenter through setStoreViewContext; scrollToSubtab checks it for OFFERS_FC.
     */
    private StoreViewContext storeViewContext;
    private StoreTabEnum storeViewTabContext;

    @BindView(R.id.root_view)
    View mRootView;

    private Typeface selectedTypeface;
    private Typeface unselectedTypeface;
    private int selectedTabColor;
    private int unselectedTabColor;
    /**
     * Plain single-column manager, created once and reused by showNoNetworkConnectionView in place
     * of the grid.
     */
    private LinearLayoutManager verticalLayoutManager;

    /**
     * Subscription for the most recent tab selection; it is replaced and unregistered on each new
     * selection.
     */
    @Nullable
    private Subscription tabSelectionSubscription;
    /**
     * Child position the tab container held in the coordinator before it was removed, so it can be
     * reinserted at the same place.
     */
    private int storeTabContainerIndex;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        View view = inflater.inflate(R.layout.fragment_store, container, false);
        ButterKnife.bind(this, view);

        // Typefaces and colors are looked up once here and reused by setSelectedTab on every tab
        // change.
        this.selectedTypeface = TypefaceCache.get(getContext(), getString(R.string.store_tab_selected_typeface));
        this.unselectedTypeface = TypefaceCache.get(getContext(), getString(R.string.store_tab_unselected_typeface));
        this.selectedTabColor = ContextCompat.getColor(getContext(), R.color.store_tab_selected);
        this.unselectedTabColor = ContextCompat.getColor(getContext(), R.color.store_tab_unselected);

        // Must precede the adapter and layout manager setup below, since storeAdapter, the other
        // adapters and the presenter are null until injection runs.
        buildObjectGraph();

        RecyclerView.LayoutManager layoutManager = getStoreLayoutManager();
        mStoreRecyclerView.setLayoutManager(layoutManager);
        mStoreRecyclerView.setAdapter(storeAdapter);
        RecyclerView.ItemAnimator animator = mStoreRecyclerView.getItemAnimator();
        // Turning off change animations makes rebinding an updated item happen in place, without
        // the default cross-fade.
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        LinearLayoutManager inventoryLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mInventoryRecyclerView.setLayoutManager(inventoryLayoutManager);
        mInventoryRecyclerView.setAdapter(inventoryAdapter);

        // Only the third margin is nonzero, so each inventory item gets that one-sided gap from
        // Words2UXMetrics.
        MarginDecoration decoration = new MarginDecoration(0, 0, Words2UXMetrics.inventoryItemMargin, 0);
        mInventoryRecyclerView.addItemDecoration(decoration);
        animator = mInventoryRecyclerView.getItemAnimator();
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        LinearLayoutManager bannersLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mBannerRecyclerView.setLayoutManager(bannersLayoutManager);
        mBannerRecyclerView.setAdapter(bannerAdapter);

        animator = mBannerRecyclerView.getItemAnimator();
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        // Kept for the no-network list, which needs a single column rather than the span grid.
        verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        setUpSubscriptions();

        addNavBarPadding();

        return view;
    }

    /**
     * Only on phones, and only when hosted by an activity other than StoreActivity: the root is
     * pushed down by the application's header offset, and the fragment's own header is hidden. On
     * tablets or inside StoreActivity, padding and header stay unchanged.
     */
    protected void addNavBarPadding() {
        if (!application.isTablet() && !(getActivity() instanceof StoreActivity)) {
            mRootView.setPadding(mRootView.getPaddingLeft(),
                    mRootView.getPaddingTop() + application.getHeaderOffsetHeight(),
                    mRootView.getPaddingRight(),
                    mRootView.getPaddingBottom());

            mHeader.setVisibility(View.GONE);
        }
    }

    protected void buildObjectGraph() {
        Intent intent = getActivity().getIntent();
        String storeViewContext = intent.getStringExtra("store_context");
        StoreView.StoreViewContext context = TextUtils.isEmpty(storeViewContext) ? StoreViewContext.MAIN_TAB : StoreViewContext.valueOf(storeViewContext);
        W2ComponentProvider.get().newStoreDxComponent(new W2StoreDxModule(this, context))
                .inject(this);
    }

    /**
     * Builds a grid with the presenter's span count and asks each row's presenter for its width.
     * For example, with a span count of 2, a presenter returning 2 takes a whole row, while two
     * presenters returning 1 share a row.
     */
    protected RecyclerView.LayoutManager getStoreLayoutManager() {
        StoreLayoutManager layoutManager = new StoreLayoutManager(getActivity(), mPresenter.getSpanCount(),
                StoreLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return storeAdapter.getPresenter(position).getSpanSize();
            }
        });

        return layoutManager;
    }

    protected void setUpSubscriptions() {
        // Balance updates arrive through setCoinBalanceText; the subscription is handed to
        // registerSubscription like the other subscriptions here.
        registerSubscription(getCoinBalanceUseCase.execute(null, this::setCoinBalanceText));
    }

    /**
     * Values above 9999 show the overflow string instead of digits. For example, 10000 shows the
     * overflow text, while 9999 shows "9999". Nothing happens if the bound TextView is null.
     */
    private void setCoinBalanceText(Long balance) {
        if (mCoinBalanceTextView != null) {
            if (balance > 9999L) {
                mCoinBalanceTextView.setText(getText(R.string.coin_overflow_display_value));
            } else {
                mCoinBalanceTextView.setText(String.valueOf(balance));
            }
        }
    }

    /**
     * Sets the new presenters, then waits for the next layout of the store list before acting, so
     * the item count and positions reflect the new data. The listener removes itself so it runs
     * once. It then sets banner collapsibility from the count and only afterwards asks the
     * presenter to scroll to the named subtab. Unlike updateStorePresenters, the current layout
     * manager is kept.
     */
    @Override
    public void updateStorePresentersAndScrollToSubtab(List<? extends RecyclerViewPresenter> presenters, final String subtabName) {
        if (storeAdapter != null) {
            storeAdapter.setPresenters(presenters);
            mStoreRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    mStoreRecyclerView.removeOnLayoutChangeListener(this);
                    // A count of exactly 1 means the list holds only the top banner, so the banner
                    // is pinned instead of collapsing over an empty list.
                    final boolean hasOnlyTopBanner = mStoreRecyclerView.getAdapter().getItemCount() == 1;

                    if (hasOnlyTopBanner)
                        turnOffBannerCollapsibility();
                    else
                        turnOnBannerCollapsibility();
                    ((StorePresenter) mPresenter).scrollToSubtab(subtabName);
                }
            });
        }
    }

    @Override
    public void updateStorePresenters(List<? extends RecyclerViewPresenter> presenters) {
        // A fresh grid manager is built on every call, replacing the vertical one that the
        // no-network view may have installed.
        updateStorePresenters(presenters, getStoreLayoutManager());
    }

    /**
     * Same one-shot layout check as updateStorePresentersAndScrollToSubtab, without the scroll.
     * The layout manager is swapped before the presenters are set, so the new data lays out with
     * it.
     */
    public void updateStorePresenters(List<? extends RecyclerViewPresenter> presenters, RecyclerView.LayoutManager layoutManager) {
        if (storeAdapter != null) {
            mStoreRecyclerView.setLayoutManager(layoutManager);
            storeAdapter.setPresenters(presenters);
            mStoreRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    mStoreRecyclerView.removeOnLayoutChangeListener(this);
                    final boolean hasOnlyTopBanner = mStoreRecyclerView.getAdapter().getItemCount() == 1;

                    if (hasOnlyTopBanner)
                        turnOffBannerCollapsibility();
                    else
                        turnOnBannerCollapsibility();

                }
            });


        }
    }

    public void turnOffBannerCollapsibility() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mBannerRecyclerView.getLayoutParams();
        // With no scroll flags, the banner stays fixed in the AppBarLayout and does not scroll
        // away with the list.
        params.setScrollFlags(0);
        mBannerRecyclerView.setLayoutParams(params);
    }

    public void turnOnBannerCollapsibility() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mBannerRecyclerView.getLayoutParams();
        // SCROLL lets the banner move off with the content, EXIT_UNTIL_COLLAPSED scrolls it down
        // to its minimum height, and SNAP settles it fully open or closed when the user lets go.
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        mBannerRecyclerView.setLayoutParams(params);
    }

    @Override
    public void updateInventoryPresenters(List<? extends RecyclerViewPresenter> presenters) {
        inventoryAdapter.setPresenters(presenters);
        // Unlike the store and banner adapters, this one is told explicitly to redraw after its
        // presenters change, and it is not null-checked.
        inventoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateStoreBannerPresenters(List<? extends RecyclerViewPresenter> presenters) {
        if (bannerAdapter != null) {
            bannerAdapter.setPresenters(presenters);
        }
    }

    @Override
    public void hideBannerView() {
        mBannerRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public Observable<Boolean> setStoreTabs(List<StoreTab> tabs) {
        // Clearing listeners first stops repeated calls from stacking several selection listeners
        // on the strip.
        mTabLayout.removeAllTabs();
        mTabLayout.clearOnTabSelectedListeners();

        for (StoreTab tab : tabs) {
            StoreTabEnum tabType = tab.storeTabType();
            int tabName;
            switch (tabType) {
                case POWERUP:
                    tabName = R.string.store_tab_power_up;
                    break;
                case PREMIUM:
                    tabName = R.string.store_tab_premium;
                    break;
                case COINS:
                    tabName = R.string.store_tab_coins;
                    break;
                // Tab types outside the three handled ones get an empty label.
                default:
                    tabName = R.string.empty_string;
                    break;
            }
            int numUnseenPackages = tab.numUnseenPackages();

            TabLayout.Tab tabToAdd = mTabLayout.newTab();
            tabToAdd.setCustomView(R.layout.store_tab);
            tabToAdd.setText(tabName);
            setTabBadge(tabToAdd, numUnseenPackages);
            mTabLayout.addTab(tabToAdd);
        }

        // The listener is attached only after every tab is added, so TabLayout's automatic
        // selection of the first added tab does not reach the presenter.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabSelected) {
                // Unregisters the previous selection's subscription, so quick tab switches leave
                // only the latest request active.
                if (tabSelectionSubscription != null) {
                    unregisterSubscription(tabSelectionSubscription);
                }

                tabSelectionSubscription = ((StorePresenter) mPresenter).selectStoreTab(tabSelected.getPosition())
                        .subscribe();
                registerSubscription(tabSelectionSubscription);

                // Selecting a tab clears its unseen-package badge.
                setTabBadge(tabSelected, 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Empty implementation
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Empty implementation
            }
        });
        // The tabs are built synchronously, so the Observable simply emits true at once.
        return Observable.just(true);
    }

    @Override
    public void showNoNetworkConnectionView(List<? extends RecyclerViewPresenter> noConnectionViewPresenters) {
        // The no-connection presenters are shown as a single vertical column. The tab container is
        // then taken out of the coordinator, and the inventory is hidden.
        updateStorePresenters(noConnectionViewPresenters, verticalLayoutManager);
        setStoreTabContainerVisible(View.GONE);
        setStoreVisibility(View.GONE);
    }

    @Override
    public void removeNoConnectionMessage() {
        // The store list keeps the vertical manager until a later updateStorePresenters call
        // installs a grid again.
        setStoreTabContainerVisible(View.VISIBLE);
        setStoreVisibility(View.VISIBLE);
    }

    /**
     * GONE removes the container from the coordinator entirely and records its index. Any other
     * value re-adds it only if it is detached, so repeated VISIBLE calls cannot add it twice. If
     * GONE arrives while it is already detached, the recorded index becomes -1, and re-adding then
     * appends it as the last child.
     */
    private void setStoreTabContainerVisible(int visibility) {
        if (visibility == View.GONE) {
            storeTabContainerIndex = mCoordinatorLayout.indexOfChild(mStoreTabContainer);
            mCoordinatorLayout.removeView(mStoreTabContainer);
        } else if (mStoreTabContainer.getParent() == null) {
            mCoordinatorLayout.addView(mStoreTabContainer, storeTabContainerIndex);
        }
    }

    /**
     * The visibility applies to the inventory row only. The store container turns transparent and
     * the store list loses its padding while hidden, and both are restored from dimension
     * resources when shown.
     */
    protected void setStoreVisibility(int visibility) {
        mInventoryContainer.setVisibility(visibility);

        // Set background
        int backgroundColor = visibility == View.GONE ? Color.TRANSPARENT : Color.WHITE;
        mStoreContainer.setBackgroundColor(backgroundColor);

        if (visibility == View.GONE) {
            // Remove padding from recycler view behind no network view
            mStoreRecyclerView.setPadding(0, 0, 0, 0);
        } else {
            // Add padding to recycler view
            Resources resources = getContext().getResources();
            int horizontalPadding = resources.getDimensionPixelSize(R.dimen.store_section_horizontal_padding);
            int verticalPadding = resources.getDimensionPixelSize(R.dimen.store_section_vertical_padding);
            mStoreRecyclerView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }
    }

    @Override
    public void showHeaderBackButton(boolean show) {

    }

    /**
     * getTabAt returns null for an out-of-range index, and that case is ignored.
     */
    @Override
    public void updateTabBadge(int tabIndex, int numUnseenPackages) {
        TabLayout.Tab tab = mTabLayout.getTabAt(tabIndex);
        if (tab != null) {
            setTabBadge(tab, numUnseenPackages);
        }
    }

    /**
     * Expects the tab's custom view to be the store_tab layout set in setStoreTabs, which holds
     * the badge. Zero or negative counts hide the badge, and positive counts show the number.
     */
    private static void setTabBadge(TabLayout.Tab tab, int numUnseenPackages) {
        View tabView = tab.getCustomView();
        TextView tabBadge = tabView.findViewById(R.id.store_tab_badge);

        if (numUnseenPackages > 0) {
            tabBadge.setVisibility(View.VISIBLE);
            tabBadge.setText(String.valueOf(numUnseenPackages));
        } else {
            tabBadge.setVisibility(View.GONE);
        }
    }

    @Optional
    @OnClick(R.id.back_button)
    public void onHeaderBackClicked() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            hideSoftKeyboard();
            activity.onBackPressed();
        }
    }

    @Override
    public StoreTabEnum getStoreViewTabContext() {
        return storeViewTabContext;
    }

    @Override
    public StoreViewContext getStoreViewContext() {
        return storeViewContext;
    }

    @Override
    public void setStoreViewContext(StoreViewContext storeViewContext) {
        this.storeViewContext = storeViewContext;
    }

    @Override
    public void setStoreViewTabContext(StoreTabEnum tabEnum) {
        this.storeViewTabContext = tabEnum;
    }

    /**
     * Ignores out-of-range indexes. If the tab is not yet selected, selecting it fires the tab
     * listener and so the presenter's selectStoreTab. Every tab is then restyled: the chosen index
     * gets the selected typeface and color, and all others get the unselected ones.
     */
    @Override
    public void setSelectedTab(int index) {
        TabLayout.Tab tab = mTabLayout.getTabAt(index);
        if (tab == null) {
            return;
        }

        if (!tab.isSelected()) {
            tab.select();
        }

        // Change tab item display for all tabs
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tabItem = mTabLayout.getTabAt(i);
            Typeface typeface;
            int textColor;
            if (i == index) {
                typeface = selectedTypeface;
                textColor = selectedTabColor;
            } else {
                typeface = unselectedTypeface;
                textColor = unselectedTabColor;
            }

            // The label is the text1 view inside the store_tab custom layout, not TabLayout's
            // default text view.
            TextView tabTextView = tabItem.getCustomView().findViewById(android.R.id.text1);
            tabTextView.setTypeface(typeface);
            tabTextView.setTextColor(textColor);
        }
    }

    @Override
    public void scrollToSubtab(int index) {
        // Collapses the app bar before scrolling, then records the index for the scroll listener.
        // The OFFERS_FC context re-enables banner collapsing. The header pulse is tried now, in
        // case that row is already bound, and again when the smooth scroll settles.
        mStoreTabContainer.setExpanded(false);

        currentSubtabIndex = index;
        if (storeViewContext != null && storeViewContext.equals(StoreViewContext.OFFERS_FC))
            turnOnBannerCollapsibility();

        playStoreSectionHeaderPulseAnimation(getCurrentSubtabIndex());
        mStoreRecyclerView
                .getLayoutManager()
                .smoothScrollToPosition(mStoreRecyclerView, null, index);
        mStoreRecyclerView.addOnScrollListener(scrollListener);
    }

    protected int getCurrentSubtabIndex() {
        return currentSubtabIndex;
    }

    protected void playStoreSectionHeaderPulseAnimation(int subtabScrollIndex) {
        // findViewHolderForAdapterPosition returns null for a position that is not currently laid
        // out, so nothing pulses in that case.
        RecyclerView.ViewHolder viewHolderForTab = mStoreRecyclerView.findViewHolderForAdapterPosition(subtabScrollIndex);

        if (viewHolderForTab instanceof StoreSectionHeaderViewHolder) {
            ((StoreSectionHeaderViewHolder) viewHolderForTab).playPulseAnimation();
        }
    }

    /**
     * One-shot listener: at the first idle state after a subtab scroll, it pulses the target
     * header and removes itself, so it does not fire on later user scrolls.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                playStoreSectionHeaderPulseAnimation(getCurrentSubtabIndex());
                mStoreRecyclerView.removeOnScrollListener(this);
            }
        }
    };

    /**
     * Only the bottom padding changes, to the banner offset dimension; the float from getDimension
     * is truncated to whole pixels.
     */
    @Override
    public void onBannerAdStarted() {
        if (mStoreRecyclerView != null) {
            mStoreRecyclerView.setPadding(mStoreRecyclerView.getPaddingLeft(),
                    mStoreRecyclerView.getPaddingTop(),
                    mStoreRecyclerView.getPaddingRight(),
                    (int) getResources().getDimension(R.dimen.banner_fragment_offset));
        }
    }

    /**
     * Each time the fragment is entered, unbadging is enabled, the current tab is marked seen, and
     * the presenter is set as its own interactor.
     */
    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        if (mPresenter != null) {
            mPresenter.setShouldUnbadgeValue(true);
            mPresenter.markTabAsSeen(mPresenter.getCurrentStoreTabIndex());
            mPresenter.setInteractor(mPresenter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The interactor is set again on resume, here without the null check used in
        // onEnterFragment.
        mPresenter.setInteractor(mPresenter);
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();
        if (mPresenter != null) {
            // Leaving the fragment turns unbadging off, so tabs are not marked seen while the
            // store is not shown.
            mPresenter.setShouldUnbadgeValue(false);
        }
    }
}
