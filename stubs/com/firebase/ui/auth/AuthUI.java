/*
 * Stand-in for com.firebase.ui.auth.AuthUI of FirebaseUI, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.firebase.ui.auth;

public class AuthUI {
  public AuthUI() {}
  public com.firebase.ui.auth.AuthUI.SignInIntentBuilder createSignInIntentBuilder() { return new SignInIntentBuilder(); }
  public static com.firebase.ui.auth.AuthUI getInstance() { return new com.firebase.ui.auth.AuthUI(); }
  public Object signOut(android.content.Context p0) { return null; }

  public static class IdpConfig {
    public IdpConfig() {}

    public static class PhoneBuilder {
      public PhoneBuilder() {}
      public com.firebase.ui.auth.AuthUI.IdpConfig build() { return new IdpConfig(); }
      public Object setWhitelistedCountries(java.util.List<String> p0) { return null; }
    }
  }

  public static class SignInIntentBuilder {
    private java.util.List<IdpConfig> providers = new java.util.ArrayList<>();
    private int theme;
    public SignInIntentBuilder() {}
    public SignInIntentBuilder setAvailableProviders(java.util.List<IdpConfig> providers) { this.providers = providers; return this; }
    public SignInIntentBuilder setTheme(int theme) { this.theme = theme; return this; }
    /**
     * This gives null here, where FirebaseUI returns the sign-in Intent.
     */
    public android.content.Intent build() { return null; }
    public Object setTosAndPrivacyPolicyUrls(String p0, String p1) { return null; }
  }
}
