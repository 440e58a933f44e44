/*
 * Wires the four view fields of ScoreEventProgressView to their views by id for ButterKnife. The
 * constructor looks up each id under the source view and casts it to the field's type. unbind
 * nulls the fields and drops the target, so the binding can be released only once.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProgressBarView;

public class ScoreEventProgressView_ViewBinding implements Unbinder {
  private ScoreEventProgressView target;

  @UiThread
  public ScoreEventProgressView_ViewBinding(ScoreEventProgressView target) {
    // The target view doubles as the root under which the ids are looked up.
    this(target, target);
  }

  @UiThread
  public ScoreEventProgressView_ViewBinding(ScoreEventProgressView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.score_event_progress_background, "field 'mBackground'", ImageView.class);
    target.mEventTitleView = Utils.findRequiredViewAsType(source, R.id.score_event_progress_title, "field 'mEventTitleView'", TextView.class);
    target.mProgressBarView = Utils.findRequiredViewAsType(source, R.id.score_event_progress_bar, "field 'mProgressBarView'", W3SoloSeriesProgressBarView.class);
    target.mIconImage = Utils.findRequiredViewAsType(source, R.id.score_event_progress_doober_image, "field 'mIconImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreEventProgressView target = this.target;
    // The target is cleared before the fields, which makes unbind one-shot: a second call finds
    // null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackground = null;
    target.mEventTitleView = null;
    target.mProgressBarView = null;
    target.mIconImage = null;
  }
}
