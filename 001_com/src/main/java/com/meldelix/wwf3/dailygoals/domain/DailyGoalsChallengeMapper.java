/*
 * Converts a raw ChallengeController into a DailyGoalsChallengeController, passing each goal to
 * the injected DailyGoalsChallengeGoalMapper and deriving the challenge's progress from goal
 * counts. The mapped goal list keeps the order of getGoals(), one entry per source goal.
 */
package com.meldelix.wwf3.dailygoals.domain;

import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.wwf3.mapper.Mapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DailyGoalsChallengeMapper implements Mapper<ChallengeController, DailyGoalsChallengeController> {

  private DailyGoalsChallengeGoalMapper goalMapper;

  @Inject
  DailyGoalsChallengeMapper(DailyGoalsChallengeGoalMapper goalMapper) {
    this.goalMapper = goalMapper;
  }

  @Override
  public DailyGoalsChallengeController map(ChallengeController challengeController) {

    // Map goals
    List<DailyGoalsChallengeGoalController> goalControllers = new ArrayList<>();
    for (ChallengeGoalController goalController : challengeController.getGoals()) {
      goalControllers.add(this.goalMapper.map(goalController));
    }

    // Progress counts whole goals: a challenge with 2 of its 3 goals completed gets
    // currentProgress 2 and targetProgress 3. completed and hasExpired are always false here, and
    // hasStarted copies isActive().
    return DailyGoalsChallengeController.builder()
            .getChallenge(challengeController)
            .description(challengeController.getName())
            .currentProgress(challengeController.getNumGoalsCompleted())
            .targetProgress(challengeController.getGoals().size())
            .completed(false)
            .hasExpired(false)
            .getChallengeId(challengeController.getChallengeId())
            .getState(challengeController.getState())
            .hasStarted(challengeController.isActive())
            .getGoals(goalControllers)
            .build();
  }
}
