/*
 * Subcomponent scoped per fragment that combines the protocol and scheduler modules to inject
 * Words2UXActivity; the protocol module takes the activity in its constructor, so it must be
 * supplied when the subcomponent is built.
 */
package com.meldelix.wwf3.protocol;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {
    W2ProtocolDxModule.class,
    SchedulersDxModule.class,
})
public interface W2UXActivityDxComponent {
  void inject(Words2UXActivity target);
}
