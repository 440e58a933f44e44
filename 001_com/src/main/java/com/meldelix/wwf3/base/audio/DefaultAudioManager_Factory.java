package com.meldelix.wwf3.base.audio;

import com.meldelix.wwf3.BaseApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is not a factory in the traditional design pattern sense. It is a wrapper class for
 * injected parameters that creates instances of DefaultAudioManager using the parameters.
 */
public final class DefaultAudioManager_Factory implements Factory<DefaultAudioManager> {
    /**
     * Read afresh on every get, so each instance takes whatever application the provider returns
     * at that moment.
     */
    public final Provider<BaseApplication> applicationProvider;

    public DefaultAudioManager_Factory(Provider<BaseApplication> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public DefaultAudioManager get() {
        // Builds a new DefaultAudioManager on every call; this class keeps no instance of its own.
        return provideInstance(applicationProvider);
    }

    public static DefaultAudioManager_Factory create(Provider<BaseApplication> applicationProvider) {
        return new DefaultAudioManager_Factory(applicationProvider);
    }

    /**
     * Direct construction that bypasses the provider, for callers that already hold the
     * application.
     */
    public static DefaultAudioManager newDefaultAudioManager(BaseApplication application) {
        return new DefaultAudioManager(application);
    }

    public static DefaultAudioManager provideInstance(Provider<BaseApplication> applicationProvider) {
        return new DefaultAudioManager(applicationProvider.get());
    }
}
