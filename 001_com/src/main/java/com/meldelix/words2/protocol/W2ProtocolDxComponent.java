/*
 * Dependency-injection subcomponent that combines the store-item, protocol and scheduler modules
 * and injects their singleton bindings into a Words2UXActivity.
 */
package com.meldelix.words2.protocol;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.words2.store.W2StoreItemDxModule;
import com.meldelix.wwf3.Words2UXActivity;

import dagger.Subcomponent;

import javax.inject.Singleton;

@Singleton
@Subcomponent(modules = {W2StoreItemDxModule.class, W2ProtocolDxModule.class, SchedulersDxModule.class})
public interface W2ProtocolDxComponent {

    void inject(Words2UXActivity obj);
}
