/*
 * Dagger module built around one W3SoloSeriesFTUEView instance. It provides that view and its
 * activity within the per-fragment scope.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class W3SoloSeriesFTUEDxModule {

    private final W3SoloSeriesFTUEView view;

    public W3SoloSeriesFTUEDxModule(W3SoloSeriesFTUEView view) {
        this.view = view;
    }

    @Provides
    @PerFragment
    public W3SoloSeriesFTUEView provideBadgeCaseView() {
        return view;
    }

    @Provides
    @PerFragment
    public Words2UXBaseActivity provideActivity() {
        // The cast throws ClassCastException if the view's activity is not a Words2UXBaseActivity.
        return (Words2UXBaseActivity)view.getActivity();
    }
}
