package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesState;

/**
 * Immutable value class for {@link SoloSeriesState}, written as AutoValue generates it.
 */
public final class AutoValue_SoloSeriesState extends SoloSeriesState {

  /**
   * All four object references may be null. The two dialog flags and goalRewardClaimableId are
   * always set.
   */
  private final W3SoloSeriesEventController lastFinishedEvent;
  private final W3SoloSeriesEventController currentOpenEvent;
  private final W3SoloSeriesEventController nextOpenOrScheduledEvent;
  private final ClaimableItem masteryRewardClaimableItem;
  private final boolean showMasteryRewardDialog;
  private final boolean showGoalRewardDialog;
  private final long goalRewardClaimableId;

  public AutoValue_SoloSeriesState(
      @Nullable W3SoloSeriesEventController lastFinishedEvent,
      @Nullable W3SoloSeriesEventController currentOpenEvent,
      @Nullable W3SoloSeriesEventController nextOpenOrScheduledEvent,
      @Nullable ClaimableItem masteryRewardClaimableItem,
      boolean showMasteryRewardDialog,
      boolean showGoalRewardDialog,
      long goalRewardClaimableId) {
    this.lastFinishedEvent = lastFinishedEvent;
    this.currentOpenEvent = currentOpenEvent;
    this.nextOpenOrScheduledEvent = nextOpenOrScheduledEvent;
    this.masteryRewardClaimableItem = masteryRewardClaimableItem;
    this.showMasteryRewardDialog = showMasteryRewardDialog;
    this.showGoalRewardDialog = showGoalRewardDialog;
    this.goalRewardClaimableId = goalRewardClaimableId;
  }

  @Nullable
  @Override
  public W3SoloSeriesEventController lastFinishedEvent() {
    return lastFinishedEvent;
  }

  @Nullable
  @Override
  public W3SoloSeriesEventController currentOpenEvent() {
    return currentOpenEvent;
  }

  @Nullable
  @Override
  public W3SoloSeriesEventController nextOpenOrScheduledEvent() {
    return nextOpenOrScheduledEvent;
  }

  @Nullable
  @Override
  public ClaimableItem masteryRewardClaimableItem() {
    return masteryRewardClaimableItem;
  }

  @Override
  public boolean showMasteryRewardDialog() {
    return showMasteryRewardDialog;
  }

  @Override
  public boolean showGoalRewardDialog() {
    return showGoalRewardDialog;
  }

  @Override
  public long goalRewardClaimableId() {
    return goalRewardClaimableId;
  }

  @Override
  public String toString() {
    return "SoloSeriesState{"
        + "lastFinishedEvent=" + lastFinishedEvent + ", "
        + "currentOpenEvent=" + currentOpenEvent + ", "
        + "nextOpenOrScheduledEvent=" + nextOpenOrScheduledEvent + ", "
        + "masteryRewardClaimableItem=" + masteryRewardClaimableItem + ", "
        + "showMasteryRewardDialog=" + showMasteryRewardDialog + ", "
        + "showGoalRewardDialog=" + showGoalRewardDialog + ", "
        + "goalRewardClaimableId=" + goalRewardClaimableId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SoloSeriesState) {
      SoloSeriesState that = (SoloSeriesState) o;
      // A null field equals only null. Non-null fields are compared with their own type's equals,
      // read from the other object through its accessors.
      return (this.lastFinishedEvent == null ? that.lastFinishedEvent() == null : this.lastFinishedEvent.equals(that.lastFinishedEvent()))
          && (this.currentOpenEvent == null ? that.currentOpenEvent() == null : this.currentOpenEvent.equals(that.currentOpenEvent()))
          && (this.nextOpenOrScheduledEvent == null ? that.nextOpenOrScheduledEvent() == null : this.nextOpenOrScheduledEvent.equals(that.nextOpenOrScheduledEvent()))
          && (this.masteryRewardClaimableItem == null ? that.masteryRewardClaimableItem() == null : this.masteryRewardClaimableItem.equals(that.masteryRewardClaimableItem()))
          && this.showMasteryRewardDialog == that.showMasteryRewardDialog()
          && this.showGoalRewardDialog == that.showGoalRewardDialog()
          && this.goalRewardClaimableId == that.goalRewardClaimableId();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (lastFinishedEvent == null) ? 0 : lastFinishedEvent.hashCode();
    h$ *= 1000003;
    h$ ^= (currentOpenEvent == null) ? 0 : currentOpenEvent.hashCode();
    h$ *= 1000003;
    h$ ^= (nextOpenOrScheduledEvent == null) ? 0 : nextOpenOrScheduledEvent.hashCode();
    h$ *= 1000003;
    h$ ^= (masteryRewardClaimableItem == null) ? 0 : masteryRewardClaimableItem.hashCode();
    h$ *= 1000003;
    h$ ^= showMasteryRewardDialog ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= showGoalRewardDialog ? 1231 : 1237;
    h$ *= 1000003;
    // The same fold as Long.hashCode, XOR-ing the high and low 32 bits. For -1 both halves are all
    // ones, so -1 hashes to 0, the same as an id of 0.
    h$ ^= (int) ((goalRewardClaimableId >>> 32) ^ goalRewardClaimableId);
    return h$;
  }

  /**
   * The copy takes every current value, nulls included, so a caller can change one field and
   * rebuild. The original stays as it was, because its fields are final.
   */
  @Override
  public SoloSeriesState.Builder toBuilder() {
    return new Builder(this);
  }

  public static class Builder extends SoloSeriesState.Builder {
    private W3SoloSeriesEventController lastFinishedEvent;
    private W3SoloSeriesEventController currentOpenEvent;
    private W3SoloSeriesEventController nextOpenOrScheduledEvent;
    private ClaimableItem masteryRewardClaimableItem;
    /**
     * Boxed so that build() can tell "never set" from false or 0.
     */
    private Boolean showMasteryRewardDialog;
    private Boolean showGoalRewardDialog;
    private Long goalRewardClaimableId;

    public Builder() {
    }

    /**
     * Copies nulls as they are. Since build() does not check the nullable fields, a copy of any
     * instance always builds.
     */
    private Builder(SoloSeriesState source) {
      this.lastFinishedEvent = source.lastFinishedEvent();
      this.currentOpenEvent = source.currentOpenEvent();
      this.nextOpenOrScheduledEvent = source.nextOpenOrScheduledEvent();
      this.masteryRewardClaimableItem = source.masteryRewardClaimableItem();
      this.showMasteryRewardDialog = source.showMasteryRewardDialog();
      this.showGoalRewardDialog = source.showGoalRewardDialog();
      this.goalRewardClaimableId = source.goalRewardClaimableId();
    }

    /**
     * Passing null clears the field, and build() accepts that.
     */
    @Override
    public SoloSeriesState.Builder lastFinishedEvent(W3SoloSeriesEventController lastFinishedEvent) {
      this.lastFinishedEvent = lastFinishedEvent;
      return this;
    }

    @Override
    public SoloSeriesState.Builder currentOpenEvent(W3SoloSeriesEventController currentOpenEvent) {
      this.currentOpenEvent = currentOpenEvent;
      return this;
    }

    @Override
    public SoloSeriesState.Builder nextOpenOrScheduledEvent(W3SoloSeriesEventController nextOpenOrScheduledEvent) {
      this.nextOpenOrScheduledEvent = nextOpenOrScheduledEvent;
      return this;
    }

    @Override
    public SoloSeriesState.Builder masteryRewardClaimableItem(ClaimableItem masteryRewardClaimableItem) {
      this.masteryRewardClaimableItem = masteryRewardClaimableItem;
      return this;
    }

    @Override
    public SoloSeriesState.Builder showMasteryRewardDialog(boolean showMasteryRewardDialog) {
      this.showMasteryRewardDialog = showMasteryRewardDialog;
      return this;
    }

    @Override
    public SoloSeriesState.Builder showGoalRewardDialog(boolean showGoalRewardDialog) {
      this.showGoalRewardDialog = showGoalRewardDialog;
      return this;
    }

    @Override
    public SoloSeriesState.Builder goalRewardClaimableId(long goalRewardClaimableId) {
      this.goalRewardClaimableId = goalRewardClaimableId;
      return this;
    }

    @Override
    public SoloSeriesState build() {
      // Only the two flags and the id are required; the event controllers and the reward item may
      // be absent. All missing names go into one message, e.g. "Missing required properties:
      // goalRewardClaimableId".
      String missing = "";
      if (this.showMasteryRewardDialog == null) {
        missing += " showMasteryRewardDialog";
      }
      if (this.showGoalRewardDialog == null) {
        missing += " showGoalRewardDialog";
      }
      if (this.goalRewardClaimableId == null) {
        missing += " goalRewardClaimableId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing cannot throw here, since the three required boxed fields were checked above.
      return new AutoValue_SoloSeriesState(this.lastFinishedEvent,
          this.currentOpenEvent,
          this.nextOpenOrScheduledEvent,
          this.masteryRewardClaimableItem,
          this.showMasteryRewardDialog,
          this.showGoalRewardDialog,
          this.goalRewardClaimableId);
    }
  }
}
