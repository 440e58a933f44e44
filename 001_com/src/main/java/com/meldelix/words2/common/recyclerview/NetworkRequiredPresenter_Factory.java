/*
 * Dagger factory for the argument-free NetworkRequiredPresenter: create() always returns one
 * shared factory instance, while every get() constructs a fresh presenter.
 */
package com.meldelix.words2.common.recyclerview;

import dagger.internal.Factory;

public final class NetworkRequiredPresenter_Factory implements Factory<NetworkRequiredPresenter> {
  private static final NetworkRequiredPresenter_Factory instance = new NetworkRequiredPresenter_Factory();

  @Override
  public NetworkRequiredPresenter get() {
    return new NetworkRequiredPresenter();
  }

  public static Factory<NetworkRequiredPresenter> create() {
    return instance;
  }
}
