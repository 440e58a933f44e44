/*
 * Shows a HUD row built from a Presenter: the avatar, two lines of text, a coin amount with a
 * store button, and a badge count, with taps sent back to the presenter. bindPresenter does all
 * the work in one pass. It calls the base class first, because every later step reads mPresenter
 * rather than the argument. The primary text always starts hidden and is then revealed in one of
 * two ways: by a delayed pop-in animation, or at once when data has been fetched or visibility is
 * forced. onFinishBinding is called last, after every view has been set.
 */
package com.meldelix.wwf3.hud.ui;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.R;

public class W3HUDViewHolder extends ViewHolder<W3HUDViewHolder.Presenter> {

  /**
   * Callbacks the holder reads while binding and calls back on taps; getAnimationDelay is the
   * delay in milliseconds that Handler.postDelayed uses.
   */
  public interface Presenter {
    AvatarViewData getAvatarData();
    String getPrimaryText();
    String getSecondaryText();
    String getCoinAmount();
    boolean shouldShowCoinAmount();
    boolean shouldShowBadge();
    boolean shouldPlayAnimation();
    boolean shouldForceTextVisible();
    boolean hasFetchedData();
    int getBadgeValue();
    int getAnimationDelay();
    void onHUDClick();
    void onStoreClick();
    void onFinishBinding();
  }

  @BindView(R.id.hud_container)               View mContainer;
  @BindView(R.id.hud_avatar_background)       FrameLayout mAvatarBackground;
  @BindView(R.id.hud_avatar)                  AvatarView mAvatarView;
  @BindView(R.id.hud_primary_text)            TextView mPrimaryText;
  @BindView(R.id.hud_secondary_text)          TextView mSecondaryText;
  @BindView(R.id.hud_store_container)         View mStoreContainer;
  @BindView(R.id.hud_store_linearlayout)      View mStoreLinearLayout;
  @BindView(R.id.hud_coin_amount)             TextView mCoinAmount;
  @BindView(R.id.hud_badge)                   TextView mBadge;

  public W3HUDViewHolder(ViewGroup viewGroup) {
    super(viewGroup, R.layout.words3_hud);
  }

  @Override
  public void bindPresenter(Presenter presenter) {
    super.bindPresenter(presenter);
    mAvatarView.loadAvatar(mPresenter.getAvatarData());
    mPrimaryText.setText(mPresenter.getPrimaryText());
    mSecondaryText.setText(mPresenter.getSecondaryText());
    mCoinAmount.setText(mPresenter.getCoinAmount());
    setCoinVisibility(mPresenter.shouldShowCoinAmount());
    setAvatarBackgroundDrawable();
    mContainer.setOnClickListener(view -> mPresenter.onHUDClick());
    mStoreLinearLayout.setOnClickListener(view -> mPresenter.onStoreClick());
    // Hiding on every bind stops a reused holder from keeping the primary text visible from an
    // earlier bind; the branches below decide whether it comes back.
    mPrimaryText.setVisibility(View.GONE); // start off w/ primary text not visible

    if (mPresenter.shouldPlayAnimation()) {
      // Only the primary text is animated here, and the secondary text's visibility is left as it
      // was; for example, a delay of 500 shows the primary text half a second after binding.
      new Handler().postDelayed(this::animatePrimaryText, mPresenter.getAnimationDelay());
    } else if (mPresenter.hasFetchedData() || mPresenter.shouldForceTextVisible()) {
      mPrimaryText.setVisibility(View.VISIBLE);
      mSecondaryText.setVisibility(View.VISIBLE);
    }

    // Update badge visibility and update badge number if applicable.
    mBadge.setVisibility(mPresenter.shouldShowBadge() ? View.VISIBLE : View.GONE);
    if (mPresenter.shouldShowBadge()) {
      mBadge.setText(String.valueOf(mPresenter.getBadgeValue()));
    }
    // Runs before a delayed animation has fired, so at this point the primary text may still be
    // hidden.
    mPresenter.onFinishBinding();
  }

  private void setCoinVisibility(boolean shouldShow) {
    mStoreContainer.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
  }

  @SuppressWarnings("deprecation")
  private void setAvatarBackgroundDrawable() {
    // When the avatar draws its own profile frame the background is cleared; otherwise the circle
    // drawable sits behind it.
    mAvatarBackground.setBackground(mPresenter.getAvatarData().shouldShowProfileFrame()
        ? null
        : getContext().getResources().getDrawable(R.drawable.avatar_circle));
  }

  /**
   * Runs on the Handler's thread after the delay; the text is made visible before the pop-in
   * starts so the animation has something to draw.
   */
  private void animatePrimaryText() {
    Animation primTextAnim = AnimationUtils.loadAnimation(getContext(), R.anim.pop_in_slow);
    mPrimaryText.setVisibility(View.VISIBLE);
    mPrimaryText.startAnimation(primTextAnim);
  }

}
