/*
 * Supplies RecyclerViewAdapter instances for dependency injection: create() wraps a members
 * injector in this factory, and each get() call builds a new adapter and passes it through that
 * injector before returning it.
 */
package com.meldelix.words2.ui.main.gamelist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * A {@link Factory} implementation for {@link RecyclerViewAdapter}.
 */
public final class RecyclerViewAdapter_Factory implements Factory<RecyclerViewAdapter> {
  private final MembersInjector<RecyclerViewAdapter> membersInjector;

  public RecyclerViewAdapter_Factory(MembersInjector<RecyclerViewAdapter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public final RecyclerViewAdapter get() {
    // Constructs with the no-argument constructor first, then lets the members injector fill the
    // adapter's injected members.
    return MembersInjectors.injectMembers(
        membersInjector, new RecyclerViewAdapter());
  }

  public static Factory<RecyclerViewAdapter> create(MembersInjector<RecyclerViewAdapter> membersInjector) {
    return new RecyclerViewAdapter_Factory(membersInjector);
  }
}
