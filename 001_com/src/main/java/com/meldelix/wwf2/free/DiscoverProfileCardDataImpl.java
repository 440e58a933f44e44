package com.meldelix.wwf2.free;

import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.words2.discover.ui.DiscoverProfileCardBrowserDialog;
import com.meldelix.words2.navigators.DiscoverProfileCardData;

/**
 * Immutable value class for {@link DiscoverProfileCardData}, written as AutoValue generates it.
 */
public final class DiscoverProfileCardDataImpl extends DiscoverProfileCardData {
  private final DiscoverUser discoverUser;
  private final DiscoverProfileCardBrowserDialog.Listener dialogListener;

  /**
   * Both values are required. The listener is kept as given, so this data holds a reference to it
   * for its whole life.
   */
  public DiscoverProfileCardDataImpl(DiscoverUser discoverUser, DiscoverProfileCardBrowserDialog.Listener dialogListener) {
    if (discoverUser == null) {
      throw new NullPointerException("Null discoverUser");
    }
    this.discoverUser = discoverUser;
    if (dialogListener == null) {
      throw new NullPointerException("Null dialogListener");
    }
    this.dialogListener = dialogListener;
  }

  @Override
  public DiscoverUser discoverUser() {
    return discoverUser;
  }

  @Override
  public DiscoverProfileCardBrowserDialog.Listener dialogListener() {
    return dialogListener;
  }

  @Override
  public String toString() {
    return "DiscoverProfileCardData{"
        + "discoverUser=" + discoverUser
        + ", dialogListener=" + dialogListener
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The listener takes part in equality and hashing. Unless its class overrides equals, two data
    // with the same user but different listener objects are unequal.
    if (o instanceof DiscoverProfileCardData) {
      DiscoverProfileCardData that = (DiscoverProfileCardData) o;
      return this.discoverUser.equals(that.discoverUser())
          && this.dialogListener.equals(that.dialogListener());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= discoverUser.hashCode();
    h$ *= 1000003;
    h$ ^= dialogListener.hashCode();
    return h$;
  }
}
