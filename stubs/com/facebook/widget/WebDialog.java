/*
 * Stand-in for com.facebook.widget.WebDialog of Facebook SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.facebook.widget;

public class WebDialog {
  public WebDialog() {}

  public interface OnCompleteListener {
    void onComplete(android.os.Bundle p0, com.facebook.FacebookException p1);
  }
}
