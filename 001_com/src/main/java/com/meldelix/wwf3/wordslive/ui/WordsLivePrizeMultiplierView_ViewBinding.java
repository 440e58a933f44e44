/*
 * Fills the four view fields of WordsLivePrizeMultiplierView by looking up child views by id in a
 * source view, and clears them again on unbind. The single-argument constructor uses the target
 * view as its own source.
 */
package com.meldelix.wwf3.wordslive.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class WordsLivePrizeMultiplierView_ViewBinding implements Unbinder {
  private WordsLivePrizeMultiplierView target;

  @UiThread
  public WordsLivePrizeMultiplierView_ViewBinding(WordsLivePrizeMultiplierView target) {
    this(target, target);
  }

  @UiThread
  public WordsLivePrizeMultiplierView_ViewBinding(WordsLivePrizeMultiplierView target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type. A
    // layout that drops one of these ids therefore fails at binding time.
    target.mMultiplierContainer = Utils.findRequiredViewAsType(source, R.id.multiplier_container, "field 'mMultiplierContainer'", FrameLayout.class);
    target.mMultiplierBackground = Utils.findRequiredViewAsType(source, R.id.multiplier_background, "field 'mMultiplierBackground'", ImageView.class);
    target.mMultiplierText = Utils.findRequiredViewAsType(source, R.id.multiplier_text, "field 'mMultiplierText'", TextView.class);
    target.mLiveLogo = Utils.findRequiredViewAsType(source, R.id.live_logo, "field 'mLiveLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordsLivePrizeMultiplierView target = this.target;
    // A binding can be cleared only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultiplierContainer = null;
    target.mMultiplierBackground = null;
    target.mMultiplierText = null;
    target.mLiveLogo = null;
  }
}
