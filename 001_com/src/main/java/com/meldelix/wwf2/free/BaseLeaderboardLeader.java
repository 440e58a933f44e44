package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import com.meldelix.words2.leaderboard.data.LeaderboardData;
import com.meldelix.words2.leaderboard.data.LeaderboardData.Leader;

/**
 * Fields, accessors, equals, hashCode and toString of {@link LeaderboardData.Leader}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class BaseLeaderboardLeader extends LeaderboardData.Leader {

  private final long member;
  private final double score;
  private final Long rank;

  /**
   * rank is optional. member and score are primitives and always present.
   */
  public BaseLeaderboardLeader(
      long member,
      double score,
      @Nullable Long rank) {
    this.member = member;
    this.score = score;
    this.rank = rank;
  }

  @Override
  public long member() {
    return member;
  }

  @Override
  public double score() {
    return score;
  }

  @Nullable
  @Override
  public Long rank() {
    return rank;
  }

  @Override
  public String toString() {
    return "Leader{"
        + "member=" + member + ", "
        + "score=" + score + ", "
        + "rank=" + rank
        + "}";
  }

  /**
   * score is compared by its bit pattern, not with ==, so NaN equals NaN while 0.0 and -0.0
   * differ. This matches hashCode, which hashes the same bits.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LeaderboardData.Leader) {
      LeaderboardData.Leader that = (LeaderboardData.Leader) o;
      return this.member == that.member()
          && Double.doubleToLongBits(this.score) == Double.doubleToLongBits(that.score())
          && (this.rank == null ? that.rank() == null : this.rank.equals(that.rank()));
    }
    return false;
  }

  /**
   * A null rank hashes as 0.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((member >>> 32) ^ member);
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(score) >>> 32) ^ Double.doubleToLongBits(score));
    h$ *= 1000003;
    h$ ^= (rank == null) ? 0 : rank.hashCode();
    return h$;
  }
}
