package com.meldelix.words2.store.presenter;

import com.meldelix.words2.store.ui.StoreBannerViewHolder;
import com.meldelix.words2.store.ui.StoreBannerViewHolder.Presenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

/**
 * One banner cell inside the carousel. Clicks are forwarded together with the banner's data.
 */
public class StoreBannerPresenter extends RecyclerViewPresenter<StoreBannerPresenter$Interactor> implements
        StoreBannerViewHolder.Presenter {
    private StoreBannerDataResult$StoreBannerData bannerData;

    public StoreBannerPresenter(final StoreBannerDataResult$StoreBannerData bannerData) {
        super(StoreBannerViewHolder.class);
        this.bannerData = bannerData;
        // Offline overlay is turned off for banner cells.
        setShowOverlayWhenOffline(false);
    }

    @Override
    public String getBannerImageName() {
        // Throws if the banner has no "en" language data.
        return bannerData.languageData().imageName();
    }

    @Override
    public void onBannerClicked() {
        StoreBannerPresenter$Interactor interactor = getInteractor();
        // A click before any interactor is attached is dropped silently.
        if(interactor != null) {
            interactor.onClick(StoreBannerPresenter$BannerAction.ACTION_CLICK, bannerData);
        }
    }
}
