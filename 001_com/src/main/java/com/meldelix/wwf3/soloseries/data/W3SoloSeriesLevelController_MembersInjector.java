/*
 * Dagger members injector that assigns a provided BadgeMapper to a level controller's badgeMapper
 * field. It works on an already built instance, so the replacement happens after the constructor,
 * whose loadRewards has already used the mapper from the field initializer.
 */
package com.meldelix.wwf3.soloseries.data;

import com.meldelix.words2.badge.domain.BadgeMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SoloSeriesLevelController_MembersInjector implements MembersInjector<W3SoloSeriesLevelController> {

	private final Provider<BadgeMapper> badgeMapperProvider;

	public W3SoloSeriesLevelController_MembersInjector(Provider<BadgeMapper> badgeMapperProvider) {
		this.badgeMapperProvider = badgeMapperProvider;
	}

	public static MembersInjector<W3SoloSeriesLevelController> create(Provider<BadgeMapper> badgeMapperProvider) {
		return new W3SoloSeriesLevelController_MembersInjector(badgeMapperProvider);
	}
	
	@Override
    public final void injectMembers(W3SoloSeriesLevelController instance) {
		injectMBadgeMapper(instance, badgeMapperProvider.get());
	}

	public static void injectMBadgeMapper(W3SoloSeriesLevelController instance, BadgeMapper proxyMBadgeMapper) {
		instance.badgeMapper = proxyMBadgeMapper;
	}

	
}
