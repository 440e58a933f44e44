/*
 * Fills StoreActivity's two injected fields, application and fragmentManager, from providers.
 * injectMembers reads each provider once per call and assigns application first. The static inject
 * methods write the fields directly, and since those fields are package-private, these writers
 * only work from the same package. Note that the constructor and create take the application
 * provider before the fragment manager provider, which is the reverse of the field order in
 * StoreActivity.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.FragmentManager;
import com.meldelix.wwf3.Words2Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreActivity_MembersInjector implements MembersInjector<StoreActivity> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  public StoreActivity_MembersInjector(
      Provider<Words2Application> applicationProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  public static MembersInjector<StoreActivity> create(
      Provider<Words2Application> applicationProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    return new StoreActivity_MembersInjector(applicationProvider, fragmentManagerProvider);
  }

  @Override
  public void injectMembers(StoreActivity instance) {
    injectMApplication(instance, applicationProvider.get());
    injectMFragmentManager(instance, fragmentManagerProvider.get());
  }

  public static void injectMApplication(StoreActivity instance, Words2Application application) {
    instance.application = application;
  }

  public static void injectMFragmentManager(StoreActivity instance, FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }
}
