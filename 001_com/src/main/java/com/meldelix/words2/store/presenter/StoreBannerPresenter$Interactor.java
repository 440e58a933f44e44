package com.meldelix.words2.store.presenter;

/**
 * Listener for banner actions. It receives the raw banner data so the store can go to the target
 * tab and product.
 */
public abstract interface StoreBannerPresenter$Interactor
{
  public abstract void onClick(StoreBannerPresenter$BannerAction action, StoreBannerDataResult$StoreBannerData bannerData);
}
