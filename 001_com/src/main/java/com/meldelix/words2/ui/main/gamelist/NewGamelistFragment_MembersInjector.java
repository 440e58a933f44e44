/*
 * Dagger members injector that fills the fragment's injected fields: the presenter through
 * MvpFragment's injector, then the adapter from its provider. Each injectMembers call takes a
 * fresh get() from each provider, so whether instances are shared depends on how the providers are
 * scoped.
 */
package com.meldelix.words2.ui.main.gamelist;


import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.gameslist.W2GameListPresenter;
import com.meldelix.words2.presenter.MvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewGamelistFragment_MembersInjector implements MembersInjector<NewGamelistFragment> {
  private final Provider<W2GameListPresenter> presenterProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  public NewGamelistFragment_MembersInjector(
      Provider<W2GameListPresenter> presenterProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    // These checks run only when the JVM has assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<NewGamelistFragment> create(
      Provider<W2GameListPresenter> presenterProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    return new NewGamelistFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public final void injectMembers(NewGamelistFragment instance) {
    // A null fragment fails before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpFragment_MembersInjector.<W2GameListPresenter>injectMPresenter(
        instance, presenterProvider);
    instance.adapter = adapterProvider.get();
  }

  /**
   * Sets only the adapter, for callers that inject the fields one at a time.
   */
  public static void injectMAdapter(NewGamelistFragment instance, Provider<RecyclerViewAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
