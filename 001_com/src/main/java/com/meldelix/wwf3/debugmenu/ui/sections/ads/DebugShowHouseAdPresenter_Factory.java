/*
 * Implements Dagger's Factory for the house ad presenter, holding one provider for the house ads
 * manager and one for the activity.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.ads;

import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugShowHouseAdPresenter_Factory implements Factory<DebugShowHouseAdPresenter>

{
	private final Provider<Words2HouseAdsManager> houseAdsManagerProvider;
	private final Provider<Words2UXBaseActivity> activityProvider;
	public DebugShowHouseAdPresenter_Factory(Provider<Words2HouseAdsManager> houseAdsManagerProvider, Provider<Words2UXBaseActivity> activityProvider)

	{
		this.houseAdsManagerProvider = houseAdsManagerProvider;
		this.activityProvider = activityProvider;
	}
	@Override
	public DebugShowHouseAdPresenter get()

	{
		// Each get asks both providers anew and returns a new presenter. The manager is passed
		// first and the activity second, matching the constructor.
		return new DebugShowHouseAdPresenter(houseAdsManagerProvider.get(), activityProvider.get());
	}
	/**
	 * Only wraps the given providers; nothing is resolved until get is called.
	 */
	public static Factory<DebugShowHouseAdPresenter> create(Provider<Words2HouseAdsManager> houseAdsManagerProvider, Provider<Words2UXBaseActivity> activityProvider)

	{
		return new DebugShowHouseAdPresenter_Factory(houseAdsManagerProvider, activityProvider);
	}
}
