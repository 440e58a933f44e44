/*
 * Shows a fixed cell from its layout; it has no model to bind, its type being Void.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.ViewGroup;

import com.meldelix.wwf2.free.R;

public class NetworkRequiredViewHolder extends ViewHolder<Void> {
  public NetworkRequiredViewHolder(ViewGroup parent) {
    super(parent, R.layout.network_required_cell);
  }
}
