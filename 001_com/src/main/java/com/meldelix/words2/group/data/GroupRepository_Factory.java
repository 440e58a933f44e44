/*
 * Builds a new GroupRepository on each get() from whatever GroupProvider its provider yields;
 * create() wraps the constructor.
 */
package com.meldelix.words2.group.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupRepository_Factory implements Factory<GroupRepository> {
  private final Provider<GroupProvider> providerProvider;

  public GroupRepository_Factory(Provider<GroupProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public GroupRepository get() {
    return new GroupRepository(providerProvider.get());
  }

  public static Factory<GroupRepository> create(Provider<GroupProvider> providerProvider) {
    return new GroupRepository_Factory(providerProvider);
  }
}
