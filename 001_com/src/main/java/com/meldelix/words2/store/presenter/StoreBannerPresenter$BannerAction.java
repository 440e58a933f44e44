package com.meldelix.words2.store.presenter;

/**
 * The action passed to the banner interactor on a click; the constructor's int value is accepted
 * and then discarded.
 */
public enum StoreBannerPresenter$BannerAction
{
  ACTION_CLICK(0);

  StoreBannerPresenter$BannerAction(int value) {}
}
