/*
 * Hides the profile's avatar edit hint once the avatar finishes loading. If the store can open the
 * frame-choosing context, tapping the avatar then opens it. On failure or cancellation nothing
 * happens, so the hint that setAvatar may have shown stays visible.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.view.View;

import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.words2.ui.common.AvatarViewLoader;

public final class SectionEntryYourProfile$1 implements AvatarViewLoader.AvatarViewLoaderCallback {
    final SectionEntryYourProfile outerProfile;

    SectionEntryYourProfile$1(SectionEntryYourProfile profile) {
        this.outerProfile = profile;
    }

    @Override
    public final void onFailed() {
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onComplete() {
        this.outerProfile.avatarHint.setVisibility(View.GONE);

        StoreView.StoreViewContext context = StoreView.StoreViewContext.CHOOSE_FRAME;
        // The click listener is added only when navigation is possible, so otherwise the avatar
        // keeps whatever listener it had.
        if(this.outerProfile.storeNavigator.canNavigateToStoreContext(context)) {
            this.outerProfile.avatarView.setOnClickListener((view) -> this.outerProfile.storeNavigator.execute(context));
        }

    }
}
