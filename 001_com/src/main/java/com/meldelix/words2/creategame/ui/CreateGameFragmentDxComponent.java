package com.meldelix.words2.creategame.ui;

/**
 * Injects NewCreateFragment.
 */
public interface CreateGameFragmentDxComponent {

    void inject(NewCreateFragment newCreateFragment);

}
