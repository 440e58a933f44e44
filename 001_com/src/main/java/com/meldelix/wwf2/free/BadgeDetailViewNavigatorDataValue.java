package com.meldelix.wwf2.free;

import java.util.List;
import com.meldelix.words2.badge.ui.BadgeDetailViewNavigatorData;
import com.meldelix.words2.badge.ui.W2BadgeDetailPresenter;

/**
 * Immutable value class for {@link BadgeDetailViewNavigatorData}, written as AutoValue generates it.
 */
public final class BadgeDetailViewNavigatorDataValue extends BadgeDetailViewNavigatorData {

  private final List<W2BadgeDetailPresenter> presenters;
  private final W2BadgeDetailPresenter selectedPresenter;

  /**
   * Note the parameter order: selectedPresenter comes first, although the field and toString list
   * presenters first.
   */
  public BadgeDetailViewNavigatorDataValue(
      W2BadgeDetailPresenter selectedPresenter,
      List<W2BadgeDetailPresenter> presenters) {
    // Nulls are rejected here, so equals and hashCode dereference both fields without checks.
    if (selectedPresenter == null) {
      throw new NullPointerException("Null selectedPresenter");
    }
    this.selectedPresenter = selectedPresenter;
    if (presenters == null) {
      throw new NullPointerException("Null presenters");
    }
    // The list reference is kept as given; later changes to it show through presenters() and
    // change hashCode.
    this.presenters = presenters;
  }

  @Override
  public List<W2BadgeDetailPresenter> presenters() {
    return presenters;
  }

  @Override
  public W2BadgeDetailPresenter selectedPresenter() {
    return selectedPresenter;
  }

  @Override
  public String toString() {
    return "BadgeDetailViewNavigatorData{"
        + "presenters=" + presenters + ", "
        + "selectedPresenter=" + selectedPresenter
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BadgeDetailViewNavigatorData) {
      BadgeDetailViewNavigatorData that = (BadgeDetailViewNavigatorData) o;
      return this.presenters.equals(that.presenters())
          && this.selectedPresenter.equals(that.selectedPresenter());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= presenters.hashCode();
    h$ *= 1000003;
    h$ ^= selectedPresenter.hashCode();
    return h$;
  }
}
