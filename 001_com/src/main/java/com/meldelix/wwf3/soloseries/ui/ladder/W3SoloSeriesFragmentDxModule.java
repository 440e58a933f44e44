/*
 * Dagger module built around one ladder fragment that supplies that fragment's host activity, cast
 * to Words2UXBaseActivity and held once per fragment scope.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class W3SoloSeriesFragmentDxModule {

    final W3SoloSeriesFragment fragment;

    W3SoloSeriesFragmentDxModule(W3SoloSeriesFragment fragment) {
        this.fragment = fragment;
    }

    @PerFragment
    @Provides
    public Words2UXBaseActivity provideActivity() {
        return (Words2UXBaseActivity)fragment.getActivity();
    }
}
