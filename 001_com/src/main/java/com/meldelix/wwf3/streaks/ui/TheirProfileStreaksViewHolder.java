/*
 * Row on another player's profile showing their streak. Binding a presenter fills the StreakView
 * with whatever getStreakData returns, in THEIR_PROFILE mode. The row reads data only when bound,
 * so newer data shows only after the row is bound again.
 */
package com.meldelix.wwf3.streaks.ui;

import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.streaks.domain.StreakData;

public class TheirProfileStreaksViewHolder extends ViewHolder<TheirProfileStreaksViewHolder.Presenter> {

  /*
  ViewHolder overrides
   */
  public TheirProfileStreaksViewHolder(ViewGroup parent) {
    super(parent, R.layout.their_profile_streaks);
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);

    updateStreakView();
  }

  /*
  Member variables
   */
  @BindView(R.id.their_profile_streaks_streak_view)
  StreakView mStreakView;

  /*
  UI helpers
   */
  private void updateStreakView() {
    // Streak data is null until the presenter's load succeeds; StreakView.init then receives null
    // as it is.
    mStreakView.init(mPresenter.getStreakData(), StreakViewContext.THEIR_PROFILE);
  }

  /*
  class TheirProfileStreaksViewHolder
   */
  public interface Presenter {
    /**
     * @return Returns the opponent's streak data
     */
    StreakData getStreakData();
  }

}
