/*
 * Factory that builds table-of-contents cell presenters. It takes the navigator from an injected
 * provider and the section from the caller, and checks each value for null first.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DebugMenuTableOfContentsCellPresenterFactory {
  public final Provider<DebugMenuNavigator> navigatorProvider;

  @Inject
  public DebugMenuTableOfContentsCellPresenterFactory(
      Provider<DebugMenuNavigator> navigatorProvider) {
    checkNotNull(navigatorProvider, 1);
    this.navigatorProvider = navigatorProvider;
  }

  public DebugMenuTableOfContentsCellPresenter create(DebugMenuSection section) {
    // The navigator is fetched on each create call rather than once in the constructor, and a null
    // from the provider fails as argument 1.
    DebugMenuNavigator arg1 = checkNotNull(navigatorProvider.get(), 1);
    DebugMenuSection arg2 = checkNotNull(section, 2);
    return new DebugMenuTableOfContentsCellPresenter(arg1, arg2);
  }

  public static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      // The message ends with the argument index; for example, a null section yields index 2.
      throw new NullPointerException(CommonUtils.concatInt("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ",
          argumentIndex));
    }
    return reference;
  }
}
