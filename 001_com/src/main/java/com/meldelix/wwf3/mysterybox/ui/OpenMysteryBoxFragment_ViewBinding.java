/*
 * Butter Knife binding for OpenMysteryBoxFragment. ButterKnife.bind(this, v) in onCreateView
 * creates it; the constructor looks up each view by id in the inflated layout and assigns it to
 * the matching fragment field. unbind clears the link to the fragment and nulls every one of those
 * fields, which is why the fragment checks view fields for null in onDestroy.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.words2.ui.common.widget.Words2ProgressView;
import com.meldelix.wwf3.R;

public class OpenMysteryBoxFragment_ViewBinding implements Unbinder {
  private OpenMysteryBoxFragment fragment;

  @UiThread
  public OpenMysteryBoxFragment_ViewBinding(OpenMysteryBoxFragment fragment, View source) {
    this.fragment = fragment;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException when an id is missing
    // from the layout or the view has the wrong type. The quoted field name is used in that
    // message.
    fragment.mMysteryBoxContainer = Utils.findRequiredViewAsType(source, R.id.open_mystery_box_container, "field 'mMysteryBoxContainer'", RelativeLayout.class);
    fragment.mTitle = Utils.findRequiredViewAsType(source, R.id.open_mystery_box_title, "field 'mTitle'", TextView.class);
    fragment.mSubtitle = Utils.findRequiredViewAsType(source, R.id.open_mystery_box_subtitle, "field 'mSubtitle'", TextView.class);
    fragment.mMysteryBoxAnimationContainer = Utils.findRequiredViewAsType(source, R.id.open_mystery_box_animation_container, "field 'mMysteryBoxAnimationContainer'", FrameLayout.class);
    fragment.mMysteryBoxBackground = Utils.findRequiredViewAsType(source, R.id.open_mystery_box_animation_background, "field 'mMysteryBoxBackground'", LottieAnimationView.class);
    fragment.mMysteryBoxForeground = Utils.findRequiredViewAsType(source, R.id.open_mystery_box_animation_foreground, "field 'mMysteryBoxForeground'", LottieAnimationView.class);
    fragment.mLoadingSpinner = Utils.findRequiredViewAsType(source, R.id.open_mystery_box_loading_spinner, "field 'mLoadingSpinner'", Words2ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenMysteryBoxFragment target = this.fragment;
    // A second unbind throws, because the first one set the fragment to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // From here on, any use of these fragment fields before a new bind sees null.
    target.mMysteryBoxContainer = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.mMysteryBoxAnimationContainer = null;
    target.mMysteryBoxBackground = null;
    target.mMysteryBoxForeground = null;
    target.mLoadingSpinner = null;
  }
}
