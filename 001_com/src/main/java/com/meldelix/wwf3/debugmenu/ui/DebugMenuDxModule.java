/*
 * Dagger module built around one DebugMenuFragment, exposing that fragment and its hosting
 * activity to the per-fragment graph.
 */
package com.meldelix.wwf3.debugmenu.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class DebugMenuDxModule {
    public final DebugMenuFragment fragment;

    public DebugMenuDxModule(DebugMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @PerFragment
    public DebugMenuFragment provideFragment() {
        return this.fragment;
    }

    @Provides
    @PerFragment
    public Words2UXBaseActivity provideActivity() {
        // The cast fails if the host is not a Words2UXBaseActivity. A detached fragment yields
        // null here, which the generated factory rejects.
        return (Words2UXBaseActivity)fragment.getActivity();
    }
}
