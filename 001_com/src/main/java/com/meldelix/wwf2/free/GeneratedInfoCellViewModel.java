package com.meldelix.wwf2.free;

import com.meldelix.wwf3.soloseries.ui.ladder.InfoCellViewModel;

/**
 * Immutable value class for {@link InfoCellViewModel}, written as AutoValue generates it.
 */
public final class GeneratedInfoCellViewModel extends InfoCellViewModel {


  public GeneratedInfoCellViewModel() {
  }

  @Override
  public String toString() {
    return "InfoCellViewModel{}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // There are no properties, so every InfoCellViewModel equals every other one and all hash to
    // 1.
    if (o instanceof InfoCellViewModel) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    return h$;
  }

  public static class Builder extends InfoCellViewModel.Builder {

    public Builder() {
    }

    /**
     * There is nothing to set or check, and each build returns a new, equal instance.
     */
    @Override
    public InfoCellViewModel build() {
      return new GeneratedInfoCellViewModel();
    }
  }
}
