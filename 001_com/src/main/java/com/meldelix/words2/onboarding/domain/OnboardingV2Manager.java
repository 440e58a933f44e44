/*
 * Keeps the motdFtueViewed flag in private shared preferences and exposes it to React Native
 * through an observable keyed onboarding.motdFtueViewed. Every value the observable reports is
 * saved back and also records that a change happened during this instance's lifetime.
 * canViewFTUEV3() uses that record to answer true only for a flag that was stored before this
 * session. logout() wipes the preferences and resets both values.
 */
package com.meldelix.words2.onboarding.domain;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.reactnative.RNObservable;
import com.meldelix.wwf3.reactnative.RNObservableBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OnboardingV2Manager {
    private final SharedPreferences preferences;
    private final RNObservableBoolean motdFtueViewed;
    private final RNObservable.RNObserver<Boolean> motdFtueViewedObserver;
    private boolean viewedThisSession = false;

    @Inject
    OnboardingV2Manager(Words2Application application) {
        OnboardingV2Manager manager = this;
        preferences = application.getSharedPreferences("OnboardingV2Preferences", Context.MODE_PRIVATE);
        // The observable starts from the stored value, or false on a fresh install or after
        // logout().
        motdFtueViewed = new RNObservableBoolean("onboarding.motdFtueViewed", preferences.getBoolean("OnboardingV2PreferencesMotdFtueViewed", false));
        motdFtueViewedObserver = state -> manager.saveMotdFtueViewed(state);
        motdFtueViewed.addObserver(motdFtueViewedObserver);
    }

    private void saveMotdFtueViewed(Boolean state) {
        viewedThisSession = true;
        preferences.edit().putBoolean("OnboardingV2PreferencesMotdFtueViewed", state).apply();
    }

    public boolean canViewFTUEV3() {
        // Example: true stored at startup with no change since gives true; once the observable
        // reports any value this session, the result is false until logout().
        return (motdFtueViewed.get() && !viewedThisSession);
    }

    public void logout() {
        preferences.edit().clear().apply();
        motdFtueViewed.set(false);
        // Reset after set(false), because the observer, if notified by that call, would have set
        // it to true and rewritten the just-cleared preferences.
        viewedThisSession = false;
    }
}
