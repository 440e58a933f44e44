/*
 * Two form layouts: email only, or email plus password.
 */
package com.meldelix.words2.ui.auth;

public enum AuthWidgetLoginForm$AuthWidgetLoginFormConfigurations {
    Email, EmailAndPassword;
}
