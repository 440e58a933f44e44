/*
 * Turns one discover user into the display data for a compact discover list row, and turns the
 * row's taps into interactor callbacks plus click tracking. setDiscoverUser copies the user's data
 * and the current DiscoverManager settings into fields, and most getters then only return those
 * fields. Presence, subtitle colour and subtitle font are worked out again on every call from the
 * stored user. setDiscoverUser must run before any getter or click handler, because they all read
 * mDiscoverUser.
 */
package com.meldelix.words2.ui.discover.celldata;

import android.graphics.Typeface;
import android.support.annotation.AnyRes;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.ui.discover.DiscoverUserUtilities;
import com.meldelix.words2.ui.discover.viewholders.DiscoverEntryViewHolder;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.utils.TypefaceCache;
import com.meldelix.wwf2.free.R;

/**
 * The presenter binds to DiscoverEntryViewHolder. The holder pulls values through the Presenter
 * getters and reports taps through onProfileClicked and onCTAClicked.
 */
public class DiscoverEntryCell extends RecyclerViewPresenter<DiscoverEntryCell.Interactor> implements DiscoverEntryViewHolder.Presenter {

    private DiscoverUser mDiscoverUser;

    // basic information
    private long mOpponentId;
    private String mOpponentInitial;
    private String mProfilePicUrl;

    // title section
    private int mTitleVisibility;
    private String mTitle;

    // subtitle section
    private int mSubtitleVisibility;
    private String mSubtitle;

    // CTA (call-to-action)
    private int mCTAButtonVisibility;
    private String mCTAButtonText;

    // description section
    private String mDescription;

    // width in pixels
    private int mEntryWidth;

    /**
     * Callbacks for a row tap. Both click handlers choose between these two methods, so either tap
     * can end up at either callback.
     */
    public interface Interactor {
        void onDiscoverCellPlayerProfileSelected(DiscoverUser user);
        void onDiscoverCellPlayerCTASelected(DiscoverUser user);
    }

    public DiscoverEntryCell() {
        super(DiscoverEntryViewHolder.class);
        // Rows from this cell turn off the inherited offline overlay.
        showOverlayWhenOffline = false;
    }

    /**
     * The visibility flags and the CTA text are read from DiscoverManager once, here. A later
     * change to those settings only shows after the user is set again.
     */
    public void setDiscoverUser(DiscoverUser user) {
        mDiscoverUser = user;

        // inject data from the discover user
        DiscoverManager discoverManager = DiscoverManager.getInstance();

        // basic opponent data
        mOpponentId = mDiscoverUser.getUser().getUserId();
        mProfilePicUrl = mDiscoverUser.getImageUrl();
        // The display name is both the title and the source of the initial set at the end of this
        // method.
        mTitle = mDiscoverUser.getDisplayName();

        // title section
        mTitleVisibility = discoverManager.isGamesListNameVisible()
            ? View.VISIBLE : View.GONE;

        // subtitle section
        mSubtitle =  DiscoverUserUtilities.getSubtitle(Words2Application.getInstance(), mDiscoverUser);
        mDescription = DiscoverUserUtilities.getDescription(Words2Application.getInstance(), mDiscoverUser);
        mSubtitleVisibility = discoverManager.isGamesListSubtitleVisible()
            ? View.VISIBLE : View.GONE;

        // CTA button setup
        mCTAButtonText = discoverManager.getCTAButtonText();
        mCTAButtonVisibility = discoverManager.isGamesListButtonVisible()
            ? View.VISIBLE : View.GONE;

        // opponent initial from the display name
        mOpponentInitial = StringUtils.firstLetterUpper(mTitle);
    }

    /**
     * Sets the width (in pixels) of the cell
     * @param width width in pixels
     */
    public void setWidth(int width) {
        // Stays 0 until this is called, and the holder receives that value through
        // getEntryWidthInPixels.
        mEntryWidth = width;
    }

    public DiscoverUser getDiscoverUser() {
        return mDiscoverUser;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    @AnyRes
    public int getPresenceVisibility() {
        // playing now users count as present if they played recently
        if (mDiscoverUser.getSourceSetType() == DiscoverUser.SourceSetType.PLAYING_NOW) {
            // played within the last 10 minutes
            return (System.currentTimeMillis() - mDiscoverUser.getLastPlayedTime()) < 600000L
                ? View.VISIBLE : View.GONE;
        }

        // for the other tabs, use the user center
        return Words2Application.getInstance().getUserCenter().isCurrentlyOnline(mDiscoverUser.getUser().getUserId())
            ? View.VISIBLE : View.GONE;
    }

    @Override
    public int getTitleVisibility() {
        return mTitleVisibility;
    }

    @Override
    public String getSubtitle() {
        return mSubtitle;
    }

    @Override
    public int getSubtitleColor() {
        // NEW_FRIEND and REACT_FRIEND rows get the yellow subtitle colour, and every other source
        // type gets the regular subtitle colour.
        switch(mDiscoverUser.getSourceSetType()) {
            case NEW_FRIEND:
            case REACT_FRIEND:
                return ContextCompat.getColor(Words2Application.getInstance(), R.color.discover_gl_cell_yellow);
            default:
                return ContextCompat.getColor(Words2Application.getInstance(), R.color.discover_gl_cell_subtitle);
        }
    }

    @Override
    public Typeface getSubtitleFont() {
        // Matches getSubtitleColor. The same two source types get the 700-weight font and all
        // others get the 500-weight font.
        switch(mDiscoverUser.getSourceSetType()) {
            case NEW_FRIEND:
            case REACT_FRIEND:
                return TypefaceCache.get(Words2Application.getInstance(), "Fonts/MuseoSansRounded-700.otf");
            default:
                return TypefaceCache.get(Words2Application.getInstance(), "Fonts/MuseoSansRounded-500.otf");
        }
    }

    @Override
    public int getSubtitleVisibility() {
        return mSubtitleVisibility;
    }

    @Override
    public String getDescription() {
        return mDescription;
    }

    @Override
    public String getCTAButtonText() {
        return mCTAButtonText;
    }

    @Override
    public int getCTAButtonVisibility() {
        return mCTAButtonVisibility;
    }

    @Override
    public String getOpponentInitial() {
        return mOpponentInitial;
    }

    @Override
    public long getOpponentId() {
        return mOpponentId;
    }

    @Override
    public String getProfilePicUrl() {
        return mProfilePicUrl;
    }

    @Override
    public int getEntryWidthInPixels() {
        return mEntryWidth;
    }

    @Override
    public void onProfileClicked() {
        // With no interactor attached the tap does nothing, but it is still tracked below.
        Interactor interactor = getInteractor();
        if (interactor != null) {
            // destination 1 opens the full profile
            if (DiscoverManager.getInstance().getGamesListNonButtonDestination()
                    == 1) {
                interactor.onDiscoverCellPlayerProfileSelected(mDiscoverUser);
            } else {
                // Any destination value other than 1 sends a photo tap to the CTA callback.
                interactor.onDiscoverCellPlayerCTASelected(mDiscoverUser);
            }
        }
        // Tracking runs after routing and whether or not an interactor exists. It records the
        // source set's tracking key, the user id and the stream index.
        Words2ZTrackHelper.getInstance().countFlowsDiscoverProfilePhotoClick(
                mDiscoverUser.getSourceSetType().getTrackingKey(),
                mDiscoverUser.getUser().getUserId(),
                mDiscoverUser.getStreamIndex());
    }

    @Override
    public void onCTAClicked() {
        Interactor interactor = getInteractor();
        if (interactor != null) {
            // destination 1 opens the full profile
            if (DiscoverManager.getInstance().getGamesListButtonDestination()
                    == 1) {
                interactor.onDiscoverCellPlayerProfileSelected(mDiscoverUser);
            } else {
                interactor.onDiscoverCellPlayerCTASelected(mDiscoverUser);
            }
        }
        Words2ZTrackHelper.getInstance().countFlowsDiscoverCTAButtonClick(
                mDiscoverUser.getSourceSetType().getTrackingKey(),
                mDiscoverUser.getUser().getUserId(),
                mDiscoverUser.getStreamIndex());
    }
}
