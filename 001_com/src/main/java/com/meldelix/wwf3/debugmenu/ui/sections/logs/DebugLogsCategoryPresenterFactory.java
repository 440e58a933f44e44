/*
 * Provides an injectable factory that makes a DebugLogsCategoryPresenter for each tag, so callers
 * can pass a String at runtime instead of injecting one.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.logs;

import javax.inject.Inject;

public final class DebugLogsCategoryPresenterFactory {
  @Inject
  public DebugLogsCategoryPresenterFactory() {
  }

  public DebugLogsCategoryPresenter create(String tag) {
    // A null tag is rejected with NullPointerException before any presenter is built.
    if (tag == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + 1);
    }
    return new DebugLogsCategoryPresenter(tag);
  }
}
