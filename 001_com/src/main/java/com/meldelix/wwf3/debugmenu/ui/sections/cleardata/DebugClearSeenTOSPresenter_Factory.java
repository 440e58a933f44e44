/*
 * Implements Dagger's Factory for the TOS-reset presenter, keeping one provider for the TOS
 * manager and one for the user center.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.cleardata;

import com.meldelix.words2.termsofservice.domain.TosManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugClearSeenTOSPresenter_Factory implements Factory<DebugClearSeenTOSPresenter>

{
	private final Provider<TosManager> tosManagerProvider;
	private final Provider<Words2UserCenter> userCenterProvider;
	public DebugClearSeenTOSPresenter_Factory(Provider<TosManager> tosManagerProvider, Provider<Words2UserCenter> userCenterProvider)

	{
		this.tosManagerProvider = tosManagerProvider;
		this.userCenterProvider = userCenterProvider;
	}
	@Override
	public DebugClearSeenTOSPresenter get()

	{
		// A new presenter is built on every get from values freshly requested from both providers,
		// in constructor order: TOS manager, then user center.
		return new DebugClearSeenTOSPresenter(tosManagerProvider.get(), userCenterProvider.get());
	}
	public static Factory<DebugClearSeenTOSPresenter> create(Provider<TosManager> tosManagerProvider, Provider<Words2UserCenter> userCenterProvider)

	{
		return new DebugClearSeenTOSPresenter_Factory(tosManagerProvider, userCenterProvider);
	}
}
