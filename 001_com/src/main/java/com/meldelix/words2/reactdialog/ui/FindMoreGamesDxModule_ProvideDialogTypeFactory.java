/*
 * Exposes FindMoreGamesDxModule.provideDialogType() as a Factory that refuses a null dialog type.
 */
package com.meldelix.words2.reactdialog.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class FindMoreGamesDxModule_ProvideDialogTypeFactory implements Factory<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> {
  private final FindMoreGamesDxModule module;


  public FindMoreGamesDxModule_ProvideDialogTypeFactory(FindMoreGamesDxModule module) {  
    this.module = module;
  }

  /**
   * Each get() asks the module, which asks the presenter, so the current dialog type is read on
   * every call; a null result throws NullPointerException with the quoted message.
   */
  @Override
  public final FindMoreGamesDialogPresenter.FindMoreGamesDialogType get() {  
    return Preconditions.checkNotNull(
        module.provideDialogType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> create(FindMoreGamesDxModule module) {
    return new FindMoreGamesDxModule_ProvideDialogTypeFactory(module);
  }

  /** Proxies {@link FindMoreGamesDxModule#provideDialogType()}. */
  public static FindMoreGamesDialogPresenter.FindMoreGamesDialogType proxyProvideDialogType(FindMoreGamesDxModule instance) {
    // Calls the module directly, without the null check get() applies.
    return instance.provideDialogType();
  }
}
