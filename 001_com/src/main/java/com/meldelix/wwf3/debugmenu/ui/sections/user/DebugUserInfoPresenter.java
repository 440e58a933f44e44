/*
 * Builds its display text once, in the injected constructor, from the user that IUserCenter
 * returns. The text is a "Current User" heading followed by one labelled line per user field.
 * Nothing in this class sets the text again, so later changes to the user are not shown by this
 * instance.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.user;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTextViewPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;

import javax.inject.Inject;

public class DebugUserInfoPresenter extends DebugMenuTextViewPresenter {
  public IUserCenter userCenter;

  @Inject
  public DebugUserInfoPresenter(IUserCenter iUserCenter) {
    userCenter = iUserCenter;
    String displayText;

    try {
      // If getUser throws UserNotFoundException, the whole text becomes a single not-found line;
      // any other exception escapes the constructor.
      User currentUser = iUserCenter.getUser();
      displayText = "Current User";
      displayText = appendLine(displayText, "Name: " + currentUser.getName());
      displayText = appendLine(displayText, "Username: " + currentUser.getUsername());
      displayText = appendLine(displayText, "Display Name: " + currentUser.getDisplayName());
      displayText = appendLine(displayText, "Obfuscated Display Name: " + currentUser.getObfuscatedDisplayName());
      displayText = appendLine(displayText, "Email: " + currentUser.getEmailAddress());
      displayText = appendLine(displayText, "User ID/GWF Id: " + currentUser.getUserId());
      displayText = appendLine(displayText, "MeldelixAccountId: " + currentUser.getMeldelixAccountId());
      displayText = appendLine(displayText, "Zid: " + currentUser.getZid());
    } catch (UserNotFoundException e) {
      displayText = "Current User Not Found";
    }
    setText(displayText);
  }

  /**
   * Passes the current text, a newline and the new line to CommonUtils in that order, so each call
   * adds one row below the existing ones.
   */
  public final String appendLine(String currentText, String newLine) {
    return CommonUtils.concatThreeStrings(currentText, "\n", newLine);
  }
}
