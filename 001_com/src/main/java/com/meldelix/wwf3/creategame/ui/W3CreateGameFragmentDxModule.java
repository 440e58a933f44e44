/*
 * Feeds the fragment's view into the Dagger graph and derives two more bindings from it: the
 * hosting activity, and a CreateGameViewPresenter bound to the W3 presenter.
 */
package com.meldelix.wwf3.creategame.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.creategame.ui.CreateGameViewPresenter;
import com.meldelix.words2.ui.main.creategame.NewCreateGameView;

import dagger.Module;
import dagger.Provides;

@Module
public class W3CreateGameFragmentDxModule {
    private final NewCreateGameView view;

    public W3CreateGameFragmentDxModule(NewCreateGameView view) {
        this.view = view;
    }

    @Provides
    public NewCreateGameView provideCreateGameView() {
        return view;
    }

    /**
     * Scoped, so one component instance hands out the same activity every time.
     */
    @PerFragment
    @Provides
    public Words2UXBaseActivity provideActivity() {
        // The cast throws ClassCastException if the host is not a Words2UXBaseActivity. A null
        // activity passes the cast, but ProvideActivityFactory then rejects it.
        return (Words2UXBaseActivity) view.getActivity();
    }

    @PerFragment
    @Provides
    public CreateGameViewPresenter providePresenter(W3CreateGameViewPresenter presenter) {
        return presenter;
    }
}
