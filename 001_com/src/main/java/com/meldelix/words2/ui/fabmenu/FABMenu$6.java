/*
 * Enlarges the tappable area of the main button by seventeenDp on every side by installing a
 * TouchDelegate on its container. It is posted so the button has been laid out before its hit
 * rectangle is read.
 */
package com.meldelix.words2.ui.fabmenu;

import android.graphics.Rect;
import android.view.TouchDelegate;

import com.meldelix.wwf3.common.Words2UXMetrics;

final class FABMenu$6 implements Runnable {
  final /* synthetic */ FABMenu menu;
  
  FABMenu$6(FABMenu menu) {
    this.menu = menu;
  }
  
  @Override
  public final void run() {
    Rect rect = new Rect();
    // getHitRect gives bounds in the parent's coordinates, which is what a TouchDelegate set on
    // that container expects.
    this.menu.mFab.getHitRect(rect);
    rect.top -= Words2UXMetrics.seventeenDp;
    rect.right += Words2UXMetrics.seventeenDp;
    rect.bottom += Words2UXMetrics.seventeenDp;
    rect.left -= Words2UXMetrics.seventeenDp;
    TouchDelegate touchDelegate = new TouchDelegate(rect, this.menu.mFab);
    this.menu.mFabButtonContainer.setTouchDelegate(touchDelegate);
  }
}
