/*
 * Butter Knife binding that assigns the view holder's view fields from the inflated row and clears
 * them again on unbind.
 */
package com.meldelix.words2.ui.theirprofile.bonustiles;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.common.widget.ComparitiveBarGraph;
import com.meldelix.wwf2.free.R;

public class TheirProfileBonusTilesViewHolder_ViewBinding<T extends TheirProfileBonusTilesViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TheirProfileBonusTilesViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each of the four bar graphs must exist in the layout with the right type, or binding fails
    // here.
    target.mDoubleLetterBarGraph = Utils.findRequiredViewAsType(source, R.id.stats_vs_head_to_head_dl, "field 'mDoubleLetterBarGraph'", ComparitiveBarGraph.class);
    target.mTripleLetterBarGraph = Utils.findRequiredViewAsType(source, R.id.stats_vs_head_to_head_tl, "field 'mTripleLetterBarGraph'", ComparitiveBarGraph.class);
    target.mDoubleWordBarGraph = Utils.findRequiredViewAsType(source, R.id.stats_vs_head_to_head_dw, "field 'mDoubleWordBarGraph'", ComparitiveBarGraph.class);
    target.mTripleWordBarGraph = Utils.findRequiredViewAsType(source, R.id.stats_vs_head_to_head_tw, "field 'mTripleWordBarGraph'", ComparitiveBarGraph.class);
    // The name view is looked up as optional, so a layout without it leaves the field null instead
    // of failing.
    target.mTheirNameTextView = Utils.findOptionalViewAsType(source, R.id.stats_bonus_tile_their_name, "field 'mTheirNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one has already released the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDoubleLetterBarGraph = null;
    target.mTripleLetterBarGraph = null;
    target.mDoubleWordBarGraph = null;
    target.mTripleWordBarGraph = null;
    target.mTheirNameTextView = null;

    // Dropping the reference releases the view holder, and any later unbind call hits the check
    // above.
    this.target = null;
  }
}
