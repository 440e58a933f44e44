/*
 * Binds one friends-list row to a Presenter that supplies its state and data. bindPresenterData
 * picks a binder from the presenter's State: the no-result and searching binders show a fixed
 * label and hide the rest, while bindForUser fills in the name, buttons, language flags, avatar
 * and subtitle. Each binder sets the visibility of every widget it owns, so a recycled row shows
 * nothing left over from its previous item. All three binders end in loadAvatar, and taps on the
 * row or the avatar go back to the presenter held in mPresenter.
 */
package com.meldelix.wwf3.friendslist.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListAdapter;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder;

public class W3FriendsListCellViewHolder extends W3ClickableViewHolder<W3FriendsListCellViewHolder.Presenter> {
  @BindView(R.id.textview_name)
  TextView mNameTextView;
  @BindView(R.id.textview_message)
  TextView mSubtitleTextView;
  @BindView(R.id.language_flags)
  GridView mLanguageFlagsGridView;
  @BindView(R.id.solo_language_flag)
  ImageView mSoloLanguageFlag;
  @BindView(R.id.textview_play)
  TextView mPlayButton;
  @BindView(R.id.textview_invite)
  TextView mInviteButton;
  @BindView(R.id.cell_separator)
  View mSeparator;

  @BindView(R.id.avatarview)
  protected AvatarView mAvatarView;

  /**
   * Label used as the subtitle for any row whose presenter reports a non-app user.
   */
  @BindString(R.string.friends_list_search_from_facebook)
  String mFromFacebook;

  /**
   * Getters a row reads while binding. getState picks the layout and isLastInSection is read in
   * every state. The rest are read only by bindForUser, where a null GWF user or Facebook friend
   * selects the fallbacks.
   */
  public interface Presenter {
    W3FriendsListCellPresenter.State getState();
    boolean isLastInSection();
    boolean isSearchResult();
    boolean isAppUser();
    boolean isOnline();
    String getName();
    String getLastPlayed();
    User getGWFUser();
    FacebookFriend getFacebookFriend();
    void onFriendClicked();
    void onAvatarClicked();
  }


  /**
   * Inflates friends_list_view_holder through the base class; the view fields are assigned by
   * W3FriendsListCellViewHolder_ViewBinding.
   */
  public W3FriendsListCellViewHolder(ViewGroup parent) {
    super(parent, R.layout.friends_list_view_holder);
  }

  @Override
  public void bindPresenterData(final Presenter presenter) {
    super.bindPresenterData(presenter);

    W3FriendsListCellPresenter.State state = presenter.getState();
    // USER and USER_SEARCH_RESULT share bindForUser, which reads isSearchResult itself; a State
    // not listed here changes nothing.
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
   * The separator is hidden (GONE) on a section's last row and shown on every other row.
   */
  private void configureSeparator(boolean isLastInSection) {
    setCellSeparatorPartialVisible(!isLastInSection);
  }

  /**
   * Narrows the subtitle as more flags share the row. Two flags give 170dp, three give 150dp, and
   * any other count (0, 1, 4 or more) gives 220dp. This reads the count from the grid's current
   * adapter, and a hidden grid counts as 0.
   */
  private void configureMessageMaxWidth() {
    switch (mLanguageFlagsGridView.getVisibility() == View.VISIBLE ? mLanguageFlagsGridView.getCount() : 0) {
      case 2:
        mSubtitleTextView.setMaxWidth(UIUtils.convertDpToPixels(170));
        break;
      case 3:
        mSubtitleTextView.setMaxWidth(UIUtils.convertDpToPixels(150));
        break;
      default:
        mSubtitleTextView.setMaxWidth(UIUtils.convertDpToPixels(220));
        break;
    }
  }

  /**
   * Shows the not-found label as the name, hides every other widget and loads a hidden avatar with
   * no spinner.
   */
  private void bindForNoResult(final Presenter presenter) {
    String text = getContext().getString(R.string.friends_item_no_user_found);
    setName(text);

    setSubtitleVisible(false);
    setMultiLanguageFlagsVisibility(false);
    setSoloLanguageFlag(false);
    setPlayButtonVisible(false);
    setInviteButtonVisible(false);

    configureSeparator(presenter.isLastInSection());

    // Avatar
    loadAvatar(null, false, false, false, "", "", false);
  }

  /**
   * Differs from bindForNoResult only in the label and the avatar's progress bar:
   * isSearchingWithFacebook is true, so the spinner shows while the avatar itself stays hidden.
   */
  private void bindForSearching(final Presenter presenter) {
    String text = getContext().getString(R.string.friends_item_searching);
    setName(text);

    setSubtitleVisible(false);
    setMultiLanguageFlagsVisibility(false);
    setSoloLanguageFlag(false);
    setPlayButtonVisible(false);
    setInviteButtonVisible(false);

    configureSeparator(presenter.isLastInSection());

    // Avatar
    loadAvatar(null, false, false, true, "", "", false);
  }

  private void bindForUser(final Presenter presenter) {
    String name = presenter.getName();
    String subtitle = presenter.getLastPlayed();
    boolean isSearchResult = presenter.isSearchResult();
    boolean isAppUser = presenter.isAppUser();
    boolean online = presenter.isOnline();
    User gwfUser = presenter.getGWFUser();
    FacebookFriend fbFriend = presenter.getFacebookFriend();

    setName(name);
    // Play shows for app users and invite only for non-app search results, so a non-app friend
    // outside search gets neither button.
    setPlayButtonVisible(isAppUser);
    setInviteButtonVisible(isSearchResult && !isAppUser);

    // No GWF user shows no flag. A multi-language user gets the grid with a fresh adapter. Any
    // other user gets one flag for their default language.
    if (gwfUser == null) {
      setMultiLanguageFlagsVisibility(false);
      setSoloLanguageFlag(false);
    } else if (LocalizationManager.multiLanguageGameplayEnabledForUser(gwfUser)) {
      setMultiLanguageFlagsVisibility(true);
      setSoloLanguageFlag(false);
      setupMultiLanguageFlagsForUser(gwfUser);
    } else {
      setMultiLanguageFlagsVisibility(false);
      setSoloLanguageFlag(true);
      setupSoloLanguageFlag(LocalizationManager.getDefaultLanguageForUser(gwfUser));
    }

    String avatarUrl = null;
    String letterText = null;

    // The name's capitalized first letter is the fallback; a GWF user's tile letter, or else the
    // first letter of the Facebook display name, replaces it.
    letterText = StringUtils.firstLetterUpper(name);

    if (gwfUser != null) {
      avatarUrl = gwfUser.getProfilePictureURL();
      letterText = gwfUser.getTileDisplayLetter();
    } else if (fbFriend != null) {
      // A positive Facebook id builds a 256x256 picture URL on the public graph endpoint; an id of
      // 0 or less uses the friend's stored image URL, which is checked for emptiness below.
      avatarUrl = (fbFriend.getFacebookId() > 0) ?
          new StringBuffer("http://graph.facebook.com/").append(
              fbFriend.getFacebookId()).append("/picture").append("?" +
                  "width=256&height=256").toString() : fbFriend.getImageUrl();
      letterText = StringUtils.firstLetterUpper(fbFriend.getDisplayName());
    }

    // With a URL, presence follows isOnline and the profile frame shows only when there is no
    // Facebook friend: a GWF user with fbFriend null is framed, a Facebook-only friend is not.
    if (!TextUtils.isEmpty(avatarUrl)) {
      loadAvatar(gwfUser, true, online, false, letterText, avatarUrl, fbFriend == null);
    } else {
      // No picture URL: show the letter avatar only
      loadAvatar(null, true, false, false, letterText, "", false);
    }

    // Cell separator
    configureSeparator(presenter.isLastInSection());

    // configureMessageMaxWidth must come after the flag setup above because it reads the grid's
    // visibility and adapter count; setSubtitle then decides the final visibility.
    setSubtitleVisible(false);

    configureMessageMaxWidth();

    if (!isAppUser) {
      setSubtitle(mFromFacebook);
    } else {
      setSubtitle(subtitle);
    }
  }


  public void setCellSeparatorPartialVisible(boolean visible) {
    if (mSeparator != null) {
      mSeparator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  public void setName(final String name) {
    mNameTextView.setText(name);
  }

  public void setSubtitleVisible(boolean isVisible) {
    mSubtitleTextView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  /**
   * After setting the text, shows the subtitle only when UIUtils reports that it fits at the
   * subtitle dimen size in the given font, and hides it otherwise.
   */
  public void setSubtitle(final String subtitle) {
    mSubtitleTextView.setText(subtitle);

    boolean fitsIntoTextView = UIUtils.textFitsOnTextView(mSubtitleTextView,
        "fonts/MuseoSansRounded-300.otf", getContext().getResources().getDimension(R.dimen.friends_item_subtitle_text_size));
    mSubtitleTextView.setVisibility(fitsIntoTextView ? View.VISIBLE : View.GONE);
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
   * A new adapter is built on each bind with the application instance; configureMessageMaxWidth
   * reads its count.
   */
  public void setupMultiLanguageFlagsForUser(final User user) {
    mLanguageFlagsGridView.setAdapter(new FTUEV3FriendsListAdapter.FriendFlagsAdapter(Words2Application.getInstance(), user));
  }

  public void setSoloLanguageFlag(boolean isVisible) {
    mSoloLanguageFlag.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  /**
   * UNSUPPORTED clears the image with resource 0; any other language shows its small flag.
   */
  public void setupSoloLanguageFlag(GameLanguage language) {
    if (language != GameLanguage.UNSUPPORTED) {
      int resourceId = language.getFlagSmall();
      mSoloLanguageFlag.setImageResource(resourceId);
    } else {
      mSoloLanguageFlag.setImageResource(0);
    }
  }

  /**
   * Cancels the view's pending load before building new data. A non-null user replaces avatarUrl
   * with its profile URL and supplies its id; without one the id stays -1. Each boolean becomes a
   * VISIBLE or GONE visibility, and isAppOrFacebookUser decides the profile frame.
   */
  public void loadAvatar(User user, boolean showAvatar, boolean showPresence, boolean isSearchingWithFacebook, String optionalLetterText, String avatarUrl, boolean isAppOrFacebookUser) {
    mAvatarView.cancelAvatarLoad();

    long userId = -1;

    if (user != null) {
      avatarUrl = user.getProfilePictureURL();
      userId = user.getUserId();
    }

    AvatarViewData avatarData = AvatarViewData.builder()
        .avatarUrl(avatarUrl)
        .userId(userId)
        .avatarResource(R.drawable.round_rect_stroke_yellow)
        .avatarDimOnTouch(true)
        .avatarWidth(Words2UXMetrics.friendsItemAvatarWidth)
        .avatarHeight(Words2UXMetrics.friendsItemAvatarHeight)
        .avatarVisibility(showAvatar ? View.VISIBLE : View.GONE)
        .letterText(optionalLetterText)
        .shouldShowProfileFrame(isAppOrFacebookUser)
        .presenceVisibility(showPresence ? View.VISIBLE : View.GONE)
        .presenceMarginLeftRes(R.dimen.friends_item_avatar_presence_margin)
        .presenceMarginTopRes(R.dimen.friends_item_avatar_presence_margin)
        .progressBarVisibility(isSearchingWithFacebook ? View.VISIBLE : View.GONE)
        .build();
    mAvatarView.loadAvatar(avatarData);
  }

  /**
   * Row taps reach onFriendClicked; they are ignored while no presenter is bound.
   */
  @Override
  public void onContainerClicked() {
    if (mPresenter != null) {
      mPresenter.onFriendClicked();
    }
  }

  @OnClick(R.id.avatarview)
  public void onAvatarClicked() {
    if (mPresenter != null) {
      mPresenter.onAvatarClicked();
    }
  }
}
