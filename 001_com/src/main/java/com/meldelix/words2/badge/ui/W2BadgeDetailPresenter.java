/*
 * Adapts a W2BadgePresenter to the detail view holder's Presenter interface by forwarding every
 * call, including dismissal, to the wrapped presenter.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.imageloader.ImageLoaderManager;

public class W2BadgeDetailPresenter extends RecyclerViewPresenter<Void> implements W2BadgeDetailViewHolder.Presenter {
  /**
   * Each getter and onDismiss delegate to this presenter, so the detail row reflects its current
   * values.
   */
  W2BadgePresenter badgePresenter;

  public W2BadgeDetailPresenter(W2BadgePresenter badgePresenter) {
    super(W2BadgeDetailViewHolder.class);
    this.badgePresenter = badgePresenter;
  }

  @Override
  public String getTitle() {
    return badgePresenter.getTitle();
  }

  @Override
  public String getStringIdentifier() {
    return badgePresenter.getStringIdentifier();
  }

  @Override
  public String getImageUrl() {
    return badgePresenter.getImageUrl();
  }

  @Override
  public String getDescription() {
    return badgePresenter.getDescription();
  }

  @Override
  public ImageLoaderManager getImageLoader() {
    return badgePresenter.getImageLoader();
  }

  @Override
  public void onDismiss() {
    badgePresenter.onDismiss();
  }
}
