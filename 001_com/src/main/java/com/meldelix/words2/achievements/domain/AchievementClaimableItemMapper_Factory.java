/*
 * Dagger factory that builds a new AchievementClaimableItemMapper on each get call, taking the
 * ExceptionLogger from its provider at that moment.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementClaimableItemMapper_Factory implements Factory<AchievementClaimableItemMapper> {
    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    public AchievementClaimableItemMapper_Factory(
            Provider<ExceptionLogger> exceptionLoggerProvider) {
        this.exceptionLoggerProvider = exceptionLoggerProvider;
    }

    @Override
    public final AchievementClaimableItemMapper get() {
        // The provider is queried on every call, so each mapper gets whichever logger the provider
        // hands out at that time.
        return new AchievementClaimableItemMapper(this.exceptionLoggerProvider.get());
    }

    public static Factory<AchievementClaimableItemMapper> create(
            Provider<ExceptionLogger> exceptionLoggerProvider) {
        // Each call to create makes a new factory around the given provider.
        return new AchievementClaimableItemMapper_Factory(exceptionLoggerProvider);
    }

    /** Proxies {@link AchievementClaimableItemMapper#AchievementClaimableItemMapper}. */
    public static AchievementClaimableItemMapper newAchievementClaimableItemMapper(
            ExceptionLogger exceptionLogger) {
        return new AchievementClaimableItemMapper(exceptionLogger);
    }
}
