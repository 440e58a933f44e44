/*
 * Row view holder for the full-screen loading state. The progress animation starts each time a
 * presenter is bound and is cleared when the row is recycled.
 */
package com.meldelix.words2.ui.friendslist;

import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words2.ui.common.widget.Words2ProgressView;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.wwf2.free.LoadingPresenter;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

public class FullScreenLoadingViewHolder
  extends ViewHolder<LoadingPresenter>
{
  @BindView(R.id.progressbar_contacts_loading)
  Words2ProgressView mProgressView;
  
  public FullScreenLoadingViewHolder(ViewGroup parent)
  {
    super(parent, R.layout.full_screen_loading_view);
  }
  
  public void bindPresenterData(LoadingPresenter presenter)
  {
    // The animation starts only after super has finished binding, so it restarts each time the row
    // is bound again.
    super.bindPresenterData(presenter);
    startAnimation();
  }
  
  public void startAnimation()
  {
    this.mProgressView.startAnimation();
  }
  
  public void onRecycled()
  {
    super.onRecycled();
    // Clearing the animation on recycle stops an animation that is still running from carrying
    // over to the row's next use.
    this.mProgressView.clearAnimation();
  }
}
