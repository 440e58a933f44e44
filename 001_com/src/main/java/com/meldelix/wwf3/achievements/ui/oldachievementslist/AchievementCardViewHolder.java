/*
 * Renders one achievement card in the list. Binding a Presenter fills the category colour bar,
 * title, description, progress line, reward marker and amount, tier frame and icon. ButterKnife
 * binds the views from achievement_card_view_holder, and the constructor injects the icon loader
 * from the app component. Each update step reads only from the bound presenter, so
 * bindPresenterData must set it before any of them run.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.achievements.domain.AchievementCategory;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.achievements.ui.AchievementImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.format.DateTimeFormat;

public class AchievementCardViewHolder extends ViewHolder<AchievementCardViewHolder.Presenter> {
  /**
   * Read-only data a card needs; AchievementCardPresenter implements it from an Achievement.
   */
  public interface Presenter {
    AchievementCategory getAchievementCategory();
    String getTitle();
    String getDescription();
    boolean shouldShowCompleted();
    boolean shouldShowInProgress();
    int getCurrentScore();
    int getTargetScore();
    long getXPReward();
    String getImageName();
    String getTierFrameName();
    String getCompletedDate();
  }

  /**
   * Full month name, unpadded day and four-digit year. It is always formatted in English, so the
   * label does not follow the device locale.
   */
  private static final String COMPLETED_DATE_PATTERN = "MMMM d, yyyy";

  @BindView(R.id.achievement_card_category_bar) View mCategoryBar;
  @BindView(R.id.achievement_card_icon) ImageView mIconImageView;
  @BindView(R.id.achievement_tier_frame) ImageView mTierFrame;
  @BindView(R.id.achievement_card_title) TextView mTitle;
  @BindView(R.id.achievement_card_description) TextView mDescription;
  @BindView(R.id.achievement_card_progress) TextView mProgress;
  @BindView(R.id.achievement_card_reward_plus) ImageView mRewardPlus;
  @BindView(R.id.achievement_card_reward_checkbox) ImageView mRewardCheckbox;
  @BindView(R.id.achievement_card_reward_page) ImageView mRewardPage;
  @BindView(R.id.achievement_card_reward_page_amount) TextView mRewardPageAmount;

  @Inject AchievementImageLoader mIconLoader;

  public AchievementCardViewHolder(ViewGroup parent) {
    super(parent, R.layout.achievement_card_view_holder);
    // Injection runs after the super constructor has inflated the layout; mIconLoader stays null
    // until this line.
    W3ComponentProvider.get().inject(this);
  }

  @Override
  public void bindPresenterData(AchievementCardViewHolder.Presenter presenter) {
    // The superclass call must come first because every update method below reads mPresenter.
    super.bindPresenterData(presenter);

    updateCategoryBar();
    updateTitle();
    updateDescription();
    updateProgress();
    updateRewardText();
    updateAchievementFrame();
    loadImage();
  }

  private void updateCategoryBar() {
    mCategoryBar.setBackgroundColor(getCategoryColor());
  }

  private void updateTitle() {
    mTitle.setText(mPresenter.getTitle());
  }

  private void updateDescription() {
    mDescription.setTextColor(getCategoryColor());
    mDescription.setText(mPresenter.getDescription());
  }

  private void updateProgress() {
    // A completed card shows its completion date in the completed colour. Any other card shows its
    // current and target score.
    if(mPresenter.shouldShowCompleted()) {
      mProgress.setText(getFormattedCompletedDate());
      mProgress.setTextColor(getContext().getResources().getColor(R.color.achievement_reward_page_completed));
    } else {
      // The score pair fills the achievement_card_progress string resource, current score first
      // and target second.
      mProgress.setText(getContext().getString(R.string.achievement_card_progress, mPresenter.getCurrentScore(), mPresenter.getTargetScore()));

      // A card with no progress keeps whatever text colour the view already has.
      if(mPresenter.shouldShowInProgress()) {
        mProgress.setTextColor(getCategoryColor());
      }
    }
  }

  /**
   * Parses the presenter's ISO 8601 string into a Date, then formats it with
   * COMPLETED_DATE_PATTERN.
   */
  private String getFormattedCompletedDate() {
    Date date = DateUtils.dateFromISO8601(mPresenter.getCompletedDate());
    DateTimeFormat.forPattern(COMPLETED_DATE_PATTERN);

    SimpleDateFormat sdf = new SimpleDateFormat(COMPLETED_DATE_PATTERN, Locale.ENGLISH);
    return sdf.format(date);
  }

  /**
   * The category's getColor() is a colour resource id, resolved here to a colour value. The bar,
   * the description and the in-progress text all share it.
   */
  private int getCategoryColor() {
    return getContext().getResources().getColor(mPresenter.getAchievementCategory().getColor());
  }

  private void updateRewardText() {
    // Exactly one of the checkbox and the plus marker is visible: the checkbox when completed, the
    // plus otherwise.
    if(mPresenter.shouldShowCompleted()) {
      mRewardCheckbox.setVisibility(View.VISIBLE);
      mRewardPlus.setVisibility(View.GONE);
    } else {
      mRewardCheckbox.setVisibility(View.GONE);
      mRewardPlus.setVisibility(View.VISIBLE);
    }
    // The XP amount is shown as a plain decimal number with no grouping separators.
    mRewardPageAmount.setText(Long.toString(mPresenter.getXPReward()));
  }

  private void updateAchievementFrame() {
    // The tier frame drawable is looked up by resource name at bind time, so the name must match
    // an existing drawable.
    int drawableId = UIUtils.getDrawableResourceId(getContext(), mPresenter.getTierFrameName());
    mTierFrame.setImageResource(drawableId);
  }

  private void loadImage() {
    String imageName = mPresenter.getImageName();
    // The placeholder is set first so the previous card's icon is cleared from a recycled view
    // before the loader is asked for the new one.
    mIconImageView.setImageResource(R.drawable.icon_achievement_placeholder);
    mIconLoader.loadImage(imageName, mIconImageView);
  }
}
