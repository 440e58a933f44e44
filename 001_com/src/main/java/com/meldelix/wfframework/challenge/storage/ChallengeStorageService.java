/*
 * Gives callers one injected object for challenge data: three database stores hold challenges,
 * their goals and their rewards, and a SharedPreferences instance holds per-type opt-in status and
 * completion timestamps. Reads and single-field updates go straight to the matching store; the
 * only added logic turns a missing challenge into null. Server data enters through the
 * storeXFromRemote methods, which pass each object to saveServerFields. clearData and
 * deleteExpiredChallenges act across all the stores, and deleteExpiredChallenges relies on the
 * order of its calls.
 */
package com.meldelix.wfframework.challenge.storage;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.wfframework.challenge.datamodel.Challenge;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoal;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeOptInStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeReward;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.exception.ModelObjectNotFoundException;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeGoalDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeRewardDatabaseStorage;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChallengeStorageService {

    public static String PREFERENCES_NAME = "challenges_shared_preferences";

    /**
     * Keys are ChallengeType constant names for opt-in status and name plus
     * "_completion_timestamp" for timestamps; clearData wipes every key here.
     */
    private final SharedPreferences sharedPreferences;

    private final ChallengeDatabaseStorage challengeDatabaseStorage;
    private final ChallengeGoalDatabaseStorage challengeGoalDatabaseStorage;
    private final ChallengeRewardDatabaseStorage challengeRewardDatabaseStorage;

    @Inject
    public ChallengeStorageService(final SharedPreferences sharedPreferences,
                                   final ChallengeDatabaseStorage challengeDatabaseStorage,
                                   final ChallengeGoalDatabaseStorage challengeGoalDatabaseStorage,
                                   final ChallengeRewardDatabaseStorage challengeRewardDatabaseStorage) {
        this.sharedPreferences = sharedPreferences;
        this.challengeDatabaseStorage = challengeDatabaseStorage;
        this.challengeGoalDatabaseStorage = challengeGoalDatabaseStorage;
        this.challengeRewardDatabaseStorage = challengeRewardDatabaseStorage;
    }

    /**
     * Catching ModelObjectNotFoundException turns a missing row into null, so callers check for
     * null instead of catching; any other exception from get passes through.
     */
    @Nullable
    public Challenge getChallenge(final long id) {
        Challenge challenge;
        try {
            challenge = challengeDatabaseStorage.get(id);
        } catch (ModelObjectNotFoundException e) {
            return null;
        }
        return challenge;
    }

    /**
     * INVALID, CORRUPT and EXPIRED are passed along with the type, and findActiveChallenge decides
     * how they narrow the search; the result may be null.
     */
    @Nullable
    public Challenge getActiveChallenge(@NonNull final ChallengeType challengeType) {
        return challengeDatabaseStorage.findActiveChallenge(challengeType,
                ChallengeState.INVALID, ChallengeState.CORRUPT, ChallengeState.EXPIRED);
    }

    @NonNull
    public List<Challenge> getChallengesWithType(@NonNull final ChallengeType challengeType) {
        return challengeDatabaseStorage.findChallenges(challengeType);
    }

    @NonNull
    public List<Challenge> getChallengesWithState(@NonNull final ChallengeState state) {
        return challengeDatabaseStorage.findChallenges(state);
    }

    /**
     * State comes before type in the parameters, and both are forwarded to findChallenges in that
     * same order.
     */
    @NonNull
    public List<Challenge> getChallengesWithTypeAndState(@NonNull final ChallengeState state, @NonNull final ChallengeType challengeType) {
        return challengeDatabaseStorage.findChallenges(state, challengeType);
    }

    @NonNull
    public List<ChallengeGoal> getChallengeGoalsForChallenge(final long challengeId) {
        return challengeGoalDatabaseStorage.findChallengeGoalsForChallenge(challengeId);
    }

    @NonNull
    public List<ChallengeReward> getChallengeRewardsForChallenge(final long challengeId) {
        return challengeRewardDatabaseStorage.findChallengeRewardsForChallenge(challengeId);
    }

    @NonNull
    public List<ChallengeReward> getAllChallengeRewardsForChallenge(final long challengeId) {
        return challengeRewardDatabaseStorage.findAllChallengeRewardsForChallenge(challengeId);
    }

    /**
     * Forwards challengeGoal.getIndex(), so this gives the same result as the overload below for
     * that index; a null goal throws NullPointerException.
     */
    @NonNull
    public List<ChallengeReward> getChallengeRewardsForChallengeGoal(final long challengeId, final ChallengeGoal challengeGoal) {
        return challengeRewardDatabaseStorage.findChallengeRewardsForChallengeGoal(challengeId, challengeGoal.getIndex());
    }

    @NonNull
    public List<ChallengeReward> getChallengeRewardsForChallengeGoal(final long challengeId, final long challengeGoalIndex) {
        return challengeRewardDatabaseStorage.findChallengeRewardsForChallengeGoal(challengeId, challengeGoalIndex);
    }

    /**
     * Every remote store method here writes through saveServerFields, while local changes go
     * through the narrower updateState and updateIsHidden calls below.
     */
    public void storeChallengeFromRemote(@NonNull final Challenge challenge) {
        challengeDatabaseStorage.saveServerFields(challenge);
    }

    public List<Challenge> getAllChallenges() {
        return challengeDatabaseStorage.findAllChallenges();
    }

    /**
     * Saves goals one at a time in iteration order; an empty collection writes nothing, and an
     * exception stops the loop with earlier goals already written.
     */
    public void storeChallengeGoalsFromRemote(@NonNull final Collection<ChallengeGoal> challengeGoals) {
        for (final ChallengeGoal challengeGoal : challengeGoals) {
            challengeGoalDatabaseStorage.saveServerFields(challengeGoal);
        }
    }

    public void storeChallengeRewardsFromRemote(@NonNull final Collection<ChallengeReward> challengeRewards) {
        for (final ChallengeReward challengeReward: challengeRewards) {
            challengeRewardDatabaseStorage.saveServerFields(challengeReward);
        }
    }

    /**
     * Challenges are addressed by long id here, while the goal and reward state methods below take
     * String ids.
     */
    public void saveState(final long id, @NonNull final ChallengeState state) {
        challengeDatabaseStorage.updateState(id, state);
    }

    public void saveGoalState(final String challengeGoalId, @NonNull final ChallengeGoalState state) {
        challengeGoalDatabaseStorage.updateState(challengeGoalId, state);
    }

    public void saveRewardState(final String challengeRewardId, @NonNull final ChallengeRewardState state) {
        challengeRewardDatabaseStorage.updateState(challengeRewardId, state);
    }

    public void saveIsHidden(final long id, final boolean isHidden) {
        challengeDatabaseStorage.updateIsHidden(id, isHidden);
    }

    /**
     * clear() removes every key in the injected preferences, not just opt-in and timestamp keys;
     * apply() updates memory at once and writes to disk in the background.
     */
    public void clearData() {
        challengeDatabaseStorage.deleteAll();
        challengeGoalDatabaseStorage.deleteAll();
        challengeRewardDatabaseStorage.deleteAll();

        final SharedPreferences.Editor sharedPrefsEdit = sharedPreferences.edit();
        sharedPrefsEdit.clear();
        sharedPrefsEdit.apply();
    }

    /**
     * The challenge deletion returns the removed ids, which the goal and reward deletions need, so
     * it must run first; if ids 4 and 9 come back, only goals and rewards of challenges 4 and 9
     * are removed.
     */
    public void deleteExpiredChallenges() {
        final long[] expiredChallengeIds = challengeDatabaseStorage.deleteExpiredChallenges();
        challengeGoalDatabaseStorage.deleteGoalsForChallenges(expiredChallengeIds);
        challengeRewardDatabaseStorage.deleteRewardsForChallenges(expiredChallengeIds);
    }

    /**
     * Each entry opens and applies its own editor, so a map with three types triggers three
     * apply() calls; types missing from the map keep whatever status was stored before.
     */
    public void storeOptInStates(@NonNull final Map<ChallengeType, ChallengeOptInStatus> optInStatusMap) {
        for (final Map.Entry<ChallengeType, ChallengeOptInStatus> arg : optInStatusMap.entrySet()) {
            final ChallengeType challengeType = arg.getKey();
            final ChallengeOptInStatus status = arg.getValue();
            final SharedPreferences.Editor sharedPrefsEdit = sharedPreferences.edit();
            sharedPrefsEdit.putInt(challengeType.name(), status.getValue());
            sharedPrefsEdit.apply();
        }
    }

    /**
     * A type with nothing stored reads as UNKNOWN's int value, which fromValue converts back; what
     * other ints map to is decided by fromValue.
     */
    public ChallengeOptInStatus getOptInStatusForChallengeType(@NonNull final ChallengeType challengeType) {
        return ChallengeOptInStatus.fromValue(sharedPreferences.getInt(challengeType.name(), ChallengeOptInStatus.UNKNOWN.getValue()));
    }

    /**
     * The key is the type name plus "_completion_timestamp", so it differs from the same type's
     * opt-in key, which is the bare name.
     */
    public void storeChallengeCompletionTimestamp(@NonNull final ChallengeType challengeType, final long timestamp) {
        final SharedPreferences.Editor sharedPrefsEdit = sharedPreferences.edit();
        sharedPrefsEdit.putLong(String.format("%s_completion_timestamp", challengeType.name()), timestamp);
        sharedPrefsEdit.apply();
    }

    /**
     * Must build the key exactly as the store method does; a missing value reads as 0, the same as
     * a stored 0.
     */
    public long getChallengeCompletionTimestamp(@NonNull final ChallengeType challengeType) {
        return sharedPreferences.getLong(String.format("%s_completion_timestamp", challengeType.name()), 0);
    }
}
