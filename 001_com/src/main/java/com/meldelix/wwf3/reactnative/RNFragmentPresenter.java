/*
 * Presenter bound to one RNFragment, adding nothing to the base presenter beyond its injected
 * constructor.
 */
package com.meldelix.wwf3.reactnative;

import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;

import javax.inject.Inject;

public class RNFragmentPresenter extends BaseFragmentPresenter<RNFragment> {

    @Inject
    public RNFragmentPresenter(RNFragment fragment) {
        super(fragment);
    }
}
