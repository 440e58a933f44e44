/*
 * Component contract whose one method injects a NewCreateFragment's fields.
 */
package com.meldelix.words2.creategame.ui;


import com.meldelix.words2.ui.main.creategame.NewCreateFragment;
public interface CreateGameFragmentDxComponent {

    void inject(NewCreateFragment newCreateFragment);

}
