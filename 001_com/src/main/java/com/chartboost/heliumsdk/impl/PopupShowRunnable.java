/*
 * Shows the action-mode popup of an AppCompat delegate and brings its view in. It stops any fade
 * already running, then either fades the view from transparent to opaque or makes it opaque and
 * visible at once. All state lives on the delegate, which the listener also updates when the fade
 * ends.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public class PopupShowRunnable implements Runnable {
   public final AppCompatDelegateImpl delegate;

   public PopupShowRunnable(AppCompatDelegateImpl delegate) {
      this.delegate = delegate;
   }

   @Override
   public void run() {
      // 55 = Gravity.TOP | Gravity.FILL_HORIZONTAL
      delegate.mActionModePopup.showAtLocation(delegate.mActionModeView, 55, 0, 0);
      // Stopping the old fade first keeps two animations from driving the same view's alpha.
      delegate.endOnGoingFadeAnimation();
      if (delegate.shouldAnimateActionModeView()) {
         delegate.mActionModeView.setAlpha(0.0F);
         delegate.mFadeAnim = ViewCompat.animate(delegate.mActionModeView).alpha(1.0F);
         delegate.mFadeAnim.setListener(new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(View view) {
               // The final alpha is set again so the view ends fully opaque, then the listener and
               // mFadeAnim are cleared so the delegate holds no finished animation.
               delegate.mActionModeView.setAlpha(1.0F);
               delegate.mFadeAnim.setListener(null);
               delegate.mFadeAnim = null;
            }

            @Override
            public void onAnimationStart(View view) {
               // Zero is View.VISIBLE, so the view turns visible only once the fade starts.
               delegate.mActionModeView.setVisibility(0);
            }
         });
      } else {
         delegate.mActionModeView.setAlpha(1.0F);
         delegate.mActionModeView.setVisibility(0);
      }
   }
}
