/*
 * Dagger module that supplies the store screen's presenter. It builds the presenter from the
 * injected StorePresenterFactory and the StoreView kept by the base StoreDxModule.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.store.ui.StoreView.StoreViewContext;

import dagger.Module;
import dagger.Provides;

/**
 * Module providing the store presenter for the store view.
 */
@Module
public class W2StoreDxModule extends StoreDxModule{
    public W2StoreDxModule(StoreView storeView, StoreViewContext storeViewContext) {
        super(storeView, storeViewContext);
    }

    @Provides
    final StorePresenter provideStorePresenter(StorePresenterFactory storePresenterFactory) {
        return storePresenterFactory.create(storeView);
    }
}
