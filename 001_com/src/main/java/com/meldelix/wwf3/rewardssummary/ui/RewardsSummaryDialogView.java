/*
 * Dialog that shows the reward pages in a horizontal RecyclerView snapping one page at a time,
 * with a button to continue. init() must run before the presenter's onShow, because it binds the
 * RecyclerView and creates the adapter that onShow fills. The button and back both dismiss the
 * dialog and then report to the presenter, with true and false respectively.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import android.app.Activity;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.R;

public class RewardsSummaryDialogView extends DialogMvpView<RewardsSummaryDialogPresenter, DialogMvpModel.DialogMvpData>
{
  @BindView(R.id.rewards_summary_dialog_recyclerView)
  RecyclerView mRecyclerView;

  RecyclerViewAdapter adapter;

  private int backgroundResourceId;

  public RewardsSummaryDialogView(RewardsSummaryDialogPresenter presenter, Activity activity, int backgroundResourceId)
  {
    super(presenter, activity, R.style.Theme_BaseDialog);
    this.backgroundResourceId = backgroundResourceId;
  }

  @Override
  public void init()
  {
    super.init();
    getWindow().setBackgroundDrawableResource(this.backgroundResourceId);

    keepStatusBar();

    // Taps outside do not close the dialog, so it closes only through the button or back, both of
    // which report a result.
    setCanceledOnTouchOutside(false);
    setContentView(getLayoutRes());

    // Binding has to follow setContentView, or the RecyclerView and button are not yet in the
    // window to be found.
    ButterKnife.bind(this);

    boolean reverseLayout = false;
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, reverseLayout);
    mRecyclerView.setLayoutManager(layoutManager);

    adapter = new RecyclerViewAdapter(this.mViewLifecycleListener);
    mRecyclerView.setAdapter(adapter);

    // Each swipe settles on a single page, so the first fully visible position that notifyResult
    // reads is the page the user is on.
    PagerSnapHelper snapHelper = new PagerSnapHelper();
    snapHelper.attachToRecyclerView(mRecyclerView);
  }

  @Override
  @OnClick(R.id.rewards_summary_dialog_button)
  public void onPositiveButtonPressed()
  {
    finish(true);
  }

  @Override
  public void onBackPressed()
  {
    finish(false);
  }

  private void finish(boolean showNext)
  {
    dismiss();
    mPresenter.notifyResult(showNext);
  }

  @LayoutRes
  protected int getLayoutRes()
  {
    return R.layout.dialog_rewards_summary;
  }
}
