/*
 * Data-less row presenter for the full-screen loading row. It is tied to the imported view holder
 * class and turns off the offline overlay.
 */
package com.meldelix.words2.ui.friendslist;


import com.meldelix.words2.friendslist.ui.FullScreenLoadingViewHolder;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf2.free.LoadingPresenter;

public class FullScreenLoadingPresenter
  extends RecyclerViewPresenter<Void>
  implements LoadingPresenter
{
  public FullScreenLoadingPresenter()
  {
    super(FullScreenLoadingViewHolder.class);
    setShowOverlayWhenOffline(false);
  }
}
