/*
 * Dagger factory for PurchaseFlowPresenter. Each get() call resolves the view provider, constructs
 * the presenter, and then runs the members injector on it before returning it.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.words2.store.ui.PurchaseFlowView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PurchaseFlowPresenter_Factory implements Factory<PurchaseFlowPresenter> {
  private final MembersInjector<PurchaseFlowPresenter> membersInjector;

  private final Provider<PurchaseFlowView> viewProvider;

  public PurchaseFlowPresenter_Factory(
      MembersInjector<PurchaseFlowPresenter> membersInjector,
      Provider<PurchaseFlowView> viewProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public final PurchaseFlowPresenter get() {  
    // Member injection runs only after the constructor returns, so any injected fields or methods
    // are not yet available while the constructor is running.
    return MembersInjectors.injectMembers(
        membersInjector, new PurchaseFlowPresenter(viewProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<PurchaseFlowPresenter> create(
      MembersInjector<PurchaseFlowPresenter> membersInjector,
      Provider<PurchaseFlowView> viewProvider) {  
    return new PurchaseFlowPresenter_Factory(membersInjector, viewProvider);
  }
}
