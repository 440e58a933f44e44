/*
 * Drives a leaderboard screen. The fragment inflates and binds its layout, gets its presenter and
 * navigators injected, and then acts as a passive view that the presenter calls to swap rows, mark
 * the total or average footer button, open or close the locale picker, set the countdown text and
 * start social sharing. User clicks flow the other way, from the bound handlers into the
 * presenter. Several views exist only in some layouts, so those fields are nullable and checked
 * before use. The hosting activity must implement the listener interface, which receives
 * random-game readiness through onRandomGameReady.
 */
package com.meldelix.words2.ui.main.leaderboard;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Optional;

import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.leaderboard.Leaderboard;
import com.meldelix.words2.leaderboard.LeaderboardDxModule;
import com.meldelix.words2.leaderboard.LeaderboardFragmentDxComponent;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardEntryPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.utils.TypefaceCache;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment containing the layout for a leaderboard screen.
 */
public class LeaderboardFragment extends MvpFragment<Words2LeaderboardPresenter> implements LeaderboardEntryPresenter.Interactor, LeaderboardView {

  /**
   * Callback the hosting activity must implement; onAttach casts the activity to it and throws if
   * the activity does not implement it.
   */
  public interface LeaderboardFragmentListener {
    void onRandomGameReady(long timestamp);
  }

  /**
   * Set in onAttach; onRandomGameReady dereferences it without a null check, so that call only
   * works after attach.
   */
  private LeaderboardFragmentListener   listener;
  /**
   * Created in onCreateView and filled by replaceLeaderboardEntries, which swaps its whole
   * presenter list.
   */
  private RecyclerViewAdapter           leaderboardAdapter;

  @BindView(R.id.leaderboard_container)
  protected View                        mLeaderboardContainer;
  @BindView(R.id.leaderboard_header)
  protected View                        mLeaderboardHeader;
  /**
   * Fields marked Nullable may be missing from the inflated layout, so every use of them must stay
   * behind a null check.
   */
  @Nullable
  @BindView(R.id.layout_leaderboard_locale_options)
  protected ViewGroup                   mLayoutLocaleListView;
  @Nullable
  @BindView(R.id.leaderboard_locale_listview)
  protected ListView                    mLocaleListView;
  @Nullable
  @BindView(R.id.image_leaderboard_locale)
  protected ImageView                   mLocaleImage;
  @BindView(R.id.scores_logo)
  protected ImageView                   mScoresLogo;
  @BindView(R.id.leaderboard_title)
  protected TextView                    mTitle;
  @BindView(R.id.text_leaderboard_countdown)
  protected TextView                    mTextCountdown;
  @BindView(R.id.leaderboard_listview)
  protected RecyclerView                mRecyclerView;
  @BindView(R.id.leaderboard_footer)
  protected View                        mLeaderboardFooter;
  @BindView(R.id.button_footer_total)
  protected Button                      mButtonFooterTotal;
  @BindView(R.id.button_footer_average)
  protected Button                      mButtonFooterAverage;
  @Nullable
  @BindView(R.id.button_social_share)
  protected Button                      mButtonSocialShare;
  @Nullable
  @BindView(R.id.leaderboard_banner)
  protected View                        mFooterAdContainer;
  @Nullable
  @BindView(R.id.tab_dropshadow)
  protected View                        mTabDropshadow;
  @BindView(R.id.leaderboard_root_view)
  protected View                        rootView;

  /**
   * Loaded once in onCreateView; setupFooterButtons applies the selected one to the active footer
   * button and the other one to the inactive button.
   */
  private Typeface                      selectedTypeface;
  private Typeface                      unselectedTypeface;

  private LeaderboardFragmentDxComponent leaderboardComponent;

  @Inject
  protected CreateSoloPlayNavigator     mCreateSoloPlayNavigator;
  @Inject
  protected CreateRandomGameNavigator   mCreateRandomGameNavigator;

  /**
   * Left empty; the share button reaches the presenter through onSocialShareClicked instead.
   */
  @Override
  public void onSocialClick() {
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment framework attaches the returned view itself.
    View view = inflater.inflate(R.layout.fragment_leaderboard, container, false /*attachToRoot*/);
    // Binding fills every view field used below; any field read before this line is still null.
    ButterKnife.bind(this, view);

    this.selectedTypeface = TypefaceCache.get(getContext(), this.getString(R.string.leaderboard_tab_selected_typeface));
    this.unselectedTypeface = TypefaceCache.get(getContext(), this.getString(R.string.leaderboard_tab_unselected_typeface));

    // The module wraps this fragment, so the component can supply objects that call back into this
    // view.
    this.leaderboardComponent =
        W2ComponentProvider.get().newLeaderboardActivityComponent(
            new LeaderboardDxModule(this));

    // Fills the presenter and both navigators; the click handlers below read presenter, so this
    // must run before any click is delivered.
    this.leaderboardComponent.inject(this);

    // On phones the top padding grows by the header offset; for example, a padding of 8 with an
    // offset of 56 becomes 64.
    if (!Words2Application.getInstance().isTablet()) {
      // The leaderboard view handles padding for the header on phones
      this.rootView.setPadding(
          this.rootView.getPaddingLeft(),
          this.rootView.getPaddingTop() + Words2Application.getInstance().getHeaderOffsetHeight(),
          this.rootView.getPaddingRight(),
          this.rootView.getPaddingBottom());
    }

    // The share button exists only in some layouts.
    if (mButtonSocialShare != null) {
      mButtonSocialShare.setVisibility(View.VISIBLE);
    }

    int rewardLogo = R.drawable.logo_words_medal;
    mScoresLogo.setBackgroundResource(rewardLogo);

    // Row changes do not change the list's own size, so the RecyclerView can skip relayout of
    // itself on adapter updates.
    mRecyclerView.setHasFixedSize(true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(layoutManager);
    this.leaderboardAdapter = new RecyclerViewAdapter();
    mRecyclerView.setAdapter(this.leaderboardAdapter);
    RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
    // Change animations are turned off only when the current animator supports that switch; other
    // animators are left as they are.
    if (itemAnimator instanceof SimpleItemAnimator) {
      ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
    }

    // Mark the Total button as selected by default
    mButtonFooterTotal.setSelected(true);

    // Returns the bound root view, which is the one padded above.
    return rootView;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A failed cast is rethrown with a message that names the activity, so a wrong host fails at
    // attach time.
    try {
      this.listener = (LeaderboardFragmentListener) activity;
    } catch (ClassCastException castException) {
      throw new ClassCastException(activity.toString() + " must implement LeaderboardFragmentListener");
    }
  }

  /**
   * Each entry resets the locale picker to closed, hiding the list and clearing the flag tint, but
   * only when the container was bound.
   */
  @Override
  public void onEnterFragment() {
    super.onEnterFragment();
    if (mLeaderboardContainer != null) {
      if (mLayoutLocaleListView != null) {
        mLayoutLocaleListView.setVisibility(View.INVISIBLE);
      }
      if (mLocaleImage != null) {
        mLocaleImage.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP);
      }
    }
  }

  /**
   * Both footer buttons share this handler. A click on the already-selected button does nothing; a
   * click on the other one asks the presenter to switch between the two leaderboard types.
   */
  @OnClick({R.id.button_footer_average, R.id.button_footer_total})
  protected void onLeaderboardFooterButtonClicked(View buttonView) {
    if (!buttonView.isSelected()) {
      presenter.toggleLeaderboardType();
    }
  }

  @OnClick(R.id.button_social_share)
  protected void onSocialShareClicked() {
    presenter.onSocialShareClicked();
  }

  /**
   * Optional lets binding succeed in layouts that have no locale list.
   */
  @OnItemClick(R.id.leaderboard_locale_listview)
  @Optional
  protected void onLocaleListViewItemClick(int position) {
    presenter.onLocaleListViewItemClick(position);
  }

  @OnClick(R.id.image_leaderboard_locale)
  @Optional
  protected void onLocaleImageClicked() {
    // The locale list view only exists in some layouts
    if (mLayoutLocaleListView != null) {
      // Passes whether the picker is open right now, so the presenter can decide between
      // displayLocaleSelection and hideLocaleSelection.
      presenter.onLocaleImageClicked(mLayoutLocaleListView.getVisibility() == View.VISIBLE);
    }
  }

  @Override
  public void displayLocaleSelection() {
    if (mLocaleImage != null && mLayoutLocaleListView != null) {
      // While the picker is open, the flag image is tinted with the black_50 color.
      mLocaleImage.setColorFilter(getResources().getColor(R.color.black_50), PorterDuff.Mode.SRC_ATOP);
      mLayoutLocaleListView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void hideLocaleSelection() {
    if (mLocaleImage != null && mLayoutLocaleListView != null) {
      // A transparent filter removes the tint set by displayLocaleSelection.
      mLocaleImage.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP);
      mLayoutLocaleListView.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void setupFooterButtons(boolean isAveragePoints) {
    // Exactly one button ends up selected; with isAveragePoints true, Average gets the selected
    // state and typeface and Total gets the unselected ones.
    mButtonFooterTotal.setSelected(!isAveragePoints);
    mButtonFooterAverage.setSelected(isAveragePoints);
    mButtonFooterTotal.setTypeface(isAveragePoints ? this.unselectedTypeface : this.selectedTypeface);
    mButtonFooterAverage.setTypeface(isAveragePoints ? this.selectedTypeface : this.unselectedTypeface);
  }

  @Override
  public void showSocialShare(int userRow, double userValue) {
    // Scrolls the user's row into view before the chooser opens.
    centerInPosition(userRow);

    // Use the subscreen background on tablets while sharing
    if (Words2Application.getInstance().isTablet()) {
      mLeaderboardContainer.setBackgroundResource(R.color.tablet_subscreen_bg);
    }

    // Show the pop up social share menu
    try {
      // userRow is zero-based but is shown one-based, so row 4 is shared as rank "5"; the text
      // also carries the username and the share URL.
      SharingUtils.showSocialShareChooser(
          getActivity(),
          getString(R.string.social_share_leaderboard,
              String.valueOf(userRow + 1),
              Words2Application.getInstance().getUserCenter().getUser().getUsername(),
              Words2Config.getSocialShareUrl()),
          mLeaderboardContainer,
          "leaderboard",
          String.valueOf(userRow + 1),
          String.valueOf(userValue),
          null);
    } catch (UserNotFoundException e) {
      // If no user is found, the exception is reported and no chooser is shown; the tablet
      // background is still reset below.
      Words2Application.getInstance().caughtException(e);
    }

    // Redraw background normally
    if (Words2Application.getInstance().isTablet()) {
      // Resource 0 clears the background that was set before the chooser.
      mLeaderboardContainer.setBackgroundResource(0);
    }
  }

  /**
   * Adds the leaderboard language list feature to the UI.
   */
  public void refreshLeaderboardLanguageFeature() {
    // Limit the locale list height to its items so it does not fill the whole options layout.
    if (!Words2Application.getInstance().isTablet()) {
      // Waits for the next layout pass so the heights are known. The listener removes itself, so
      // each call sizes the list once, and each call adds a new listener.
      mLeaderboardContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public final void onGlobalLayout() {
          UIUtils.removeOnGlobalLayoutListener(mLeaderboardContainer.getViewTreeObserver(), this);
          ListAdapter listViewAdapter = mLocaleListView.getAdapter();

          // The first row, measured without limits, stands in for the height of every row.
          View view = listViewAdapter.getView(0, null, mLocaleListView);
          view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
          final int totalTableHeight = mLayoutLocaleListView.getHeight();
          final int itemHeight = view.getMeasuredHeight();
          final int totalLengthForAllItems = mLocaleListView.getCount() * itemHeight;
          // Store the actual height, or a value that contains all of them.
          final int newHeight = totalLengthForAllItems <= totalTableHeight ? totalLengthForAllItems : totalTableHeight;

          FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLocaleListView.getLayoutParams();
          layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
          layoutParams.height = newHeight;
          mLocaleListView.setLayoutParams(layoutParams);
        }
      });
    }

    if (mLayoutLocaleListView != null) {
      // Touches that reach the options layout itself close the picker, and returning true consumes
      // them.
      mLayoutLocaleListView.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public final boolean onTouch(View view, MotionEvent event) {
          mLocaleImage.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP);
          mLayoutLocaleListView.setVisibility(View.INVISIBLE);
          return true;
        }
      });
    }
  }

  @Override
  public void updateLocaleList(ArrayList<Leaderboard> leaderboards, Leaderboard currentLeaderboard) {
    if (mLocaleListView != null) {
      // A new adapter is built on every update, and the current leaderboard is marked in it before
      // it is attached.
      LeaderboardSpinnerAdapter spinnerAdapter = new LeaderboardSpinnerAdapter(
          getContext(),
          R.layout.localization_checked_text_view, leaderboards);
      spinnerAdapter.setSelectedLeaderboard(currentLeaderboard);
      mLocaleListView.setAdapter(spinnerAdapter);
      // Re-sizes the list for the new items and registers the close-on-touch handler again.
      refreshLeaderboardLanguageFeature();
      mLocaleImage.setImageResource(currentLeaderboard.getLargeFlagIconResource(getContext()));
    }
  }

  @Override
  public void updateLocaleDisplayAfterClick(int position, Leaderboard selectedLeaderboard) {
    // Closes the picker, shows the chosen flag, and marks the chosen position in the list adapter.
    if (mLayoutLocaleListView != null && mLocaleListView != null) {
      // These are essentially the same steps done in onEnterFragment()
      mLocaleImage.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP);
      mLayoutLocaleListView.setVisibility(View.INVISIBLE);
      mLocaleImage.setImageResource(selectedLeaderboard.getLargeFlagIconResource(getContext()));

      // The cast relies on the adapter having been set by updateLocaleList.
      LeaderboardSpinnerAdapter lsa = (LeaderboardSpinnerAdapter) mLocaleListView.getAdapter();
      if (lsa != null) {
        lsa.onLanguageSelected(position);
      }
    }
  }

  @Override
  public void showDetailViews() {
    // Shown together with hideDetailViews, this switches the header, footer, shadow and background
    // between the content and no-content states.
    mLeaderboardHeader.setVisibility(View.VISIBLE);
    mLeaderboardFooter.setVisibility(View.VISIBLE);

    if (mTabDropshadow != null) {
      mTabDropshadow.setVisibility(View.VISIBLE);
    }

    mLeaderboardContainer.setBackgroundColor(getResources().getColor(R.color.leaderboard_background_content));
  }

  @Override
  public void hideDetailViews() {
    // GONE instead of INVISIBLE, so the header and footer take up no space while there is no
    // content.
    mLeaderboardHeader.setVisibility(View.GONE);
    mLeaderboardFooter.setVisibility(View.GONE);

    if (mTabDropshadow != null) {
      mTabDropshadow.setVisibility(View.GONE);
    }

    mLeaderboardContainer.setBackgroundColor(getResources().getColor(R.color.leaderboard_background_no_content));
  }

  @Override
  @UiThread
  public void onBannerAdStarted() {
    // Size the footer ad container to the banner offset and keep the locale list above the banner
    if (mFooterAdContainer != null) {
      LinearLayout.LayoutParams layoutParams =
          (LinearLayout.LayoutParams) mFooterAdContainer.getLayoutParams();
      // The ad container takes the banner offset as its height.
      layoutParams.height = (int) getResources().getDimension(R.dimen.banner_fragment_offset);
      mFooterAdContainer.setLayoutParams(layoutParams);

      if (!Words2Application.getInstance().isTablet() && Words2Application.getInstance().shouldShowAds() && mLocaleListView != null) {
        FrameLayout.LayoutParams localeLayoutParams = (FrameLayout.LayoutParams) mLocaleListView.getLayoutParams();
        // On phones that show ads, the locale list's bottom margin clears the banner; for example,
        // an offset of 50 plus padding of 8 gives a margin of 58.
        localeLayoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.banner_fragment_offset) +
            (int) getResources().getDimension(R.dimen.loc_leaderboard_listview_padding);
        mLocaleListView.setLayoutParams(localeLayoutParams);
      }
    }
  }

  @Override
  public void showTitle(boolean isAveragePoints) {
    // The title follows the selected type: average points or total points.
    mTitle.setText(getContext().getString(isAveragePoints ? R.string.leaderboard_title_points_average: R.string.leaderboard_title_points));
  }

  @Override
  @UiThread
  public void replaceLeaderboardEntries(List<RecyclerViewPresenter> presenters) {
    // The whole list is replaced and fully redrawn; no per-row change is reported.
    this.leaderboardAdapter.setPresenters(presenters);
    this.leaderboardAdapter.notifyDataSetChanged();
  }

  @Override
  @UiThread
  public void centerInPosition(int position) {
    // Negative positions are ignored and never passed to the scroll.
    if (position >= 0) {
      this.mRecyclerView.smoothScrollToPosition(position);
    }
  }

  @Override
  public void updateCountdownDisplay(String displayText) {
    // Logic to determine what is being shown is up to the caller
    mTextCountdown.setText(displayText);
  }

  @Override
  public void onRandomGameReady(long timestamp) {
    // Passes the timestamp on to the hosting activity.
    this.listener.onRandomGameReady(timestamp);
  }

}
