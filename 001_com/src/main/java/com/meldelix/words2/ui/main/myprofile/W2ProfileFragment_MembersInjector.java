/*
 * Fills a W2ProfileFragment's injected fields from three providers: the presenter through
 * MvpFragment_MembersInjector, then the adapter and the span size. The static helpers each set one
 * field on their own.
 */
package com.meldelix.words2.ui.main.myprofile;

import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2ProfileFragment_MembersInjector
    implements MembersInjector<W2ProfileFragment> {
  private final Provider<ProfileViewPresenter> presenterProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  private final Provider<Integer> spanSizeProvider;

  public W2ProfileFragment_MembersInjector(
      Provider<ProfileViewPresenter> presenterProvider,
      Provider<RecyclerViewAdapter> adapterProvider, Provider<Integer> spanSizeProvider) {
    // These asserts run only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert spanSizeProvider != null;
    this.spanSizeProvider = spanSizeProvider;
  }

  public static MembersInjector<W2ProfileFragment> create(
      Provider<ProfileViewPresenter> presenterProvider,
      Provider<RecyclerViewAdapter> adapterProvider, Provider<Integer> spanSizeProvider) {
    return new W2ProfileFragment_MembersInjector(
        presenterProvider, adapterProvider, spanSizeProvider);
  }

  @Override
  public void injectMembers(W2ProfileFragment instance) {
    // Rejects null before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    instance.adapter = adapterProvider.get();
    // The Integer from the provider is unboxed into the int field.
    instance.spanSize = spanSizeProvider.get();
  }

  public static void injectMAdapter(
      W2ProfileFragment instance, Provider<RecyclerViewAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectMSpanSize(
      W2ProfileFragment instance, Provider<Integer> spanSizeProvider) {
    instance.spanSize = spanSizeProvider.get();
  }
}
