/*
 * List cell that inflates its layout into itself, binds its views, and fills the title and
 * subtitle from the shared StrategyContentProvider model at construction. setEnabled switches an
 * offline look on and off. When the cell is disabled, the overlay gets a theme-dependent
 * background and takes clicks, while the cell itself stops being clickable.
 */
package com.meldelix.words2.ui.strategy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.ButterFork;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.common.GamelistFrameLayoutEntry;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.StrategyContentProvider;
import com.meldelix.wwf2.free.ViewUtils;

public class StrategyGamelistEntry extends GamelistFrameLayoutEntry {
    @Bind({"view_offline_overlay"})
    View mOverlay;
    @Bind({"textview_subtitle"})
    TextView mSubtitle;
    @Bind({"textview_title"})
    TextView mTitle;

    public StrategyGamelistEntry(Context context) {
        super(context);
        // Inflating with this as the root attaches the layout to the entry, and binding the
        // returned view fills the three fields before setContent uses them.
        ButterFork.bind(LayoutInflater.from(context).inflate(R.layout.strategy_gamelist_cell, this));
        StrategyContentProvider provider = StrategyContentProvider.getInstance();
        this.setContent(provider.model.title, provider.model.subtitle);
    }

    public void setContent(String string2, String string3) {
        this.mTitle.setText(string2);
        this.mSubtitle.setText(string3);
    }

    @Override
    public void setEnabled(boolean bl) {
        // Enabling clears the overlay background; disabling picks the black-theme or the default
        // offline drawable from the application's isBlackTheme flag.
        if (this.mOverlay != null) {
            if (bl) {
                ViewUtils.setBackground(this.mOverlay, null);
            } else {
                Drawable viewDrawable = this.getResources().getDrawable(Words2Application.getInstance().isBlackTheme ? R.drawable.cell_bg_black_offline : R.drawable.cell_bg_offline_middle);
                ViewUtils.setBackground(this.mOverlay, viewDrawable);
            }
        }
        // Clickability is inverted, so a disabled cell routes clicks to the overlay instead of the
        // cell.
        this.mOverlay.setClickable(!bl);
        this.setClickable(bl);
        super.setEnabled(bl);
    }
}
