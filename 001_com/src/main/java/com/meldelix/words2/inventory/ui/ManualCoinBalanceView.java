/*
 * Coin balance view that redraws only when updateCoinBalance is called, except for the first
 * balance it receives. Balance and coin cap events from the base class use cases are recorded in
 * coinBalance2 and in flags. updateCoinBalance then animates from the last shown value,
 * coinBalance, to the recorded one and copies it over. animateIn plays an entry animation during
 * which updates skip the balance animation.
 */
package com.meldelix.words2.inventory.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.economy.domain.CoinCapException;

public class ManualCoinBalanceView extends CoinBalanceView implements IManualCoinBalanceView {
  /**
   * Latest balance received from the subscriptions and not yet shown; coinBalance holds the value
   * last displayed.
   */
  private long coinBalance2 = 0L;
  private boolean hasLoadedBalance;
  private boolean hasCoinCap;
  private CoinCapException coinCapException;

  public ManualCoinBalanceView(@NonNull final Context context) {
    super(context);
  }

  public ManualCoinBalanceView(@NonNull final Context context, @NonNull final AttributeSet attrs) {
    super(context, attrs);
  }

  public ManualCoinBalanceView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void setupCoinSubscriptions() {
    subscriptions.add(getCoinBalanceUseCase.execute(null, ManualCoinBalanceView.this::onCoinBalanceChanged));
    subscriptions.add(coinCapReachedUseCase.execute(null, ManualCoinBalanceView.this::onCoinCapException));
  }

  private void onCoinBalanceChanged(Long newBalance) {
    coinBalance2 = newBalance;
    // Only the first emission redraws; later ones are held in coinBalance2 until a caller invokes
    // updateCoinBalance.
    if (!hasLoadedBalance) {
      // Balance loaded initially, so lets show the loaded state.
      hasLoadedBalance = true;
      updateCoinBalance();
    }
  }

  /**
   * Records the capped balance and the exception without redrawing. hasCoinCap is never cleared in
   * this class, so every later update takes the coin cap branch.
   */
  private void onCoinCapException(@NonNull final CoinCapException exception) {
    hasCoinCap = true;
    coinBalance2 = exception.getCoinBalance();
    coinCapException = exception;
  }

  @Override
  public void updateCoinBalance() {
    if (hasCoinCap && coinCapException != null) {
      playCoinBalanceAnimations(coinBalance, coinBalance2);
      if (coinCapException.shouldShowFtue()) {
        mCoinCapExplanation.setVisibility(VISIBLE);
        mCoinCapExplanationDivider.setVisibility(VISIBLE);
        setCoinCapFtueSeenUseCase.execute(true);
      } else {
        mCoinCapExplanation.setVisibility(GONE);
        mCoinCapExplanationDivider.setVisibility(GONE);
      }
      mCoinCapContainer.setVisibility(VISIBLE);
      animateCoinCapIn();
    } else if (initialized.get()) {
      playCoinBalanceAnimations(coinBalance, coinBalance2);
    } else {
      // This is the first load, so lets not animate.
      mCoinBalanceTextView.setText(String.valueOf(coinBalance2));
      initialized.set(true);
    }
    coinBalance = coinBalance2;
  }

  public void animateIn(@AnimRes int animResId, @Nullable final Animation.AnimationListener listener) {
    // Clearing the flag makes an update during the animation set the text directly. Only
    // onAnimationEnd is passed on to the caller's listener.
    initialized.set(false);
    final Animation balanceLoadedAnimation = AnimationUtils.loadAnimation(getContext(), animResId);
    balanceLoadedAnimation.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
      @Override
      public final void onAnimationEnd(final Animation animation) {
        initialized.set(true);
        if (listener != null) {
          listener.onAnimationEnd(animation);
        }
      }
    });
    startAnimation(balanceLoadedAnimation);
  }
}
