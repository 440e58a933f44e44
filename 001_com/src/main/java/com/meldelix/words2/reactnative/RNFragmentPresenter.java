/*
 * Presenter with no behaviour of its own; it passes the injected fragment to the base presenter.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;

import javax.inject.Inject;

public class RNFragmentPresenter extends BaseFragmentPresenter<RNFragment> {
    @Inject
    public RNFragmentPresenter(RNFragment fragment) {
        super(fragment);
    }
}
