/*
 * Dagger factory for WinTieLossPresenter: create returns one shared stateless instance, while get
 * and newWinTieLossPresenter each build a new presenter.
 */
package com.meldelix.words2.myprofile.ui;

import dagger.internal.Factory;

public final class WinTieLossPresenter_Factory implements Factory<WinTieLossPresenter> {
  private static final WinTieLossPresenter_Factory INSTANCE = new WinTieLossPresenter_Factory();

  @Override
  public final WinTieLossPresenter get() {
    return new WinTieLossPresenter();
  }

  public static Factory<WinTieLossPresenter> create() {
    return INSTANCE;
  }

  public static WinTieLossPresenter newWinTieLossPresenter() {
    return new WinTieLossPresenter();
  }
}
