/*
 * Drives the profile fragment. On its first entry it builds the tab pager according to whether
 * inventory should be shown, picks the starting tab from the activity's intent, and subscribes to
 * two badge-count use cases whose results land in the fragment's badgeCounts. It also listens on
 * the event bus for two achievement event types and re-subscribes to the first tab's badge count
 * whenever one arrives. Bus registration happens in the constructor and is undone in onDestroy.
 * Fragment fields are written directly, so the fragment's views must already be bound when
 * onEnterFragment first runs.
 */
package com.meldelix.wwf3.myprofile.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.myprofile.domain.GetInventoryTabBadgeCountUseCase;
import com.meldelix.wwf3.myprofile.domain.GetYourInfoTabBadgeCountUseCase;

import javax.inject.Inject;

@PerFragment
public class W3ProfilePresenter extends BaseFragmentPresenter<W3ProfileFragment> implements EventBus.IEventHandler {
    private final CustomTileManager customTileManager;
    private final CustomTileTaxonomyHelper customTileTaxonomyHelper;
    private final GetInventoryTabBadgeCountUseCase inventoryBadgeCountUseCase;
    private final GetYourInfoTabBadgeCountUseCase yourInfoBadgeCountUseCase;
    private final ExceptionLogger exceptionLogger;
    private final EventBus eventBus;

    /**
     * Guards the one-time setup in onEnterFragment; later entries run only the base behaviour.
     */
    private boolean initialized;

    @Inject
    public W3ProfilePresenter(W3ProfileFragment view,
                              CustomTileManager customTileManager,
                              CustomTileTaxonomyHelper customTileTaxonomyHelper,
                              GetInventoryTabBadgeCountUseCase inventoryBadgeCountUseCase,
                              GetYourInfoTabBadgeCountUseCase yourInfoBadgeCountUseCase,
                              ExceptionLogger exceptionLogger,
                              EventBus eventBus) {
        super(view);
        this.customTileManager = customTileManager;
        this.customTileTaxonomyHelper = customTileTaxonomyHelper;
        this.exceptionLogger = exceptionLogger;
        this.inventoryBadgeCountUseCase = inventoryBadgeCountUseCase;
        this.yourInfoBadgeCountUseCase = yourInfoBadgeCountUseCase;
        this.eventBus = eventBus;
        // Both event types lead to the same handling in onEventDispatched.
        eventBus.registerEvent(Event.Type.ACHIEVEMENT_COMPLETE, this);
        eventBus.registerEvent(Event.Type.ACHIEVEMENTS_BADGE_UPDATE, this);
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        if (!initialized) {

            W3ProfileFragment view = W3ProfilePresenter.this.view;

            // Decides whether the tab strip, its shadow and the second page exist at all.
            boolean showInventory = customTileManager.shouldShowInventoryInProfile();
            view.mTabLayout.setVisibility(showInventory ? View.VISIBLE : View.GONE);
            view.mTabLayoutDropshadow.setVisibility(showInventory ? View.VISIBLE : View.GONE);
            // The adapter is an inner class of the fragment, so it is created with the fragment as
            // its outer instance.
            view.pagerAdapter = view.new TabPagerAdapter(view.getActivity().getSupportFragmentManager(), showInventory);
            // A limit of at least the page count minus one keeps every page alive while swiping
            // between them.
            view.mViewPager.setOffscreenPageLimit(showInventory ? 2 : 1);
            view.mViewPager.setAdapter(view.pagerAdapter);
            // setupWithViewPager creates one tab per adapter page, titled from getPageTitle, so
            // the tabs exist only after this line.
            view.mTabLayout.setupWithViewPager(view.mViewPager);
            // Gives each tab the profile_tab layout, which the fragment expects to contain the
            // text1 title and the tab_badge view.
            for(int i = 0; i < view.mTabLayout.getTabCount(); i++) {
                final LayoutInflater inflater = LayoutInflater.from(view.getContext());
                view.mTabLayout.getTabAt(i).setCustomView(inflater.inflate(R.layout.profile_tab, null));
            }
            // Sized to the tab count, 1 or 2; all entries start at zero, so every badge starts
            // hidden.
            view.badgeCounts = new int[view.mTabLayout.getTabCount()];

            // A true "show_inventory" boolean extra on the launching intent starts on tab 1; if
            // the extra is absent, the default is tab 0.
            boolean showInventoryInitially = view.getActivity().getIntent().getBooleanExtra("show_inventory", false);
            int initialTabIndex = (showInventoryInitially) ? 1 : 0;
            view.selectTab(initialTabIndex);
            // The adapter is told the starting page too, so that page's fragment is entered once
            // getItem creates it.
            view.pagerAdapter.selectPage(initialTabIndex);

            initialized = true;

            if (showInventory) {
                // Subscribes to the inventory count only when that tab exists. Results go to
                // badgeCounts[1] and errors go to the exception logger; the base presenter keeps
                // the registered subscription.
                registerSubscription(inventoryBadgeCountUseCase.execute(null, this::updateInventoryBadge, exceptionLogger::caughtException));
            }
            subscribeYourInfoBadge();
        }
    }

    /**
     * Stores the count at index 1 and redraws all badges; this is skipped once the presenter has
     * no view.
     */
    private void updateInventoryBadge(Integer badgeCount) {
        if(W3ProfilePresenter.this.view != null) {
            W3ProfilePresenter.this.view.badgeCounts[1] = badgeCount;
            W3ProfilePresenter.this.view.updateBadges();
        }
    }

    /**
     * Each call registers another subscription to the first tab's count. It runs on the first
     * entry and again on each achievement event.
     */
    private void subscribeYourInfoBadge(){
        registerSubscription(yourInfoBadgeCountUseCase.execute(null, this::updateYourInfoBadge, exceptionLogger::caughtException));
    }

    private void updateYourInfoBadge(Integer badgeCount) {
        if(W3ProfilePresenter.this.view != null) {
            W3ProfilePresenter.this.view.badgeCounts[0] = badgeCount;
            W3ProfilePresenter.this.view.updateBadges();
        }
    }

    /**
     * The fragment calls this when page 1 is selected.
     */
    public void onInventorySelected() {
        customTileTaxonomyHelper.trackInventoryClicked();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery after the base cleanup has run.
        eventBus.deregisterHandler(this);
    }

    @Override
    public void onEventDispatched(Event event) {
        switch(event.getEventType()) {
            case ACHIEVEMENT_COMPLETE:
            case ACHIEVEMENTS_BADGE_UPDATE:
                subscribeYourInfoBadge();
                break;
            default:
                break;
        }
    }
}
