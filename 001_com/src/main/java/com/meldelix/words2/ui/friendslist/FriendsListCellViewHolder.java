/*
 * Renders one friends-list row from a Presenter and forwards row clicks back to it.
 * bindPresenterData reads the presenter's State and picks one of three bind paths. These are a
 * placeholder row for no result, a placeholder with a spinner while searching, and a full user row
 * shared by both user states. Each path sets the visibility of the subtitle, both flag views, the
 * play and invite buttons and the separator, and reloads the avatar. The play, invite and
 * separator views may be absent from the layout, and their setters skip a missing view.
 */
package com.meldelix.words2.ui.friendslist;

import com.meldelix.words2.friendslist.ui.FriendsListCellPresenter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListAdapter;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import com.meldelix.wwf2.free.R;

public class FriendsListCellViewHolder extends ClickableViewHolder<FriendsListCellViewHolder.Presenter> {

  /**
   * Contract the holder reads while binding. getState decides which other getters matter: the
   * no-result and searching rows read only isLastInSection, while user rows read the rest.
   */
  public static interface Presenter {

    void onFriendClicked();

    String getName();

    String getLastPlayed();

    boolean isOnline();

    FriendsListCellPresenter.State getState();

    User getGWFUser();

    FacebookFriend getFacebookFriend();

    boolean isSearchResult();

    boolean isAppUser();

    boolean isLastInSection();

  }

  @BindView(R.id.textview_name)
  TextView mNameTextView;

  @BindView(R.id.avatarview)
  protected AvatarView mAvatarView;

  @BindView(R.id.textview_message)
  TextView mSubtitleTextView;

  @BindView(R.id.language_flags)
  GridView mLanguageFlagsGridView;

  @BindView(R.id.solo_language_flag)
  ImageView mSoloLanguageFlag;

  /**
   * Nullable because the layout may omit the invite, play and separator views; their setters check
   * for null before touching them.
   */
  @Nullable
  @BindView(R.id.textview_invite)
  TextView mInviteButton;

  @Nullable
  @BindView(R.id.textview_play)
  TextView mPlayButton;

  @Nullable @BindView(R.id.cell_separator)
  View mSeparator;

  public FriendsListCellViewHolder(ViewGroup viewRoot) {
    super(viewRoot, R.layout.friends_list_view_holder);
  }

  @Override
  public void bindPresenterData(FriendsListCellViewHolder.Presenter presenter) {
    super.bindPresenterData(presenter);

    FriendsListCellPresenter.State state = presenter.getState();
    // This holder does not tell USER and USER_SEARCH_RESULT apart. The buttons follow
    // presenter.isSearchResult instead.
    switch (state) {
      case NO_RESULT:
        bindForNoResult(presenter);
        break;
      case SEARCHING:
        bindForSearching(presenter);
        break;
      case USER:
      case USER_SEARCH_RESULT:
        bindForUser(presenter);
        break;
    }
  }

  /**
   * Hides the separator on the last row of a section and shows it on every other row.
   */
  private void configureSeparator(boolean isLastInSection) {
    setCellSeparatorPartialVisibile(!isLastInSection);
  }

  private void bindForNoResult(FriendsListCellViewHolder.Presenter presenter) {
    setName(getContext().getString(R.string.friends_item_no_user_found));
    setSubtitleVisible(false);
    setMultiLanguageFlagsVisibility(false);
    setSoloLanguageFlag(false);
    setPlayButtonVisible(false);
    setInviteButtonVisible(false);
    configureSeparator(presenter.isLastInSection());
    // The avatar stays visible with an empty URL and letter, no presence and no spinner. The
    // searching row differs only by turning the progress bar on.
    loadAvatar(null, false, false, false, "", "", false);
  }

  private void bindForSearching(FriendsListCellViewHolder.Presenter presenter) {
    setName(getContext().getString(R.string.friends_item_searching));
    setSubtitleVisible(false);
    setMultiLanguageFlagsVisibility(false);
    setSoloLanguageFlag(false);
    setPlayButtonVisible(false);
    setInviteButtonVisible(false);
    configureSeparator(presenter.isLastInSection());
    loadAvatar(null, false, false, true, "", "", false);
  }

  private void bindForUser(FriendsListCellViewHolder.Presenter presenter) {
    String name = presenter.getName();
    String lastPlayed = presenter.getLastPlayed();
    final boolean isSearchResult = presenter.isSearchResult();
    final boolean isAppUser = presenter.isAppUser();
    final boolean isOnline = presenter.isOnline();
    final User gwfUser = presenter.getGWFUser();
    final FacebookFriend facebookFriend = presenter.getFacebookFriend();

    setName(name);

    // A null or empty last-played string hides the subtitle without clearing its old text, which
    // is not seen while the view is gone.
    final boolean hasLastPlayed = !TextUtils.isEmpty(lastPlayed);
    setSubtitleVisible(hasLastPlayed);
    if (hasLastPlayed) {
      setSubtitle(lastPlayed);
    }

    // Buttons appear only for search results: play for app users and invite for everyone else.
    // Outside search, both are hidden.
    setPlayButtonVisible(isSearchResult && isAppUser);
    setInviteButtonVisible(isSearchResult && !isAppUser);

    // With no game user there is no language data, so both flag views are hidden.
    if (gwfUser == null) {
      setMultiLanguageFlagsVisibility(false);
      setSoloLanguageFlag(false);
    }

    // Show multi-lang flags if user can play multiple languages, otherwise show individual flag
    else if (LocalizationManager.multiLanguageGameplayEnabledForUser(gwfUser)) {
      setMultiLanguageFlagsVisibility(true);
      setSoloLanguageFlag(false);
      setupMultiLanguageFlagsForUser(gwfUser);
    } else {
      setMultiLanguageFlagsVisibility(false);
      setSoloLanguageFlag(true);
      GameLanguage lang = LocalizationManager.getDefaultLanguageForUser(gwfUser);
      setupSoloLanguageFlag(lang);
    }

    // Calculate the avatar URL and initial.
    String photoUrl = null;
    // The default initial comes from the presenter's name. A game user, or failing that a Facebook
    // friend, replaces it below.
    String photoInitial = StringUtils.firstLetterUpper(name);

    if (gwfUser != null) {
      photoUrl = gwfUser.getProfilePictureURL();
      photoInitial = gwfUser.getTileDisplayLetter();
    } else if (facebookFriend != null) {

      // A positive Facebook id builds a graph picture address; for example, id 12345 gives the
      // graph host, then /12345/picture, then a 256 by 256 size query. An id of zero or less falls
      // back to the friend's stored image URL.
      photoUrl = facebookFriend.getFacebookId() > 0 ?
          new StringBuffer("http://graph.facebook.com/")
              .append(facebookFriend.getFacebookId())
              .append("/picture")
              .append("?width=256&height=256").toString()
          : facebookFriend.getImageUrl();
      photoInitial = StringUtils.firstLetterUpper(facebookFriend.getDisplayName());
    }

    // With a URL, the game user (possibly null) is passed so loadAvatar can take its id and
    // picture, and presence follows isOnline. The profile frame shows only when there is no
    // Facebook friend. Without a URL, the avatar shows the letter alone, with no presence or
    // frame.
    if (!TextUtils.isEmpty(photoUrl)) {
      loadAvatar(gwfUser, true, isOnline, false, photoInitial, photoUrl, facebookFriend == null);
    } else {
      loadAvatar(null, true, false, false, photoInitial,
          "", false);
    }
    configureSeparator(presenter.isLastInSection());
  }

  public void setCellSeparatorPartialVisibile(boolean isVisible) {
    if(mSeparator != null) {
      mSeparator.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
  }

  public void setName(String name) {
    mNameTextView.setText(name);
  }

  public void setSubtitleVisible(boolean isVisible) {
    mSubtitleTextView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  public void setSubtitle(String subtitle) {
    mSubtitleTextView.setText(subtitle);
  }

  public void setPlayButtonVisible(boolean isVisible) {
    if (mPlayButton != null) {
      mPlayButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
  }

  public void setInviteButtonVisible(boolean isVisible) {
    if (mInviteButton != null) {
      mInviteButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
  }

  public void setMultiLanguageFlagsVisibility(boolean isVisible) {
    mLanguageFlagsGridView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  /**
   * A new flags adapter, built from the application context and this user, replaces the grid's
   * adapter on every bind.
   */
  public void setupMultiLanguageFlagsForUser(User user) {
    FTUEV3FriendsListAdapter.FlagsAdapter adapter =
        new FTUEV3FriendsListAdapter.FlagsAdapter(Words2Application.getInstance(), user);
    mLanguageFlagsGridView.setAdapter(adapter);
  }

  public void setSoloLanguageFlag(boolean isVisible) {
    mSoloLanguageFlag.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  public void setupSoloLanguageFlag(GameLanguage gameLanguage) {
    // Unsupported languages get no flag image.
    if (gameLanguage != GameLanguage.UNSUPPORTED) {
      int resId = gameLanguage.getFlagSmall();
      mSoloLanguageFlag.setImageResource(resId);
    } else {
      // Resource id 0 clears any flag image left over from an earlier bind.
      mSoloLanguageFlag.setImageResource(0);
    }
  }

  /**
   * Builds AvatarViewData at the 45-unit icon size and hands it to the AvatarView. A non-null user
   * overrides photoUrl with its profile picture URL and supplies its id; otherwise the id stays
   * -1. clickable only controls the profile frame.
   */
  public void loadAvatar(User user, boolean isVisible, boolean isOnline, boolean isSearching,
                         String photoInitial, String photoUrl, boolean clickable) {
    // Cancels any avatar load still pending from an earlier bind before starting this one.
    mAvatarView.cancelAvatarLoad();
    long userId = -1;

    if (user != null) {
      photoUrl = user.getProfilePictureURL();
      userId = user.getUserId();
    }

    AvatarViewData viewData = AvatarViewData.builder()
        .avatarUrl(photoUrl)
        .userId(userId)
        .avatarResource(R.drawable.icon_default_45)
        .avatarDefaultLoadingResource(R.drawable.icon_default_45)
        .avatarWidth(Words2UXMetrics.icon45Width)
        .avatarHeight(Words2UXMetrics.icon45Height)
        .avatarVisibility(isVisible ? View.VISIBLE : View.GONE)
        .letterText(photoInitial)
        .shouldShowProfileFrame(clickable)
        .presenceVisibility(isOnline ? View.VISIBLE : View.GONE)
        .presenceMarginLeftRes(R.dimen.friends_item_avatar_presence_margin)
        .presenceMarginTopRes(R.dimen.friends_item_avatar_presence_margin)
        .progressBarVisibility(isSearching ? View.VISIBLE : View.GONE)
        .build();

    mAvatarView.loadAvatar(viewData);
  }

  /**
   * Ignores the click when no presenter is held; otherwise the row click goes to onFriendClicked.
   */
  @Override
  public void onContainerClicked() {
    if (mPresenter != null) {
      mPresenter.onFriendClicked();
    }
  }

}
