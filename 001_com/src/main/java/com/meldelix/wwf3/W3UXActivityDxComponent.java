/*
 * Subcomponent scoped @PerFragment that combines both protocol modules with the scheduler module
 * and injects a Words3UXActivity.
 */
package com.meldelix.wwf3;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.wwf3.coop.ui.W3ProtocolDxModule;
import com.meldelix.wwf3.protocol.W2ProtocolDxModule;

import dagger.Subcomponent;

@Subcomponent(
        modules = {W3ProtocolDxModule.class, W2ProtocolDxModule.class, SchedulersDxModule.class}
)
@PerFragment
public interface W3UXActivityDxComponent {
    void inject(Words3UXActivity activity);
}
