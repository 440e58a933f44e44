/*
 * Builder for ConfirmationDialogNavigator.Data. Overloads that take resource ids look up the text
 * through the application instance, then pass it to the abstract String setters.
 */
package com.meldelix.words2.navigators;

import android.support.annotation.StringRes;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

public abstract class ConfirmationDialogNavigator$Data$Builder {

  public ConfirmationDialogNavigator$Data$Builder setTitle(@StringRes int title) {
    // Resolves the resource on the application, so the text follows the application's locale
    // rather than any activity's.
    return setTitle(application.getString(title));
  }

  public ConfirmationDialogNavigator$Data$Builder setSubtitle(@StringRes int subtitle) {
    return setSubtitle(application.getString(subtitle));
  }

  /**
   * Read once when the builder is constructed, so Words2Application.getInstance() must already
   * return an instance by then.
   */
  Words2Application application = Words2Application.getInstance();

  public abstract ConfirmationDialogNavigator$Data$Builder setTitle(String title);

  public abstract ConfirmationDialogNavigator$Data$Builder setSubtitle(String subtitle);

  public abstract ConfirmationDialogNavigator$Data$Builder setCallback(DialogMvpPresenter.DialogResultCallback callback);

  public abstract ConfirmationDialogNavigator.Data build();
}
