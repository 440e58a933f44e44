/*
 * Fragment factory that overrides three creation methods of the base FragmentManager, built
 * through its @Inject no-argument constructor under @Singleton scope. Its webview method only
 * defers to the base class and returns that result unchanged.
 */
package com.meldelix.wwf3;
import com.meldelix.words2.FragmentManager;

import com.meldelix.wwf3.auth.ui.W3AuthFragment;
import com.meldelix.wwf3.auth.ui.Words2AuthFragment;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewFragment;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One shared instance per component; auth fragments come as W3AuthFragment, the store as
 * W3StoreFragment.
 */
@Singleton
public class W3FragmentManager extends FragmentManager {

    @Inject
    public W3FragmentManager() {
    }

    @Override
    public Words2AuthFragment newAuthFragment() {
        return new W3AuthFragment();
    }

    @Override
    public Words2UXWebviewFragment newWebviewFragment() {
        Words2UXWebviewFragment webviewFragment;
        webviewFragment = super.newWebviewFragment();
        return webviewFragment;
    }

    @Override
    public com.meldelix.words2.store.ui.StoreFragment newStoreFragment(com.meldelix.words2.economy.domain.StoreTabEnum storeTab,
            com.meldelix.words2.store.ui.StoreView.StoreViewContext storeViewContext, long gameId) {
        // storeTab, storeViewContext and gameId are all ignored; every call returns a new
        // W3StoreFragment made with its no-argument constructor.
        return new com.meldelix.wwf3.store.ui.W3StoreFragment();
    }
}
