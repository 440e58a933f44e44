package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.discover.domain.DiscoverUser;
import java.util.List;
import com.meldelix.words2.discover.ui.DiscoverProfileCardData;
import com.meldelix.words2.discover.ui.DiscoverProfileCardBrowserDialog;

/**
 * Immutable value class for {@link DiscoverProfileCardData}, written as AutoValue generates it.
 */
public final class AutoValueDiscoverProfileCardData extends DiscoverProfileCardData {

  /**
   * There is no builder, so instances come only from the constructor. Its argument order
   * (dialogListener before discoverUserList) differs from the field order.
   */
  private final DiscoverUser discoverUser;
  private final List<DiscoverUser> discoverUserList;
  private final DiscoverProfileCardBrowserDialog.Listener dialogListener;
  private final EntryPoint entryPoint;

  public AutoValueDiscoverProfileCardData(
      DiscoverUser discoverUser,
      DiscoverProfileCardBrowserDialog.Listener dialogListener,
      @Nullable List<DiscoverUser> discoverUserList,
      EntryPoint entryPoint) {
    if (discoverUser == null) {
      throw new NullPointerException("Null discoverUser");
    }
    this.discoverUser = discoverUser;
    // discoverUserList is optional and kept by reference, not copied. Changing that list later
    // changes this instance's equals and hashCode.
    this.discoverUserList = discoverUserList;
    if (dialogListener == null) {
      throw new NullPointerException("Null dialogListener");
    }
    this.dialogListener = dialogListener;
    if (entryPoint == null) {
      throw new NullPointerException("Null entryPoint");
    }
    this.entryPoint = entryPoint;
  }

  @Override
  public DiscoverUser discoverUser() {
    return discoverUser;
  }

  @Nullable
  @Override
  public List<DiscoverUser> discoverUserList() {
    return discoverUserList;
  }

  @Override
  public DiscoverProfileCardBrowserDialog.Listener dialogListener() {
    return dialogListener;
  }

  @Override
  public EntryPoint entryPoint() {
    return entryPoint;
  }

  @Override
  public String toString() {
    return "DiscoverProfileCardData{"
        + "discoverUser=" + discoverUser + ", "
        + "discoverUserList=" + discoverUserList + ", "
        + "dialogListener=" + dialogListener + ", "
        + "entryPoint=" + entryPoint
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DiscoverProfileCardData) {
      DiscoverProfileCardData that = (DiscoverProfileCardData) o;
      // dialogListener takes part in equality, so two cards for the same user with different
      // listener objects are equal only if the listeners' own equals says so.
      return this.discoverUser.equals(that.discoverUser())
          && (this.discoverUserList == null ? that.discoverUserList() == null : this.discoverUserList.equals(that.discoverUserList()))
          && this.dialogListener.equals(that.dialogListener())
          && this.entryPoint.equals(that.entryPoint());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= discoverUser.hashCode();
    h$ *= 1000003;
    // A null list contributes 0, matching the null-safe comparison in equals.
    h$ ^= (discoverUserList == null) ? 0 : discoverUserList.hashCode();
    h$ *= 1000003;
    h$ ^= dialogListener.hashCode();
    h$ *= 1000003;
    h$ ^= entryPoint.hashCode();
    return h$;
  }
}
