/*
 * Backs one row of the FTUE opponent list. The constructor takes a snapshot of the user's initial,
 * picture URL, placeholder avatar and online state. W3FTUECellViewHolder reads these back through
 * the Presenter getters when it binds. A right-button tap passes the user to the Interactor's
 * onPlayClicked. Subclasses fill the button fields to change the button's label and look.
 */
package com.meldelix.wwf3.ftuev3.ui;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3Application;

public class W3FTUECellPresenter  extends RecyclerViewPresenter<W3FTUECellPresenter.Interactor> implements W3FTUECellViewHolder.Presenter
{
    protected final User user;
    private final String avatarInitial;
    private final String profileImageUrl;
    private final boolean online;
    int avatarImage;
    boolean cellEnabled;
    public boolean isLastInSection;
    protected boolean searching;
    protected String buttonString;
    /**
     * A value of 0 means "not set": the view holder applies only positive ids, so with 0 it leaves
     * the button's current colour or background as it is.
     */
    protected int buttonTextColor;
    protected int buttonDrawable;

    protected W3FTUECellPresenter()
    {
        // This row has no user, so the initial and URL are null, the avatar image is 0, getUserId
        // gives -1 and online is false.
        this(null);
    }

    protected W3FTUECellPresenter(final User user)
    {
        super(W3FTUECellViewHolder.class);
        this.user = user;
        this.avatarInitial = user == null ? null : StringUtils.firstLetterUpper(user.getDisplayName());
        this.profileImageUrl = user == null ? null : user.getProfilePictureURL();
        this.avatarImage = user == null ? 0 : R.drawable.avatar_tile_small;

        // Presence is read only once, here, so a change in online state shows only after a new
        // presenter is built.
        this.online = this.user != null && Words3Application.getInstance().getUserCenter().isCurrentlyOnline(this.user.getUserId());
    }

    @Override
    public void onRightButtonClicked() {
        // The interactor may be absent, for example before one is attached; the tap is then
        // dropped.
        Interactor interactor = getInteractor();
        if(interactor != null) {
            interactor.onPlayClicked(user);
        }
    }

    @Override
    public void onCellClicked() {
        // nothing
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public boolean isSearching() {
        return this.searching;
    }

    @Override
    public boolean getCellEnabled() {
        return this.cellEnabled;
    }

    @Override
    public boolean getIsOnline() {
        return this.online;
    }

    @Override
    public boolean isLast() {
        return this.isLastInSection;
    }

    @Override
    public String getButtonString() {
        return buttonString;
    }

    @Override
    public int getButtonTextColor() {
        return buttonTextColor;
    }

    @Override
    public int getButtonDrawable() {
        return buttonDrawable;
    }

    @Override
    public int getAvatarImage()
    {
        return this.avatarImage;
    }

    @Override
    public long getUserId()
    {
        if (user == null)
        {
            // -1 marks a row with no user; a real id comes from user.getUserId().
            return -1;
        }

        return user.getUserId();
    }

    @Override
    public String getAvatarInitial()
    {
        return this.avatarInitial;
    }

    @Override
    public String getProfileImageUrl()
    {
        return this.profileImageUrl;
    }

    /**
     * Callbacks for the list owner. onPlayClicked is used by this class and onFacebookClicked by
     * W3FTUEFacebookCellPresenter.
     */
    public interface Interactor
    {
        void onPlayClicked(User user);
        void onSmartMatchClicked();
        void onFacebookClicked();
    }
}
