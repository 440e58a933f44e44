package com.meldelix.words2.ui.theirprofile;

/**
 * Callbacks from the other-player profile screen to its host. The host activity is cast to this
 * type on attach.
 */
public interface TheirProfileFragment$TheirProfileFragmentListener
{
  public abstract void onTheirProfileBackClicked();
  
  public abstract void onBlockUserConfirmClicked();
  
  public abstract void onTheirProfileCreateClicked(Long paramLong);
}
