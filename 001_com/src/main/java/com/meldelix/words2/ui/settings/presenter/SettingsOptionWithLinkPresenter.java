/*
 * Base presenter for a settings row whose title links elsewhere. It binds to
 * SettingsOptionWithLinkViewHolder, resolves the title once from a string resource, checks the
 * network on every offline query, and colors its text from a shared color resource.
 */
package com.meldelix.words2.ui.settings.presenter;

import android.support.annotation.StringRes;

import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.settings.viewholders.SettingsOptionWithLinkViewHolder;
import com.meldelix.words2.ui.settings.viewholders.SettingsOptionWithLinkViewHolder$Presenter;
import com.meldelix.wwf2.free.R;

public abstract class SettingsOptionWithLinkPresenter extends RecyclerViewPresenter<Void> implements SettingsOptionWithLinkViewHolder$Presenter {
    private String titleText;

    public SettingsOptionWithLinkPresenter(@StringRes int titleResId) {
        super(SettingsOptionWithLinkViewHolder.class);
        this.titleText = this.context.getString(titleResId);
        // Assigned after the super call, so this value replaces whatever the base constructor set.
        this.showOverlayWhenOffline = false;
    }

    @Override
    public String getTitleString() {
        return this.titleText;
    }

    @Override
    public boolean isOffLine() {
        // Asked fresh on each call rather than cached, so the answer tracks current connectivity.
        return !CurrentDevice.hasActiveNetwork(this.context);
    }

    @Override
    public int getTextColor() {
        // Looked up from resources on every call, so all link rows share a single text color.
        return this.context.getResources().getColor(R.color.common_section_toggle_text_color);
    }
}
