package com.meldelix.words2.friendslist.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's injected fields from providers held since construction, so each injection
 * pulls fresh values through get() instead of reusing earlier ones.
 */
public final class W2FriendsListFragment_MembersInjector implements MembersInjector<W2FriendsListFragment> {
  private final Provider<W2FriendsListPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> friendsAdapterProvider;

  private final Provider<RecyclerViewAdapter> inviteAdapterProvider;

  private final Provider<RecyclerViewAdapter> smsInviteAdapterProvider;

  /**
   * Declared as Provider<Boolean>, but its value is unboxed into a primitive field, so a provider
   * that returns null fails at injection with a NullPointerException.
   */
  private final Provider<Boolean> isTabletProvider;

  public W2FriendsListFragment_MembersInjector(
      Provider<W2FriendsListPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> friendsAdapterProvider,
      Provider<RecyclerViewAdapter> inviteAdapterProvider,
      Provider<RecyclerViewAdapter> smsInviteAdapterProvider,
      Provider<Boolean> isTabletProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.friendsAdapterProvider = friendsAdapterProvider;
    this.inviteAdapterProvider = inviteAdapterProvider;
    this.smsInviteAdapterProvider = smsInviteAdapterProvider;
    this.isTabletProvider = isTabletProvider;
  }

  public static MembersInjector<W2FriendsListFragment> create(
      Provider<W2FriendsListPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> friendsAdapterProvider,
      Provider<RecyclerViewAdapter> inviteAdapterProvider,
      Provider<RecyclerViewAdapter> smsInviteAdapterProvider,
      Provider<Boolean> isTabletProvider) {
    return new W2FriendsListFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, friendsAdapterProvider, inviteAdapterProvider, smsInviteAdapterProvider, isTabletProvider);
  }

  @Override
  public final void injectMembers(W2FriendsListFragment instance) {
    // The three fields inherited from the MVP base fragment go in first, through the base class's
    // own injector; the fields of this class follow.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    // Three providers share the type RecyclerViewAdapter, so only their position in the
    // constructor tells them apart; swapping arguments still compiles but puts each adapter in the
    // wrong field.
    injectMFriendsAdapter(instance, friendsAdapterProvider.get());
    injectMInviteAdapter(instance, inviteAdapterProvider.get());
    injectMSMSInviteAdapter(instance, smsInviteAdapterProvider.get());
    // Unboxing happens here, before injectMIsTablet is called.
    injectMIsTablet(instance, isTabletProvider.get());
  }

  /**
   * These setters are public and static so that other generated code can set one field without
   * building an injector.
   */
  public static void injectMFriendsAdapter(W2FriendsListFragment instance,
      RecyclerViewAdapter mFriendsAdapter) {
    instance.friendsAdapter = mFriendsAdapter;
  }

  public static void injectMInviteAdapter(W2FriendsListFragment instance,
      RecyclerViewAdapter mInviteAdapter) {
    instance.inviteAdapter = mInviteAdapter;
  }

  public static void injectMSMSInviteAdapter(W2FriendsListFragment instance,
      RecyclerViewAdapter mSMSInviteAdapter) {
    instance.smsInviteAdapter = mSMSInviteAdapter;
  }

  public static void injectMIsTablet(W2FriendsListFragment instance, boolean mIsTablet) {
    instance.isTablet = mIsTablet;
  }
}
