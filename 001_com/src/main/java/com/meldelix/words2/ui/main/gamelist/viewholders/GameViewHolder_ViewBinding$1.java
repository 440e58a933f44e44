/*
 * Click listener that forwards taps on a game row's right button to
 * GameViewHolder.handleRightButtonClick, with DebouncingOnClickListener filtering rapid repeated
 * clicks.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class GameViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final GameViewHolder_ViewBinding binding;

  final GameViewHolder target;

  GameViewHolder_ViewBinding$1(GameViewHolder_ViewBinding binding, GameViewHolder target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
      target.handleRightButtonClick();
  }
}
