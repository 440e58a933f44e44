/*
 * Wraps one StoreBannerData for a StoreBannerViewHolder cell. It supplies the image name for the
 * banner's language data and forwards clicks to its interactor.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.store.data.StoreBannerDataResult.StoreBannerData;

// Presenter for indivdual store banners
public class StoreBannerPresenter extends RecyclerViewPresenter<StoreBannerPresenter.Interactor> implements StoreBannerViewHolder.Presenter {
  private StoreBannerData bannerData;

  public StoreBannerPresenter(StoreBannerData data){
    super(StoreBannerViewHolder.class);
    bannerData = data;
    setShowOverlayWhenOffline(false);
  }

  @Override
  public String getBannerImageName() {
    return bannerData.languageData().imageName();
  }

  @Override
  public void onBannerClicked() {
    Interactor interactor = getInteractor();
    // A click that arrives before an interactor is set is dropped. The carousel presenter passes
    // its own interactor to each existing cell.
    if (interactor != null) {
      interactor.onClick(BannerAction.ACTION_CLICK, bannerData);
    }
  }

  public interface Interactor {
    void onClick(BannerAction action, StoreBannerData data);
  }

  public enum BannerAction {
    ACTION_CLICK(0);

    BannerAction(int value) {
    }
  }

}
