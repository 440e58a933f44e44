/*
 * Binds the title, subtitle and offline-overlay views of the strategy list cell into the entry's
 * fields, and nulls all three on unbind.
 */
package com.meldelix.words2.ui.strategy;

import android.view.View;
import android.widget.TextView;

import butterfork.ButterFork$Finder;
import butterfork.ButterFork$ViewBinder;

import com.meldelix.wwf2.free.R;

public class StrategyGamelistEntry$$ViewBinder<T extends StrategyGamelistEntry> implements ButterFork$ViewBinder<T> {
    @Override
    public void bind(ButterFork$Finder finder, T target, Object source) {
        target.mTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textview_title, "field 'mTitle'"), R.id.textview_title, "field 'mTitle'");
        target.mSubtitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textview_subtitle, "field 'mSubtitle'"), R.id.textview_subtitle, "field 'mSubtitle'");
        // The overlay is stored as a plain View, so it skips the castView step that the two text
        // views use.
        target.mOverlay = (View) finder.findRequiredView(source, R.id.view_offline_overlay, "field 'mOverlay'");
    }

    @Override
    public void unbind(T target) {
        target.mTitle = null;
        target.mSubtitle = null;
        target.mOverlay = null;
    }
}
