/*
 * Builds a WordOfTheDayNavigator for Dagger each time get() is called. It takes one value from
 * each of its four providers and passes them to the navigator's constructor in a fixed order. It
 * then hands the new object to the members injector, so any field or method injection runs after
 * construction. The static create() method only wraps the constructor, and the factory holds
 * nothing beyond the injector and providers it was given.
 */
package com.meldelix.words2.navigators;

import com.meldelix.toybox.sound.AudioManager;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WordOfTheDayNavigator_Factory implements Factory<WordOfTheDayNavigator> {
  /**
   * Runs on each new navigator after it is constructed; the four providers below supply the
   * constructor arguments.
   */
  private final MembersInjector<WordOfTheDayNavigator> membersInjector;
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<ActivityManager> activityManagerProvider;
  private final Provider<Boolean> enabledProvider;
  private final Provider<AudioManager> audioManagerProvider;

  public WordOfTheDayNavigator_Factory(
      MembersInjector<WordOfTheDayNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<Boolean> enabledProvider,
      Provider<AudioManager> audioManagerProvider) {
    // These checks fire only when the JVM runs with assertions enabled; otherwise a null provider
    // shows up later as a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert activityManagerProvider != null;
    this.activityManagerProvider = activityManagerProvider;
    assert enabledProvider != null;
    this.enabledProvider = enabledProvider;
    assert audioManagerProvider != null;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public WordOfTheDayNavigator get() {
    // Each call constructs a new navigator, so whether the activity, manager or audio manager are
    // shared instances is up to the providers; the argument order is activity, manager, flag,
    // audio.
    return MembersInjectors.injectMembers(
        membersInjector,
        new WordOfTheDayNavigator(
            activityProvider.get(),
            activityManagerProvider.get(),
            enabledProvider.get(),
            audioManagerProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor, so swapping two providers of
   * different types would not compile.
   */
  public static Factory<WordOfTheDayNavigator> create(
      MembersInjector<WordOfTheDayNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<Boolean> enabledProvider,
      Provider<AudioManager> audioManagerProvider) {
    return new WordOfTheDayNavigator_Factory(
        membersInjector,
        activityProvider,
        activityManagerProvider,
        enabledProvider,
        audioManagerProvider);
  }
}
