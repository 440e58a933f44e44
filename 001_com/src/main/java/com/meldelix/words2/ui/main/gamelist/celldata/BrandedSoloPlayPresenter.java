package com.meldelix.words2.ui.main.gamelist.celldata;

import android.content.res.Resources;
import android.text.TextUtils;

import com.meldelix.wfframework.datamodel.Game$CreateType;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.events.LocalizationEvent$Subtype;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.navigators.CreateGameAgainstUserDialogData;
import com.meldelix.words2.navigators.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.ui.main.gamelist.viewholders.DefaultViewHolder$UserImagePresenter;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Cell offering a solo game against a branded user; shouldShow must run before the cell is bound
 * or clicked, since it sets the user, title and subtitle.
 */
public class BrandedSoloPlayPresenter extends DefaultPresenter<Void> implements DefaultViewHolder$UserImagePresenter {
    private BrandedSoloPlayManager brandedSoloPlayManager;
    private CreateGameAgainstUserDialogNavigator createGameAgainstUserDialogNavigator;
    private Words2ZTrackHelper trackHelper;
    private User user;

    @Inject
    public BrandedSoloPlayPresenter(BrandedSoloPlayManager brandedSoloPlayManager, CreateGameAgainstUserDialogNavigator createGameAgainstUserDialogNavigator, Words2ZTrackHelper trackHelper) {
        this.brandedSoloPlayManager = brandedSoloPlayManager;
        this.createGameAgainstUserDialogNavigator = createGameAgainstUserDialogNavigator;
        this.trackHelper = trackHelper;

        iconResource = R.drawable.icon_create_solo;
    }

    /**
     * Returns true only when a branded user is available. When the feature is off, user keeps
     * whatever an earlier call set, so the result can stay true.
     */
    public boolean shouldShow() {
        if (brandedSoloPlayManager.isBrandedSoloPlayEnabled()) {
            // Takes the user from the component provider's manager, not from the injected
            // brandedSoloPlayManager field.
            user = W2ComponentProvider.get().provideBrandedSoloPlayManager().getBrandedSoloPlayUser(Words2Application.getInstance());

            if (user != null && user != null) {
                Resources resources = Words2Application.getInstance().getResources();
                int mainTitleResourceId = R.string.create_title_branded_solo_mode;
                int subtitleResourceId = R.string.create_branded_solo_text;

                // A non-empty config title takes precedence; otherwise the resource title is
                // formatted with the user's display name.
                if (TextUtils.isEmpty(Words2Config.getBrandedSoloPlayCreateGameTitle())) {
                    title = resources.getString(mainTitleResourceId, user.getDisplayName());
                } else {
                    title = Words2Config.getBrandedSoloPlayCreateGameTitle();
                }

                // A non-empty config description takes precedence over the default subtitle
                // resource.
                if (TextUtils.isEmpty(Words2Config.getBrandedSoloPlayCreateGameDescription())) {
                    subtitle = resources.getString(subtitleResourceId);
                } else {
                    subtitle = Words2Config.getBrandedSoloPlayCreateGameDescription();
                }
            }
        }

        return user != null;
    }

    @Override
    public void onCellClicked() {
        // Clicks before a successful shouldShow do nothing, because user is still null.
        if (user != null) {
            trackHelper.countBrandedSoloPlayGameCreateTaxonomy("branded_solo_play", "clicked");

            CreateGameAgainstUserDialogData data = CreateGameAgainstUserDialogData.create(user,
                    78,
                    LocalizationEvent$Subtype.Versus_CreateGame,
                    Game$CreateType.BrandedSoloPlay,
                    "branded_solo_play");

            createGameAgainstUserDialogNavigator.execute(data);
        }
    }

    @Override
    public User getUser() {
        return user;
    }
}
