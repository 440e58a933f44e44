package com.meldelix.wwf3.avatar.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Injects AvatarView fields from the provided objects.
 */
public final class AvatarView_MembersInjector implements MembersInjector<AvatarView> {
  public final Provider<Words2UserCenter> userCenterProvider;

  public final Provider<Words2Application> applicationProvider;

  public AvatarView_MembersInjector(Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2Application> applicationProvider) {
    this.userCenterProvider = userCenterProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<AvatarView> create(Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2Application> applicationProvider) {
    return new AvatarView_MembersInjector(userCenterProvider, applicationProvider);
  }

  @Override
  public void injectMembers(AvatarView instance) {
    // Order matters only in that each provider is queried once per injection.
    injectMUserCenter(instance, userCenterProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  public static void injectMUserCenter(AvatarView instance, Words2UserCenter mUserCenter) {
    instance.mUserCenter = mUserCenter;
  }

  /**
   * The application instance is not stored; only a null check on the target is made.
   */
  public static void injectMApplication(AvatarView instance, Words2Application mApplication) {
    Objects.requireNonNull(instance);
  }
}
