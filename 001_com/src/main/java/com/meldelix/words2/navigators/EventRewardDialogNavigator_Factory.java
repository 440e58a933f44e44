/*
 * Builds EventRewardDialogNavigator instances for Dagger. Each get() takes an activity and a
 * reward dialog factory from their providers and constructs the navigator with them. It then runs
 * the members injector on the new instance before returning it.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.dialog.genericreward.EventRewardDialogFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EventRewardDialogNavigator_Factory implements Factory<EventRewardDialogNavigator> {
    private final MembersInjector<EventRewardDialogNavigator> membersInjector;
    private final Provider<Words2UXBaseActivity> activityProvider;
    private final Provider<EventRewardDialogFactory> dialogFactoryProvider;

    /**
     * The asserts reject null arguments only when Java assertions are enabled. Otherwise a null is
     * stored and fails later, when get() calls the provider.
     */
    public EventRewardDialogNavigator_Factory(MembersInjector<EventRewardDialogNavigator> membersInjector, Provider<Words2UXBaseActivity> provider, Provider<EventRewardDialogFactory> provider2) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.activityProvider = provider;
        assert provider2 != null;
        this.dialogFactoryProvider = provider2;
    }

    @Override
    public final EventRewardDialogNavigator get() {
        // Constructor injection happens first and member injection second, so injected fields are
        // only filled in after construction finishes.
        return MembersInjectors.injectMembers(this.membersInjector, new EventRewardDialogNavigator(this.activityProvider.get(), this.dialogFactoryProvider.get()));
    }

    public static Factory<EventRewardDialogNavigator> create(MembersInjector<EventRewardDialogNavigator> membersInjector, Provider<Words2UXBaseActivity> provider, Provider<EventRewardDialogFactory> provider2) {
        return new EventRewardDialogNavigator_Factory(membersInjector, provider, provider2);
    }
}
