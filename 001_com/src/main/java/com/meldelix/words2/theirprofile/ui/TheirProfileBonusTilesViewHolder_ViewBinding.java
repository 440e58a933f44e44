/*
 * Binds the bonus tiles view holder's four bar graphs and its optional name label by id, and
 * clears them on unbind. The graphs are required, so a layout missing one fails at construction.
 * The name label is optional and is left null when the layout lacks it, which is why the holder
 * checks it. A second unbind throws IllegalStateException because the first one clears the target.
 */
package com.meldelix.words2.theirprofile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.ComparitiveBarGraph;
import com.meldelix.wwf2.free.R;

public class TheirProfileBonusTilesViewHolder_ViewBinding implements Unbinder {
  private TheirProfileBonusTilesViewHolder target;

  @UiThread
  public TheirProfileBonusTilesViewHolder_ViewBinding(TheirProfileBonusTilesViewHolder target,
      View source) {
    this.target = target;

    target.mDoubleLetterBarGraph = Utils.findRequiredViewAsType(source, R.id.stats_vs_head_to_head_dl, "field 'mDoubleLetterBarGraph'", ComparitiveBarGraph.class);
    target.mTripleLetterBarGraph = Utils.findRequiredViewAsType(source, R.id.stats_vs_head_to_head_tl, "field 'mTripleLetterBarGraph'", ComparitiveBarGraph.class);
    target.mDoubleWordBarGraph = Utils.findRequiredViewAsType(source, R.id.stats_vs_head_to_head_dw, "field 'mDoubleWordBarGraph'", ComparitiveBarGraph.class);
    target.mTripleWordBarGraph = Utils.findRequiredViewAsType(source, R.id.stats_vs_head_to_head_tw, "field 'mTripleWordBarGraph'", ComparitiveBarGraph.class);
    // Uses the optional lookup so layouts without the name label still bind.
    target.mTheirNameTextView = Utils.findOptionalViewAsType(source, R.id.stats_bonus_tile_their_name, "field 'mTheirNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TheirProfileBonusTilesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoubleLetterBarGraph = null;
    target.mTripleLetterBarGraph = null;
    target.mDoubleWordBarGraph = null;
    target.mTripleWordBarGraph = null;
    target.mTheirNameTextView = null;
  }
}
