/*
 * Connects the view holder's eight view fields to views in the cell layout by id, and clears them
 * again on unbind. Binding runs the base class binding first and then looks up each view; unbind
 * nulls the fields before the base unbind and can run only once.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder_ViewBinding;

public class W3SoloSeriesCarouselViewHolder_ViewBinding extends W3ClickableViewHolder_ViewBinding {
  private W3SoloSeriesCarouselViewHolder target;

  @UiThread
  public W3SoloSeriesCarouselViewHolder_ViewBinding(W3SoloSeriesCarouselViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source or the view has another
    // type, naming the field in its message.
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_fc_group_name, "field 'mTextViewTitle'", TextView.class);
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.imageview_fc_background, "field 'mBackground'", ImageView.class);
    target.mCharacterPortrait = Utils.findRequiredViewAsType(source, R.id.imageview_fc_right, "field 'mCharacterPortrait'", ImageView.class);
    target.mTextViewEventName = Utils.findRequiredViewAsType(source, R.id.textview_fc_event_name, "field 'mTextViewEventName'", TextView.class);
    target.mTextViewTagline = Utils.findRequiredViewAsType(source, R.id.textview_fc_tagline, "field 'mTextViewTagline'", TextView.class);
    target.mTextViewProgress = Utils.findRequiredViewAsType(source, R.id.textview_fc_progress, "field 'mTextViewProgress'", TextView.class);
    target.mTextViewNextTime = Utils.findRequiredViewAsType(source, R.id.textview_fc_next_time, "field 'mTextViewNextTime'", TextView.class);
    // The progress bar must be a W3SoloSeriesProgressBarView, not a plain View.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_rewards_bar, "field 'mProgressBar'", W3SoloSeriesProgressBarView.class);
  }

  @Override
  public void unbind() {
    W3SoloSeriesCarouselViewHolder target = this.target;
    // A second unbind fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTitle = null;
    target.mBackground = null;
    target.mCharacterPortrait = null;
    target.mTextViewEventName = null;
    target.mTextViewTagline = null;
    target.mTextViewProgress = null;
    target.mTextViewNextTime = null;
    target.mProgressBar = null;

    // The base unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}
