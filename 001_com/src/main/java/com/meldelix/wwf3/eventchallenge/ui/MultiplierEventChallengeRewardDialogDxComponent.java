/*
 * A per-fragment Dagger subcomponent that fills a reward dialog view's injected fields from the
 * bindings of its module.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {
        MultiplierEventChallengeRewardDialogDxModule.class
})
@PerFragment
public interface MultiplierEventChallengeRewardDialogDxComponent {
    void inject(MultiplierEventChallengeRewardDialogView view);
}
