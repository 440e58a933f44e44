package com.meldelix.words2.brandedsoloplay.ui;

import android.content.res.Resources;
import android.text.TextUtils;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.ui.main.gamelist.celldata.DefaultPresenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.DefaultViewHolder;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Cell presenter for the branded solo play entry; it shows only when a branded user is available
 * and opens the create-game dialog against that user.
 */
public class BrandedSoloPlayPresenter extends DefaultPresenter<Void> implements DefaultViewHolder.UserImagePresenter {

    private CreateGameAgainstUserDialogNavigator createGameNavigator;
    private Words2ZTrackHelper trackHelper;
    private BrandedSoloPlayManager brandedSoloPlayManager;

    private User brandedSoloPlayUser;

    @Inject
    public BrandedSoloPlayPresenter(BrandedSoloPlayManager brandedSoloPlayManager,
                                    CreateGameAgainstUserDialogNavigator createGameNavigator,
                                    Words2ZTrackHelper trackHelper) {
        this.brandedSoloPlayManager = brandedSoloPlayManager;
        this.createGameNavigator = createGameNavigator;
        this.trackHelper = trackHelper;
        mIconResource = R.drawable.icon_create_solo;
    }

    /**
     * Refreshes the branded user, title and subtitle, and reports whether the cell should be
     * displayed.
     */
    public boolean shouldShow() {
        // When the feature is off, the branded user is left as it was, so a user fetched on an
        // earlier call still makes this return true.
        if (brandedSoloPlayManager.isBrandedSoloPlayEnabled()) {
            // The user comes from the manager obtained through the component provider, not from
            // the injected field.
            brandedSoloPlayUser = W2ComponentProvider.get().provideBrandedSoloPlayManager().getBrandedSoloPlayUser(Words2Application.getInstance());
            if (brandedSoloPlayUser != null && brandedSoloPlayUser != null) {
                Resources res = Words2Application.getInstance().getResources();
                int titleTemplate = R.string.create_title_branded_solo_mode;
                int subtitleId = R.string.create_branded_solo_text;

                // A non-empty configured title replaces the localized template, which would
                // otherwise insert the user's display name.
                if (TextUtils.isEmpty(Words2Config.getBrandedSoloPlayCreateGameTitle())) {
                    title = res.getString(titleTemplate, brandedSoloPlayUser.getDisplayName());
                } else {
                    title = Words2Config.getBrandedSoloPlayCreateGameTitle();
                }

                // A non-empty configured description wins; otherwise the localized default
                // subtitle is used.
                if (TextUtils.isEmpty(Words2Config.getBrandedSoloPlayCreateGameDescription())) {
                    BrandedSoloPlayPresenter.this.subtitle = res.getString(subtitleId);
                } else {
                    BrandedSoloPlayPresenter.this.subtitle = Words2Config.getBrandedSoloPlayCreateGameDescription();
                }
            }
        }
        // Visibility depends only on whether a branded user is held, not on the title or subtitle.
        return brandedSoloPlayUser != null;
    }

    @Override
    public void onCellClicked() {
        // Without a branded user, a click neither tracks nor navigates.
        if (brandedSoloPlayUser != null) {
            trackHelper.countBrandedSoloPlayGameCreateTaxonomy("branded_solo_play", "clicked");
            // The same "branded_solo_play" tag is used for tracking and for the dialog data, so
            // both report under one source.
            CreateGameAgainstUserDialogData data = CreateGameAgainstUserDialogData.create(
                    brandedSoloPlayUser,
                    78,
                    LocalizationEvent.Subtype.Versus_CreateGame,
                    GameCreateType.BrandedSoloPlay,
                    "branded_solo_play"
            );
            createGameNavigator.execute(data);
        }
    }

    /**
     * Gives the image binding the same user the cell was built for; it may be null before
     * shouldShow finds one.
     */
    @Override
    public User getUser() {
        return brandedSoloPlayUser;
    }
}
