/*
 * Callback for a load that yields a list: both outcomes go to the main thread through
 * ViewUtils.post, with success passing the list to GamelistFragment$7$2 and errors running
 * GamelistFragment$7$1.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wwf2.free.ViewUtils;

import java.util.List;

final class GamelistFragment$7
  implements AppModelCallback
{
  final GamelistFragment fragment;
  
  GamelistFragment$7(GamelistFragment paramGamelistFragment)
  {
    fragment = paramGamelistFragment;
  }
  
  @Override
  public final void onComplete(Object paramObject)
  {
    // A null result is cast and passed on as it is; the error code and message are never
    // forwarded.
    List paramList = (List)paramObject;
    ViewUtils.post(new GamelistFragment$7$2(this, paramList));
  }
  
  @Override
  public final void onError(AppModelErrorCode paramAppModelErrorCode, String paramString)
  {
    ViewUtils.post(new GamelistFragment$7$1(this));
  }
}
