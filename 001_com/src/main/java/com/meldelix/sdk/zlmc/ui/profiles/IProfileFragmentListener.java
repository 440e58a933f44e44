package com.meldelix.sdk.zlmc.ui.profiles;

import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;
import com.meldelix.sdk.zlmc.profiles.Profile;

/**
 * Callback from profile fragments to their host. It supplies image request codes, identity data
 * and a default profile.
 */
public interface IProfileFragmentListener {
  public int getReqCodeTakeImage();
  public int getReqCodePickImage();
  public void onClose(BaseProfileFragment fragment);
  public SocialUtil.SNID getSNID();
  public String getFacebookImageUrl();
  public String getZID();
  public Profile getDefaultProfile();
}
