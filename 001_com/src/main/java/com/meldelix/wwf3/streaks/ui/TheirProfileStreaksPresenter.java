/*
 * Recycler-row presenter for another player's profile. It loads the streak shared with that
 * opponent and serves it to TheirProfileStreaksViewHolder. setOpponent must be called before the
 * presenter is attached to the adapter, because onAttachedToAdapter starts the load with the
 * stored opponent id. A result is stored and the cell is refreshed; an error is only logged, and
 * the data is left as it was.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.streaks.domain.GetStreakWithUserUseCase;
import com.meldelix.wwf3.streaks.domain.StreakData;

import javax.inject.Inject;

public class TheirProfileStreaksPresenter extends RecyclerViewPresenter<Void> implements TheirProfileStreaksViewHolder.Presenter {

  /*
  Member variables
   */
  private GetStreakWithUserUseCase useCase;
  private ExceptionLogger exceptionLogger;
  /**
   * Stays 0 if setOpponent was never called, and the load then runs with id 0.
   */
  private long opponentId;
  private StreakData streakData;

  @Inject
  public TheirProfileStreaksPresenter(GetStreakWithUserUseCase useCase,
                                      ExceptionLogger exceptionLogger) {
    super(TheirProfileStreaksViewHolder.class);

    this.useCase =  useCase;
    this.exceptionLogger = exceptionLogger;
  }

  public void setOpponent(User user) {
    opponentId = user.getUserId();
  }

  /*
  RecyclerViewPresenter overrides
   */
  @Override
  public void onAttachedToAdapter() {
    super.onAttachedToAdapter();

    // The load starts on each attach, and its subscription is handed to the base presenter instead
    // of being kept here.
    registerSubscription(useCase.execute(opponentId, this::onStreakLoaded, this::onError));
  }

  private void onStreakLoaded(StreakData data) {
    this.streakData = data;
    // The cell is redrawn only after streakData is set, so the redraw sees the new data.
    updateCellSafe();
  }

  private void onError(Throwable throwable) {
    exceptionLogger.caughtException(throwable);
  }

  /*
  TheirProfileStreaksViewHolder.Presenter overrides
   */
  @Override
  public StreakData getStreakData() {
    // Null until the first load succeeds, and still null after a failed one.
    return streakData;
  }
}
