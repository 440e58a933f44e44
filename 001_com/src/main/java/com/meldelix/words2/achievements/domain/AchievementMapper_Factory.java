/*
 * Dagger factory that creates a new AchievementMapper on every get call, taking the Gson and
 * ExceptionLogger from their providers at that time.
 */
package com.meldelix.words2.achievements.domain;

import com.google.gson.Gson;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementMapper_Factory implements Factory<AchievementMapper> {
    private final Provider<Gson> gsonProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    public AchievementMapper_Factory(Provider<Gson> gsonProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider) {
        this.gsonProvider = gsonProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
    }

    @Override
    public final AchievementMapper get() {
        // Both providers are queried on each call, so every mapper receives whatever the providers
        // return at that moment.
        return new AchievementMapper(this.gsonProvider.get(), this.exceptionLoggerProvider.get());
    }

    public static Factory<AchievementMapper> create(Provider<Gson> gsonProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider) {
        return new AchievementMapper_Factory(gsonProvider, exceptionLoggerProvider);
    }

    /** Proxies {@link AchievementMapper#AchievementMapper}. */
    public static AchievementMapper newAchievementMapper(Gson gson, ExceptionLogger exceptionLogger) {
        // Builds the mapper directly from the given dependencies, bypassing the providers.
        return new AchievementMapper(gson, exceptionLogger);
    }
}
