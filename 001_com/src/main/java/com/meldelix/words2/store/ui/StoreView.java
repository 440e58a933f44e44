/*
 * Contract that the store screen's view implements so that a presenter can drive it. It records
 * which entry point and which tab opened the store and replaces the row presenter lists for
 * banners, inventory and store items. It also scrolls to subtabs, updates tab badges and shows or
 * clears offline content. setStoreTabs returns an Observable of Boolean for the caller to
 * subscribe to.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.wwf3.base.fragmentmvp.FragmentView;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.economy.domain.StoreTabEnum;

import java.util.List;

import rx.Observable;

public interface StoreView extends FragmentView {
    void setStoreViewContext(StoreViewContext storeViewContext);
    StoreViewContext getStoreViewContext();

    void setStoreViewTabContext(StoreTabEnum storeTabEnum) ;
    StoreTabEnum getStoreViewTabContext() ;

    void setSelectedTab(int tab);

    void updateStoreBannerPresenters(List<? extends RecyclerViewPresenter> presenters);
    void updateInventoryPresenters(List<? extends RecyclerViewPresenter> presenters);
    void updateStorePresenters(List<? extends RecyclerViewPresenter> allViewPresenters);
    void updateStorePresentersAndScrollToSubtab(List<? extends RecyclerViewPresenter> allViewPresenters, String subtabName);
    void scrollToSubtab(int subtabPosition);

    void updateTabBadge(int index, int oldNumUnseenPackages);

    Observable<Boolean> setStoreTabs(List<StoreTab> tabs);

    void showNoNetworkConnectionView(List<? extends RecyclerViewPresenter> offlinePresenters);
    void removeNoConnectionMessage();

    void showHeaderBackButton(boolean showBackButton);

    void hideBannerView();
    void onBannerAdStarted();

    /**
     * Entry point from which the store was opened; each constant carries the tracking string that
     * getZTrackString returns.
     */
    public enum StoreViewContext {
        HAMBURGER_MENU("hamburger_store"),
        CHOOSE_FRAME("choose_frame"),
        GET_COINS("gameboard_store_iap"),
        MAIN_TAB("main_tab"),
        OFFERS_FC("offers_fc"),
        CURRENCY_MINI_STORE("gameboard_store"),
        DEEP_LINK("deeplink"),
        SETTINGS_SCREEN("settings_screen");


        private String mZTrackString;

        StoreViewContext(String name) {
            mZTrackString = name;
        }

        public final String getZTrackString() {
            return mZTrackString;
        }
    }
}
