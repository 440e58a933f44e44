/*
 * Supplies the RNFragment it was constructed with, so that fragment can be injected into its own
 * presenter.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.words2.base.fragmentmvp.PerFragment;

import dagger.Provides;

@dagger.Module
public class RNDxModule {
    private RNFragment fragment;

    public RNDxModule(RNFragment inst) {
        fragment = inst;
    }

    @Provides
    @PerFragment
    public RNFragment provideView() {
        return fragment;
    }

}
