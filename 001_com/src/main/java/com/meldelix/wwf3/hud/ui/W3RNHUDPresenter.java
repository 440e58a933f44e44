/*
 * Drives a React Native HUD row of fixed height and keeps the user's coin balance for it. When it
 * is attached to the adapter it subscribes to the coin balance use case. Each balance it receives
 * is rounded to an int, stored, sent to React Native as a "coinAmountUpdated" event, and then the
 * cell is refreshed.
 */
package com.meldelix.wwf3.hud.ui;

import android.os.Bundle;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNReactViewHolder;
import com.meldelix.wwf3.common.Words3UXMetrics;

import javax.inject.Inject;

public class W3RNHUDPresenter extends RecyclerViewPresenter<Void> implements RNReactViewHolder.Presenter {

  private GetCoinBalanceUseCase coinBalanceUseCase;
  private RNHelper rnHelper;

  private int coinAmount;

  @Inject
  public W3RNHUDPresenter(GetCoinBalanceUseCase coinBalanceUseCase, RNHelper rnHelper) {
    super(RNReactViewHolder.class);

    // UseCases and helpers.
    this.coinBalanceUseCase = coinBalanceUseCase;
    this.rnHelper = rnHelper;
  }

  private void updateCoinAmount(final Long value) {
    // The Long is unboxed and rounded to an int, so a null value would throw here.
    coinAmount = Math.round(value);
    rnHelper.sendEvent("coinAmountUpdated", coinAmount);
    updateCellSafe();
  }

  @Override
  public int getHeight() {
    return Words3UXMetrics.seventyDp;
  }

  @Override
  public void onAttachedToAdapter() {
    // The subscription is passed to registerSubscription so the base class holds it; each emitted
    // balance flows into updateCoinAmount.
    registerSubscription(coinBalanceUseCase.execute(null, this::updateCoinAmount));
  }

  @Override
  public String getComponentName() {
    // Name of the React Native component this row mounts.
    return "Hud";
  }

  @Override
  public Bundle getLaunchOptions() {
    // The component is mounted with no launch options.
    return null;
  }

}
