/*
 * Hosts the account form fragment and ignores the back key while that form has validation errors.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

public class MeldelixAccountFragmentActivity extends BaseProfileFragmentActivity
{
  @Override
  protected final BaseProfileFragment createFragment() {
    return new MeldelixAccountFragment();
  }
  
  @Override
  public void onBackPressed() {
    if (!((MeldelixAccountFragment)super.getProfileFragment()).hasValidationErrors()) {
      super.onBackPressed();
    }
  }
}
