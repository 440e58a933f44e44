/*
 * Dagger members injector for the badge case fragment. injectMembers sets the presenter through
 * the base fragment's injector, then the span size and the adapter, each taken from its provider.
 */
package com.meldelix.words2.ui.badge.badgecase;

import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2BadgeCaseFragment_MembersInjector implements MembersInjector<W2BadgeCaseFragment> {
    private final Provider<W2BadgeCaseFragmentPresenter> presenterProvider;
    private final Provider<Integer> spanSizeProvider;
    private final Provider<RecyclerViewAdapter> adapterProvider;

    public W2BadgeCaseFragment_MembersInjector(
            Provider<W2BadgeCaseFragmentPresenter> presenterProvider,
            Provider<Integer> spanSizeProvider,
            Provider<RecyclerViewAdapter> adapterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert spanSizeProvider != null;
        this.spanSizeProvider = spanSizeProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<W2BadgeCaseFragment> create(
            Provider<W2BadgeCaseFragmentPresenter> presenterProvider,
            Provider<Integer> spanSizeProvider,
            Provider<RecyclerViewAdapter> adapterProvider) {
        return new W2BadgeCaseFragment_MembersInjector(presenterProvider, spanSizeProvider, adapterProvider);
    }

    @Override
    public void injectMembers(W2BadgeCaseFragment instance) {
        // A null fragment is rejected before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter field belongs to the base fragment, so that class's generated injector
        // sets it.
        MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
        // The provider's Integer is unboxed into the int field, so a null value would throw here.
        instance.spanSize = spanSizeProvider.get();
        instance.adapter = adapterProvider.get();
    }

    /**
     * These static setters let other generated code fill one field at a time; they perform the
     * same assignments as injectMembers but skip its null check.
     */
    public static void injectMSpanSize(W2BadgeCaseFragment instance, Provider<Integer> spanSizeProvider) {
        instance.spanSize = spanSizeProvider.get();
    }

    public static void injectMRecyclerViewAdapter(W2BadgeCaseFragment instance, Provider<RecyclerViewAdapter> adapterProvider) {
        instance.adapter = adapterProvider.get();
    }
}
