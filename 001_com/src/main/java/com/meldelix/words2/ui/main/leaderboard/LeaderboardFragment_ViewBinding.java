/*
 * Looks up the leaderboard fragment's views in an inflated layout, stores them in the fragment's
 * fields and attaches listeners that forward clicks to fragment methods; unbind later clears those
 * fields and listeners. A missing required view makes construction throw an exception naming the
 * field. The drop shadow, ad container, locale image, locale list and its layout are looked up
 * optionally and may stay null. The constructor is annotated for the UI thread, and unbind may run
 * only once.
 */
package com.meldelix.words2.ui.main.leaderboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class LeaderboardFragment_ViewBinding<T extends LeaderboardFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Views that received listeners, kept only so unbind can remove them. The footer and share views
   * are always set; the locale image and list views stay null when the layout lacks them.
   */
  private View viewFooterTotal;

  private View viewFooterAverage;

  private View viewLocaleImage;

  private View viewLocaleListView;

  private View viewSocialShare;

  @UiThread
  public LeaderboardFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredView(source, R.id.fragment_leaderboard_root, "field 'rootView'");
    target.mLeaderboardContainer = Utils.findRequiredView(source, R.id.leaderboard_container, "field 'mLeaderboardContainer'");
    target.mLeaderboardHeader = Utils.findRequiredView(source, R.id.linearlayout_leaderboard_scores_header, "field 'mLeaderboardHeader'");
    target.mLeaderboardFooter = Utils.findRequiredView(source, R.id.linearlayout_leaderboard_scores_footer, "field 'mLeaderboardFooter'");
    // Plain findViewById, so a layout without a drop shadow leaves the field null instead of
    // throwing.
    target.mTabDropshadow = source.findViewById(R.id.tab_dropshadow);
    // Both footer buttons get listeners that call the same fragment method with the clicked view.
    view = Utils.findRequiredView(source, R.id.button_leaderboard_scores_footer_total, "field 'mButtonFooterTotal' and method 'onLeaderboardFooterButtonClicked'");
    target.mButtonFooterTotal = Utils.castView(view, R.id.button_leaderboard_scores_footer_total, "field 'mButtonFooterTotal'", Button.class);
    viewFooterTotal = view;
    view.setOnClickListener(new LeaderboardFragment_ViewBinding$1(this, target));
    view = Utils.findRequiredView(source, R.id.button_leaderboard_scores_footer_move, "field 'mButtonFooterAverage' and method 'onLeaderboardFooterButtonClicked'");
    target.mButtonFooterAverage = Utils.castView(view, R.id.button_leaderboard_scores_footer_move, "field 'mButtonFooterAverage'", Button.class);
    viewFooterAverage = view;
    view.setOnClickListener(new LeaderboardFragment_ViewBinding$2(this, target));
    // The ad container is optional too; callers must allow for a null field.
    target.mFooterAdContainer = source.findViewById(R.id.leaderboard_ad_container);
    view = source.findViewById(R.id.imageview_leaderboard_scores_locale);
    target.mLocaleImage = Utils.castView(view, R.id.imageview_leaderboard_scores_locale, "field 'mLocaleImage'", ImageView.class);
    // castView on a null view yields null, so the listener is attached only when the locale image
    // exists; unbind repeats this null check.
    if (view != null) {
      viewLocaleImage = view;
      view.setOnClickListener(new LeaderboardFragment_ViewBinding$3(this, target));
    }
    view = source.findViewById(R.id.leaderboard_locale_listview);
    target.mLocaleListView = Utils.castView(view, R.id.leaderboard_locale_listview, "field 'mLocaleListView'", ListView.class);
    if (view != null) {
      viewLocaleListView = view;
      ((AdapterView<?>) view).setOnItemClickListener(new LeaderboardFragment_ViewBinding$4(this, target));
    }
    target.mLayoutLocaleListView = Utils.findOptionalViewAsType(source, R.id.layout_leaderboard_locale_listview, "field 'mLayoutLocaleListView'", ViewGroup.class);
    target.mTextCountdown = Utils.findRequiredViewAsType(source, R.id.textview_leaderboard_timer_timer, "field 'mTextCountdown'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.textview_leaderboard_title_points, "field 'mTitle'", TextView.class);
    // The share button is required for its click handler and is also stored in the fragment's
    // field.
    view = Utils.findRequiredView(source, R.id.button_leaderboard_share, "method 'onSocialShareClicked'");
    target.mButtonSocialShare = Utils.castView(view, R.id.button_leaderboard_share, "field 'mButtonSocialShare'", Button.class);
    viewSocialShare = view;
    view.setOnClickListener(new LeaderboardFragment_ViewBinding$5(this, target));
    target.mScoresLogo = Utils.findRequiredViewAsType(source, R.id.imageview_leaderboard_scores_logo, "field 'mScoresLogo'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.leaderboard_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and fails here instead of reaching the cleared view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the fragment from keeping these views reachable once the binding
    // is released.
    target.rootView = null;
    target.mLeaderboardContainer = null;
    target.mLeaderboardHeader = null;
    target.mLeaderboardFooter = null;
    target.mTabDropshadow = null;
    target.mButtonFooterTotal = null;
    target.mButtonFooterAverage = null;
    target.mFooterAdContainer = null;
    target.mLocaleImage = null;
    target.mLocaleListView = null;
    target.mLayoutLocaleListView = null;
    target.mTextCountdown = null;
    target.mTitle = null;
    target.mButtonSocialShare = null;
    target.mScoresLogo = null;
    target.mRecyclerView = null;

    // These three views were found as required, so they are non-null here and need no check.
    viewFooterTotal.setOnClickListener(null);
    viewFooterTotal = null;
    viewFooterAverage.setOnClickListener(null);
    viewFooterAverage = null;
    if (viewLocaleImage != null) {
      viewLocaleImage.setOnClickListener(null);
      viewLocaleImage = null;
    }
    if (viewLocaleListView != null) {
      ((AdapterView<?>) viewLocaleListView).setOnItemClickListener(null);
      viewLocaleListView = null;
    }
    viewSocialShare.setOnClickListener(null);
    viewSocialShare = null;

    this.target = null;
  }
}
