/*
 * Banner view that hosts a DAPController. initialize binds the controller, and the other methods
 * reach it by casting mController. Window visibility changes go to the parent only while the
 * controller has no full-screen ad.
 */
package com.meldelix.sdk.mobileads;

import android.content.Context;

public class DAPView extends BaseBannerView implements DAPDelegateListener
{



  public DAPView(Context context)
  {
    super(context);
  }

  /*****************************************************
   * BaseBannerView implementation
   *****************************************************/

  public void initialize(DAPController controller)
  {
    super.initialize(controller);
  }

  public DAPController getDAPController()
  {
    return (DAPController) mController;
  }

  @Override
  public void setDelegate(DAPDelegate delegate)
  {
    // Set delegate
    ((DAPController) mController).setDelegate(delegate);
  }

  @Override
  public void onWindowVisibilityChanged(int visibility)
  {
    // While a full-screen ad exists, visibility changes skip the parent's handling.
    if (((DAPController) mController).getBaseFullScreenAd() == null) { super.onWindowVisibilityChanged(visibility);}
  }

}
