/*
 * Supplies the game list's event challenge rows, which are either nothing or a header followed by
 * the injected event presenter. The header text is chosen once in the constructor. It comes from
 * the active challenge's widget title, the configured cell title, or a string resource fallback.
 * getPresenters shows the rows only when the config flag is on and a challenge is active.
 * isAboveYourMoves places the section using config and the time since the challenge was completed.
 */
package com.meldelix.words2.ui.main.gamelist.sections;


import com.meldelix.wwf3.base.recyclerview.Section;
import android.text.TextUtils;

import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.words2.eventchallenge.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.EventChallengeController;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.main.gamelist.celldata.EventViewPresenter;
import com.meldelix.words2.common.recyclerview.HeaderPresenter.HeaderStyle;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EventSection implements Section {

  private final EventViewPresenter eventPresenter;
  /**
   * Final and built only in the constructor, so the header keeps the text chosen at construction
   * even if the active challenge changes later.
   */
  private final TextHeaderPresenter headerPresenter;
  private final EventChallengeManager challengeManager;
  private final EventChallengeConfig challengeConfig;

  private ServerTimeProvider serverTimeProvider;

  @Inject
  public EventSection(EventChallengeManager eventChallengeManager,
                      EventChallengeConfig eventChallengeConfig,
                      EventViewPresenter eventPresenter,
                      ServerTimeProvider serverTimeProvider) {
    this.challengeManager = eventChallengeManager;
    this.challengeConfig = eventChallengeConfig;
    this.eventPresenter = eventPresenter;
    this.serverTimeProvider = serverTimeProvider;
    String headerTitle = null;
    EventChallengeController activeChallenge = this.challengeManager.getActiveChallenge();
    if (activeChallenge != null) {
      headerTitle = activeChallenge.getWidgetTitle();
    }

    // The config title wins over the widget title, but only when the game language is English;
    // other languages keep the widget title.
    if (!TextUtils.isEmpty(challengeConfig.getCellTitle())
        && LocalizationManager.isDeviceGameLanguageEnglish()) {
      headerTitle = challengeConfig.getCellTitle();
    }

    if (TextUtils.isEmpty(headerTitle)) {
      this.headerPresenter = new TextHeaderPresenter(R.string.events_header_title);
    } else {
      // toUpperCase() without a Locale uses the device's default locale.
      this.headerPresenter = new TextHeaderPresenter(HeaderStyle.DEFAULT, headerTitle.toUpperCase());
    }
  }

  public boolean isEnabled() {
    return this.challengeManager.isEnabled();
  }

  @Override
  public List<RecyclerViewPresenter> getPresenters() {
    List<RecyclerViewPresenter> presenters = new ArrayList<>();

    // Both rows appear together or not at all, so the result holds either zero or two presenters.
    if (this.challengeConfig.isEnabled() && this.challengeManager.hasActiveChallenge()) {
      presenters.add(headerPresenter);
      presenters.add(eventPresenter);
    }

    return presenters;
  }

  public boolean isAboveYourMoves() {
    boolean isAboveYourMoves = this.challengeConfig.isCellAboveYourMoves();

    EventChallengeController controller = this.challengeManager.getActiveChallenge();

    if ((controller != null) && (controller.getChallenge().getState() == ChallengeState.COMPLETED)) {
      long completionTimeStamp = this.challengeManager.getCompletionTimestamp();

      // This check only ever turns the flag off, and only when the timestamp is positive. With
      // completion at 1000, now at 5000 and a display window of 3000, the elapsed 4000 exceeds
      // 3000, so the result becomes false. Elapsed time exactly equal to the window keeps the
      // configured value.
      if ((completionTimeStamp > 0) &&
          ((this.serverTimeProvider.getClientServerAdjustedTime() - completionTimeStamp) >
              this.challengeConfig.getTimeToDisplayCellAfterCompletion())) {
        isAboveYourMoves = false;
      }
    }

    return isAboveYourMoves;
  }
}
