/*
 * Connects ProfileBonusTilesViewHolder's nine view fields to the inflated bonus-tiles layout. The
 * constructor looks up each id and casts it to the field's type, failing at once if a view is
 * missing or of the wrong type, so every field is set before the holder binds data. unbind clears
 * the fields and the reference to the holder, and a second call throws.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class ProfileBonusTilesViewHolder_ViewBinding implements Unbinder {
  private ProfileBonusTilesViewHolder holder;

  @UiThread
  public ProfileBonusTilesViewHolder_ViewBinding(ProfileBonusTilesViewHolder holder, View view) {
    this.holder = holder;

    // The container is bound along with the bars because the holder measures its width to size
    // them.
    holder.mBonusTileContainer = Utils.findRequiredViewAsType(view, R.id.bonus_tile_content_container, "field 'mBonusTileContainer'", ViewGroup.class);
    holder.mDoubleLetterLayout = Utils.findRequiredViewAsType(view, R.id.layout_stats_double_letter, "field 'mDoubleLetterLayout'", ViewGroup.class);
    holder.mDoubleLetterTextView = Utils.findRequiredViewAsType(view, R.id.textview_stats_double_letter, "field 'mDoubleLetterTextView'", TextView.class);
    holder.mTripleLetterLayout = Utils.findRequiredViewAsType(view, R.id.layout_stats_triple_letter, "field 'mTripleLetterLayout'", ViewGroup.class);
    holder.mTripleLetterTextView = Utils.findRequiredViewAsType(view, R.id.textview_stats_triple_letter, "field 'mTripleLetterTextView'", TextView.class);
    holder.mDoubleWordLayout = Utils.findRequiredViewAsType(view, R.id.layout_stats_double_word, "field 'mDoubleWordLayout'", ViewGroup.class);
    holder.mDoubleWordTextView = Utils.findRequiredViewAsType(view, R.id.textview_stats_double_word, "field 'mDoubleWordTextView'", TextView.class);
    holder.mTripleWordLayout = Utils.findRequiredViewAsType(view, R.id.layout_stats_triple_word, "field 'mTripleWordLayout'", ViewGroup.class);
    holder.mTripleWordTextView = Utils.findRequiredViewAsType(view, R.id.textview_stats_triple_word, "field 'mTripleWordTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileBonusTilesViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this first makes any later unbind throw, so the fields below are cleared only once.
    this.holder = null;

    // Nulling the fields drops the holder's links to the views, so the holder no longer keeps the
    // layout alive.
    holder.mBonusTileContainer = null;
    holder.mDoubleLetterLayout = null;
    holder.mDoubleLetterTextView = null;
    holder.mTripleLetterLayout = null;
    holder.mTripleLetterTextView = null;
    holder.mDoubleWordLayout = null;
    holder.mDoubleWordTextView = null;
    holder.mTripleWordLayout = null;
    holder.mTripleWordTextView = null;
  }
}
