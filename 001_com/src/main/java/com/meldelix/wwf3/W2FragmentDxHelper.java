/*
 * Each call builds a fresh create-game fragment subcomponent from the component held by
 * W2ComponentProvider, wrapping the given view in a new W2CreateGameFragmentDxModule.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.creategame.ui.CreateGameFragmentDxComponent;
import com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule;
import com.meldelix.words2.ui.main.creategame.NewCreateGameView;

/**
 * Hands fragments the subcomponents they inject themselves from.
 */
public class W2FragmentDxHelper {
    public CreateGameFragmentDxComponent provideCreateGameFragmentDxComponent(NewCreateGameView view) {
        // This throws NullPointerException if init has not stored a component yet.
        return W2ComponentProvider.get().newCreateGameFragmentComponent(new W2CreateGameFragmentDxModule(view));
    }
}
