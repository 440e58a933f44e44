/*
 * Dagger members injector that fills W2GameListBuilder's two injected section fields from
 * providers. injectMembers rejects a null instance with a NullPointerException, then sets
 * appTrackingSection and weeklyChallengeSection, taking a value from each provider on every call.
 * The static injectM methods set one field each and do no null check of their own, so a null
 * instance fails with the JVM's own NullPointerException.
 */
package com.meldelix.words2.gameslist;

import com.meldelix.words2.ui.main.gamelist.sections.AppTrackingSection;
import com.meldelix.words2.ui.main.gamelist.sections.WeeklyChallengeSection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2GameListBuilder_MembersInjector implements MembersInjector<W2GameListBuilder> {
  private final Provider<AppTrackingSection> appTrackingSectionProvider;

  private final Provider<WeeklyChallengeSection> weeklyChallengeSectionProvider;

  public W2GameListBuilder_MembersInjector(Provider<AppTrackingSection> appTrackingSectionProvider, Provider<WeeklyChallengeSection> weeklyChallengeSectionProvider) {  
    // These asserts run only when Java assertions are enabled; with them off, a null provider is
    // stored and fails later at injection time.
    assert appTrackingSectionProvider != null;
    this.appTrackingSectionProvider = appTrackingSectionProvider;
    assert weeklyChallengeSectionProvider != null;
    this.weeklyChallengeSectionProvider = weeklyChallengeSectionProvider;
  }

  public static MembersInjector<W2GameListBuilder> create(Provider<AppTrackingSection> appTrackingSectionProvider, Provider<WeeklyChallengeSection> weeklyChallengeSectionProvider) {  
    return new W2GameListBuilder_MembersInjector(appTrackingSectionProvider, weeklyChallengeSectionProvider);
  }

  @Override
  public final void injectMembers(W2GameListBuilder instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appTrackingSection = appTrackingSectionProvider.get();
    instance.weeklyChallengeSection = weeklyChallengeSectionProvider.get();
  }

  public static void injectMAppTrackingSection(W2GameListBuilder instance, Provider<AppTrackingSection> appTrackingSectionProvider) {
    instance.appTrackingSection = appTrackingSectionProvider.get();
  }

  public static void injectMWeeklyChallengeSection(W2GameListBuilder instance, Provider<WeeklyChallengeSection> weeklyChallengeSectionProvider) {
    instance.weeklyChallengeSection = weeklyChallengeSectionProvider.get();
  }
}
