/*
 * Binds the title and subtitle text views of a StrategyViewHolder and clears them on unbind. The
 * parent binder handles the views shared with ClickableViewHolder, so each method calls super
 * first.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.View;
import android.widget.TextView;

import butterfork.ButterFork$Finder;

import com.meldelix.wwf2.free.R;

public class StrategyViewHolder$$ViewBinder<T extends StrategyViewHolder> extends ClickableViewHolder$$ViewBinder<T> {

  @Override public void bind(final ButterFork$Finder finder,
      final T target,
      Object source) {
    super.bind(finder, target, source);

    View view;

    view = finder.findRequiredView(source, R.id.textview_title, "field 'mTitleTextView'");
    // castView gives the found View the field's TextView type. The quoted string names the field
    // this lookup fills.
    target.mTitleTextView = finder.castView(view, R.id.textview_title, "field 'mTitleTextView'");

    view = finder.findRequiredView(source, R.id.textview_subtitle, "field 'mSubtitleTextView'");
    target.mSubtitleTextView = finder.castView(view, R.id.textview_subtitle, "field 'mSubtitleTextView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTitleTextView = null;
    target.mSubtitleTextView = null;
  }
}
