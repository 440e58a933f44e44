package com.meldelix.wwf2.free;

import androidx.fragment.app.Fragment;
import com.meldelix.wwf3.mysterybox.ui.RewardFragment;

/**
 * Immutable value class for {@link RewardFragment}, written as AutoValue generates it.
 */
public final class RewardFragmentValue extends RewardFragment {

  /**
   * Both fields are never null. The constructor and the builder setters both check, so equals and
   * hashCode use them without null checks.
   */
  private final Fragment fragment;
  private final FragmentData fragmentData;

  public RewardFragmentValue(
      Fragment fragment,
      FragmentData fragmentData) {
    if (fragment == null) {
      throw new NullPointerException("Null fragment");
    }
    this.fragment = fragment;
    if (fragmentData == null) {
      throw new NullPointerException("Null fragmentData");
    }
    this.fragmentData = fragmentData;
  }

  @Override
  public Fragment fragment() {
    return fragment;
  }

  @Override
  public FragmentData fragmentData() {
    return fragmentData;
  }

  @Override
  public String toString() {
    return "RewardFragment{"
        + "fragment=" + fragment + ", "
        + "fragmentData=" + fragmentData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RewardFragment) {
      RewardFragment that = (RewardFragment) o;
      // Fragment's equals is identity, so two values are equal only when they hold the same
      // fragment instance.
      return this.fragment.equals(that.fragment())
          && this.fragmentData.equals(that.fragmentData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= fragment.hashCode();
    h$ *= 1000003;
    h$ ^= fragmentData.hashCode();
    return h$;
  }

  public static class Builder extends RewardFragment.Builder {
    private Fragment fragment;
    private FragmentData fragmentData;

    public Builder() {
    }

    @Override
    public RewardFragment.Builder fragment(Fragment fragment) {
      // Null is rejected at set time, so the missing check in build() fails only when this setter
      // was never called.
      if (fragment == null) {
        throw new NullPointerException("Null fragment");
      }
      this.fragment = fragment;
      return this;
    }

    @Override
    public RewardFragment.Builder fragmentData(FragmentData fragmentData) {
      if (fragmentData == null) {
        throw new NullPointerException("Null fragmentData");
      }
      this.fragmentData = fragmentData;
      return this;
    }

    @Override
    public RewardFragment build() {
      // Reports both names when neither was set, e.g. "Missing required properties: fragment
      // fragmentData".
      String missing = "";
      if (this.fragment == null) {
        missing += " fragment";
      }
      if (this.fragmentData == null) {
        missing += " fragmentData";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new RewardFragmentValue(this.fragment,
          this.fragmentData);
    }
  }
}
