/*
 * Presents one discovered player as a row in a recycler list. setDiscoverUser copies the name,
 * image URL and visibility flags out of the user and the injected DiscoverEOSConfig, and the view
 * holder reads them back through the Presenter getters when it binds. Colour, font and online
 * presence are instead worked out on every call from the user's source set type. Taps come back
 * from the view holder through onProfileClicked and onCTAClicked, which pick an Interactor
 * callback from the config and record a tracking event.
 */
package com.meldelix.words2.discover.ui;

import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.AnyRes;
import androidx.core.content.ContextCompat;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.common.typeface.TypefaceCache;
import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

@AutoFactory
public class DiscoverEntryCell extends RecyclerViewPresenter<DiscoverEntryCell.Interactor> implements DiscoverEntryViewHolder.Presenter {

    /**
     * Host callbacks; a null getFromScreen result is reported to tracking as games_list.
     */
    public interface Interactor {
        void onDiscoverCellPlayerProfileSelected(DiscoverUser discoverUser);
        void onDiscoverCellPlayerCTASelected(DiscoverUser discoverUser);
        String getFromScreen();
    }

    private DiscoverUser discoverUser;
    private long opponentId;
    private String profilePicUrl;
    private String title;
    private int titleVisibility;
    private String subtitle;
    private String description;
    private int subtitleVisibility;
    private String ctaButtonText;
    private int ctaButtonVisibility;
    private String opponentInitial;
    private int entryWidth;

    private String fromScreen;
    private DiscoverEOSConfig eosConfig;

    @Inject
    public DiscoverEntryCell(@Provided DiscoverEOSConfig eosConfig) {
        super(DiscoverEntryViewHolder.class);
        this.eosConfig = eosConfig;
        // Clears the showOverlayWhenOffline flag inherited from RecyclerViewPresenter for this
        // cell type.
        showOverlayWhenOffline = false;
    }

    /**
     * Must run before binding or any click, since every getter and click handler below reads
     * discoverUser or the fields filled here. Config flags are read only at this point, so a later
     * change to eosConfig shows up only after this is called again.
     */
    public void setDiscoverUser(DiscoverUser discoverUser) {
        this.discoverUser = discoverUser;
        this.opponentId = discoverUser.getUser().getUserId();
        this.profilePicUrl = discoverUser.getImageUrl();
        this.title = discoverUser.getDisplayName();
        this.titleVisibility = eosConfig.isGamesListNameVisible() ? View.VISIBLE : View.GONE;
        this.subtitle = DiscoverUserUtilities.getSubtitle(Words2Application.getInstance(), discoverUser);
        this.description = DiscoverUserUtilities.getDescription(Words2Application.getInstance(), discoverUser);
        this.subtitleVisibility = eosConfig.isGamesListSubtitleVisible() ? View.VISIBLE : View.GONE;
        this.ctaButtonText = eosConfig.getCTAButtonText();
        this.ctaButtonVisibility = eosConfig.isGamesListButtonVisible() ? View.VISIBLE : View.GONE;
        // Derived from the title set a few lines above, so this assignment must stay after it.
        this.opponentInitial = StringUtils.firstLetterUpper(title);
    }

    public void setWidth(int width) {
        this.entryWidth = width;
    }

    public void setFromScreen(String fromScreen) {
        this.fromScreen = fromScreen;
    }

    public DiscoverUser getDiscoverUser() {
        return discoverUser;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @AnyRes
    @Override
    public int getPresenceVisibility() {
        // Evaluated on each bind rather than cached, so the presence dot follows the clock.
        // Example: a PLAYING_NOW user who last played 300000 ms ago gives 300000 < 600000, so
        // VISIBLE; at 700000 ms it is GONE.
        if (discoverUser.getSourceSetType() == DiscoverUser.SourceSetType.PLAYING_NOW) {
            // shown when the user played within the last ten minutes
            return System.currentTimeMillis() - discoverUser.getLastPlayedTime() < 600000 ? View.VISIBLE : View.GONE;
        } else {
            // otherwise rely on the user center's online state
            return Words2Application.getInstance().getUserCenter().isCurrentlyOnline(discoverUser.getUser().getUserId()) ? View.VISIBLE : View.GONE;
        }
    }

    @Override
    public int getTitleVisibility() {
        return titleVisibility;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public int getSubtitleColor() {
        // NEW_FRIEND and REACT_FRIEND share the yellow colour; every other source set type gets
        // the regular subtitle colour.
        switch (discoverUser.getSourceSetType()) {
            case NEW_FRIEND:
            case REACT_FRIEND:
                return ContextCompat.getColor(Words2Application.getInstance(), R.color.discover_gl_cell_yellow);
            default:
                return ContextCompat.getColor(Words2Application.getInstance(), R.color.discover_gl_cell_subtitle);
        }
    }

    @Override
    public Typeface getSubtitleFont() {
        // Uses the same grouping as getSubtitleColor, so colour and font stay in step for the
        // highlighted types.
        switch (discoverUser.getSourceSetType()) {
            case NEW_FRIEND:
            case REACT_FRIEND:
                // Uses context for the typeface name string. It is assumed to be set by the time
                // the view binds.
                return TypefaceCache.get(Words2Application.getInstance(), context.getString(R.string.discover_subtext_large_typeface));
            default:
                return TypefaceCache.get(Words2Application.getInstance(), context.getString(R.string.discover_subtext_default_typeface));
        }
    }

    @Override
    public int getSubtitleVisibility() {
        return subtitleVisibility;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public String getCTAButtonText() {
        return ctaButtonText;
    }

    @Override
    public int getCTAButtonVisibility() {
        return ctaButtonVisibility;
    }

    @Override
    public String getOpponentInitial() {
        return this.opponentInitial;
    }

    @Override
    public long getOpponentId() {
        return this.opponentId;
    }

    @Override
    public String getProfilePicUrl() {
        return this.profilePicUrl;
    }

    @Override
    public int getEntryWidthInPixels() {
        return this.entryWidth;
    }

    @Override
    public void onProfileClicked() {
        // With no interactor attached, the tap is dropped and nothing is tracked.
        Interactor interactor = getInteractor();
        if (interactor != null) {
            // A destination of 1 opens the profile; any other value runs the CTA handler instead.
            if (eosConfig.getGamesListNonButtonDestination() == 1) {
                interactor.onDiscoverCellPlayerProfileSelected(discoverUser);
            } else {
                interactor.onDiscoverCellPlayerCTASelected(discoverUser);
            }
            // Tracking uses the interactor's screen name, falling back to games_list when it is
            // null.
            Words2ZTrackHelper.getInstance().countFlowsDiscoverProfilePhotoClick(discoverUser.getSourceSetType().getTrackingKey(), discoverUser.getUser().getUserId(), discoverUser.getStreamIndex(), interactor.getFromScreen() != null ? interactor.getFromScreen() : "games_list");
        }
    }

    @Override
    public void onCTAClicked() {
        Interactor interactor = getInteractor();
        if (interactor != null) {
            // Same routing as onProfileClicked but driven by the button destination setting, so
            // the row tap and the button can lead to different handlers.
            if (eosConfig.getGamesListButtonDestination() == 1) {
                interactor.onDiscoverCellPlayerProfileSelected(discoverUser);
            } else {
                interactor.onDiscoverCellPlayerCTASelected(discoverUser);
            }
            // Logged as a button click, unlike the photo click event in onProfileClicked.
            Words2ZTrackHelper.getInstance().countFlowsDiscoverCTAButtonClick(discoverUser.getSourceSetType().getTrackingKey(), discoverUser.getUser().getUserId(), discoverUser.getStreamIndex(), interactor.getFromScreen() != null ? interactor.getFromScreen() : "games_list");
        }
    }
}
