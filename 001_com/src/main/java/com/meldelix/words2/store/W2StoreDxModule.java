/*
 * Store module that adds a presenter, built by the injected factory from the view this module
 * holds.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.store.presenter.StorePresenter;
import com.meldelix.words2.store.presenter.StorePresenterFactory;
import com.meldelix.words2.store.ui.StoreView;

import dagger.Provides;

/**
 * Store dagger module for w2
 */
@dagger.Module
public class W2StoreDxModule extends StoreDxModule {

  public W2StoreDxModule(StoreView view) {
    super(view);
  }

  @Provides
  final StorePresenter provideStorePresenter(StorePresenterFactory presenterFactory) {
    return presenterFactory.create(view);
  }
}
