/*
 * Injectable factory that builds a new StoreSectionHeaderPresenter from a string resource id on
 * each call.
 */
package com.meldelix.words2.store.presenter;

import javax.inject.Inject;

public final class StoreSectionHeaderPresenterFactory {
  @Inject
  public StoreSectionHeaderPresenterFactory() {
  }

  public final StoreSectionHeaderPresenter create(final int displayStringResId) {
    return new StoreSectionHeaderPresenter(
displayStringResId);
  }
}
