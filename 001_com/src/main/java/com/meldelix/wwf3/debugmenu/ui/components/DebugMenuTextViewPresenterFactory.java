/*
 * Injectable factory that wraps the DebugMenuTextViewPresenter constructor and rejects a null text
 * with a NullPointerException naming argument index 1.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.chartboost.heliumsdk.impl.CommonUtils;

import javax.inject.Inject;

public final class DebugMenuTextViewPresenterFactory {
  @Inject
  public DebugMenuTextViewPresenterFactory() {
  }

  public DebugMenuTextViewPresenter create(String text) {
    String arg1 = text;
    if (arg1 == null) {
      throw new NullPointerException(CommonUtils.concatInt("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ",
          1));
    }
    return new DebugMenuTextViewPresenter(arg1);
  }
}
