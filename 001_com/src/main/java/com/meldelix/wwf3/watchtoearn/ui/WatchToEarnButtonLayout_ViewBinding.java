/*
 * Links the layout's two view fields and two click handlers to views found by id in the inflated
 * hierarchy, and undoes this on unbind. The constructor fails at once if an id is absent or a view
 * has the wrong type. Click listeners are debounced, so rapid repeated taps reach the layout's
 * handler once. `unbind` may be called once per binding; a second call throws.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class WatchToEarnButtonLayout_ViewBinding implements Unbinder {
  private WatchToEarnButtonLayout target;

  private View watchButtonView;

  private View dialogButtonView;

  @UiThread
  public WatchToEarnButtonLayout_ViewBinding(WatchToEarnButtonLayout target) {
    // Uses the layout itself as the root to search. This matches `ButterKnife.bind(this, view)` in
    // the layout, where `view` is what inflating into this layout returned.
    this(target, target);
  }

  @UiThread
  public WatchToEarnButtonLayout_ViewBinding(final WatchToEarnButtonLayout target, View source) {
    this.target = target;

    View view;
    target.mWatchToEarnLimitTextView = Utils.findRequiredViewAsType(source, R.id.rewards_summary_w2e_limit_text, "field 'mWatchToEarnLimitTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rewards_summary_w2e_button, "field 'mWatchToEarnButton' and method 'onWatchClicked'");
    target.mWatchToEarnButton = Utils.castView(view, R.id.rewards_summary_w2e_button, "field 'mWatchToEarnButton'", Button.class);
    watchButtonView = view;
    // The watch button is both a bound field and a click source, so its view is kept to remove the
    // listener later. The dismiss button is only a click source.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onWatchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rewards_summary_dialog_button, "method 'onGreatClicked'");
    dialogButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onGreatClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchToEarnButtonLayout target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing `target` first makes a repeated `unbind` throw instead of nulling the fields twice.
    this.target = null;

    target.mWatchToEarnLimitTextView = null;
    target.mWatchToEarnButton = null;

    watchButtonView.setOnClickListener(null);
    watchButtonView = null;
    dialogButtonView.setOnClickListener(null);
    dialogButtonView = null;
  }
}
