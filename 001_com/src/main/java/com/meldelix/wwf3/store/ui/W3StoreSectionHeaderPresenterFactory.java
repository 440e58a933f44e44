/*
 * Injectable factory with no dependencies; each create call returns a new
 * W3StoreSectionHeaderPresenter for the given string resource and product.
 */
package com.meldelix.wwf3.store.ui;

import javax.inject.Inject;

public final class W3StoreSectionHeaderPresenterFactory {
  @Inject
  public W3StoreSectionHeaderPresenterFactory() {}

  public final W3StoreSectionHeaderPresenter create(int displayStringResId,
      String productIdentifier) {
    return new W3StoreSectionHeaderPresenter(displayStringResId, productIdentifier);
  }
}
