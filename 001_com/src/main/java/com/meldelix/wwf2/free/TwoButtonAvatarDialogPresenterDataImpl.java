package com.meldelix.wwf2.free;

import com.meldelix.words2.user.data.User;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonAvatarDialogPresenterData;

/**
 * Immutable value class for {@link TwoButtonAvatarDialogPresenterData}, written as AutoValue generates it.
 */
public final class TwoButtonAvatarDialogPresenterDataImpl extends TwoButtonAvatarDialogPresenterData {

  /**
   * All five properties are required, and both the constructor and the setters reject null.
   */
  private final String title;
  private final String subtitle;
  private final String positiveText;
  private final String negativeText;
  private final User user;

  public TwoButtonAvatarDialogPresenterDataImpl(
      String title,
      String subtitle,
      String positiveText,
      String negativeText,
      User user) {
    // Checks run in declaration order, so with several nulls the exception names the first one,
    // title before user.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (subtitle == null) {
      throw new NullPointerException("Null subtitle");
    }
    this.subtitle = subtitle;
    if (positiveText == null) {
      throw new NullPointerException("Null positiveText");
    }
    this.positiveText = positiveText;
    if (negativeText == null) {
      throw new NullPointerException("Null negativeText");
    }
    this.negativeText = negativeText;
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String subtitle() {
    return subtitle;
  }

  @Override
  public String positiveText() {
    return positiveText;
  }

  @Override
  public String negativeText() {
    return negativeText;
  }

  @Override
  public User user() {
    return user;
  }

  @Override
  public String toString() {
    return "TwoButtonAvatarDialogPresenterData{"
        + "title=" + title + ", "
        + "subtitle=" + subtitle + ", "
        + "positiveText=" + positiveText + ", "
        + "negativeText=" + negativeText + ", "
        + "user=" + user
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TwoButtonAvatarDialogPresenterData) {
      TwoButtonAvatarDialogPresenterData that = (TwoButtonAvatarDialogPresenterData) o;
      // Direct equals calls are safe because no field can be null. Any
      // TwoButtonAvatarDialogPresenterData with equal values matches, and user is compared through
      // User.equals.
      return this.title.equals(that.title())
          && this.subtitle.equals(that.subtitle())
          && this.positiveText.equals(that.positiveText())
          && this.negativeText.equals(that.negativeText())
          && this.user.equals(that.user());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // int arithmetic wraps on overflow; 1000003 * 1000003 already wraps to -721379959. Equal
    // values still always hash equally.
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= subtitle.hashCode();
    h$ *= 1000003;
    h$ ^= positiveText.hashCode();
    h$ *= 1000003;
    h$ ^= negativeText.hashCode();
    h$ *= 1000003;
    h$ ^= user.hashCode();
    return h$;
  }

  public static class Builder extends TwoButtonAvatarDialogPresenterData.Builder {
    private String title;
    private String subtitle;
    private String positiveText;
    private String negativeText;
    private User user;

    public Builder() {
    }

    @Override
    public TwoButtonAvatarDialogPresenterData.Builder title(String title) {
      // Fails in the setter rather than in build, so the stack trace points at the caller that
      // passed null.
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public TwoButtonAvatarDialogPresenterData.Builder subtitle(String subtitle) {
      if (subtitle == null) {
        throw new NullPointerException("Null subtitle");
      }
      this.subtitle = subtitle;
      return this;
    }

    @Override
    public TwoButtonAvatarDialogPresenterData.Builder positiveText(String positiveText) {
      if (positiveText == null) {
        throw new NullPointerException("Null positiveText");
      }
      this.positiveText = positiveText;
      return this;
    }

    @Override
    public TwoButtonAvatarDialogPresenterData.Builder negativeText(String negativeText) {
      if (negativeText == null) {
        throw new NullPointerException("Null negativeText");
      }
      this.negativeText = negativeText;
      return this;
    }

    @Override
    public TwoButtonAvatarDialogPresenterData.Builder user(User user) {
      if (user == null) {
        throw new NullPointerException("Null user");
      }
      this.user = user;
      return this;
    }

    @Override
    public TwoButtonAvatarDialogPresenterData build() {
      // Names every property that was never set in one message, e.g. "Missing required properties:
      // subtitle user".
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.subtitle == null) {
        missing += " subtitle";
      }
      if (this.positiveText == null) {
        missing += " positiveText";
      }
      if (this.negativeText == null) {
        missing += " negativeText";
      }
      if (this.user == null) {
        missing += " user";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new TwoButtonAvatarDialogPresenterDataImpl(this.title,
          this.subtitle,
          this.positiveText,
          this.negativeText,
          this.user);
    }
  }
}
