/*
 * Hands its constructor's fragment to the graph, so fragment-scoped objects such as the presenter
 * can receive it.
 */
package com.meldelix.wwf3.reactnative;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class RNDxModule {

    public RNFragment view;

    public RNDxModule(RNFragment view) {
        this.view = view;
    }

    @Provides
    @PerFragment
    public RNFragment provideView() {
        return view;
    }
}
