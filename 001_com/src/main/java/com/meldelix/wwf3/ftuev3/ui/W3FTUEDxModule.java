/*
 * Gives the FTUE subcomponent the fragment it was built for and that fragment's host activity.
 */
package com.meldelix.wwf3.ftuev3.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class W3FTUEDxModule {

    private final W3FTUEFragment fragment;

    public W3FTUEDxModule(W3FTUEFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public W3FTUEFragment provideFTUEFragment() {
        return this.fragment;
    }

    /**
     * Scoped per fragment, so the subcomponent builds this once. getActivity returns null on a
     * detached fragment, which the factory then rejects. A host that is not a Words2UXBaseActivity
     * fails the cast.
     */
    @Provides
    @PerFragment
    public Words2UXBaseActivity provideActivity() {
        return ((Words2UXBaseActivity)this.fragment.getActivity());
    }
}
