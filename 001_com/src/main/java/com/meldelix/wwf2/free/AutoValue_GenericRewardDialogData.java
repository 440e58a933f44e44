package com.meldelix.wwf2.free;

import java.util.List;
import com.meldelix.words2.rewarddialog.ui.GenericRewardDialogData;

/**
 * Immutable value class for {@link GenericRewardDialogData}, written as AutoValue generates it.
 */
public final class AutoValue_GenericRewardDialogData extends GenericRewardDialogData {

  /**
   * Every property is required. The constructor and each builder setter reject null, so equals,
   * hashCode and toString can dereference fields without checks.
   */
  private final String textHeader;
  private final String textDescription;
  private final String textCloseButton;
  /**
   * The lists are stored as the references passed in, with no copy made here. Later changes
   * through the caller's list show up in this value and in its hashCode.
   */
  private final List<String> textRewardTop;
  private final List<String> textQuantityTop;
  private final List<Integer> imageRewardTop;
  private final String textHeaderBottom;
  private final List<String> textRewardBottom;
  private final List<Integer> imageRewardBottom;
  private final TaxonomyFunctions taxonomyFunctions;

  /**
   * Checks run in parameter order, so when several arguments are null the exception names only the
   * first, for example textHeader before taxonomyFunctions.
   */
  public AutoValue_GenericRewardDialogData(
      String textHeader,
      String textDescription,
      String textCloseButton,
      List<String> textRewardTop,
      List<String> textQuantityTop,
      List<Integer> imageRewardTop,
      String textHeaderBottom,
      List<String> textRewardBottom,
      List<Integer> imageRewardBottom,
      TaxonomyFunctions taxonomyFunctions) {
    if (textHeader == null) {
      throw new NullPointerException("Null textHeader");
    }
    this.textHeader = textHeader;
    if (textDescription == null) {
      throw new NullPointerException("Null textDescription");
    }
    this.textDescription = textDescription;
    if (textCloseButton == null) {
      throw new NullPointerException("Null textCloseButton");
    }
    this.textCloseButton = textCloseButton;
    if (textRewardTop == null) {
      throw new NullPointerException("Null textRewardTop");
    }
    this.textRewardTop = textRewardTop;
    if (textQuantityTop == null) {
      throw new NullPointerException("Null textQuantityTop");
    }
    this.textQuantityTop = textQuantityTop;
    if (imageRewardTop == null) {
      throw new NullPointerException("Null imageRewardTop");
    }
    this.imageRewardTop = imageRewardTop;
    if (textHeaderBottom == null) {
      throw new NullPointerException("Null textHeaderBottom");
    }
    this.textHeaderBottom = textHeaderBottom;
    if (textRewardBottom == null) {
      throw new NullPointerException("Null textRewardBottom");
    }
    this.textRewardBottom = textRewardBottom;
    if (imageRewardBottom == null) {
      throw new NullPointerException("Null imageRewardBottom");
    }
    this.imageRewardBottom = imageRewardBottom;
    if (taxonomyFunctions == null) {
      throw new NullPointerException("Null taxonomyFunctions");
    }
    this.taxonomyFunctions = taxonomyFunctions;
  }

  @Override
  public String textHeader() {
    return textHeader;
  }

  @Override
  public String textDescription() {
    return textDescription;
  }

  @Override
  public String textCloseButton() {
    return textCloseButton;
  }

  @Override
  public List<String> textRewardTop() {
    return textRewardTop;
  }

  @Override
  public List<String> textQuantityTop() {
    return textQuantityTop;
  }

  @Override
  public List<Integer> imageRewardTop() {
    return imageRewardTop;
  }

  @Override
  public String textHeaderBottom() {
    return textHeaderBottom;
  }

  @Override
  public List<String> textRewardBottom() {
    return textRewardBottom;
  }

  @Override
  public List<Integer> imageRewardBottom() {
    return imageRewardBottom;
  }

  @Override
  public TaxonomyFunctions taxonomyFunctions() {
    return taxonomyFunctions;
  }

  @Override
  public String toString() {
    // The lists print through their own toString, so their elements appear in full.
    return "GenericRewardDialogData{"
        + "textHeader=" + textHeader + ", "
        + "textDescription=" + textDescription + ", "
        + "textCloseButton=" + textCloseButton + ", "
        + "textRewardTop=" + textRewardTop + ", "
        + "textQuantityTop=" + textQuantityTop + ", "
        + "imageRewardTop=" + imageRewardTop + ", "
        + "textHeaderBottom=" + textHeaderBottom + ", "
        + "textRewardBottom=" + textRewardBottom + ", "
        + "imageRewardBottom=" + imageRewardBottom + ", "
        + "taxonomyFunctions=" + taxonomyFunctions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // This matches any GenericRewardDialogData through its accessors, not only this class, so
    // another implementation holding the same ten values is equal.
    if (o instanceof GenericRewardDialogData) {
      GenericRewardDialogData that = (GenericRewardDialogData) o;
      return this.textHeader.equals(that.textHeader())
          && this.textDescription.equals(that.textDescription())
          && this.textCloseButton.equals(that.textCloseButton())
          && this.textRewardTop.equals(that.textRewardTop())
          && this.textQuantityTop.equals(that.textQuantityTop())
          && this.imageRewardTop.equals(that.imageRewardTop())
          && this.textHeaderBottom.equals(that.textHeaderBottom())
          && this.textRewardBottom.equals(that.textRewardBottom())
          && this.imageRewardBottom.equals(that.imageRewardBottom())
          && this.taxonomyFunctions.equals(that.taxonomyFunctions());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1, then for each field in declaration order multiplies by 1000003 and
    // XORs in that field's hash. After the first field it is 1000003 ^ textHeader.hashCode().
    // Overflow wraps silently. The fields must stay the same as those in equals so equal values
    // hash equally.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= textHeader.hashCode();
    h$ *= 1000003;
    h$ ^= textDescription.hashCode();
    h$ *= 1000003;
    h$ ^= textCloseButton.hashCode();
    h$ *= 1000003;
    h$ ^= textRewardTop.hashCode();
    h$ *= 1000003;
    h$ ^= textQuantityTop.hashCode();
    h$ *= 1000003;
    h$ ^= imageRewardTop.hashCode();
    h$ *= 1000003;
    h$ ^= textHeaderBottom.hashCode();
    h$ *= 1000003;
    h$ ^= textRewardBottom.hashCode();
    h$ *= 1000003;
    h$ ^= imageRewardBottom.hashCode();
    h$ *= 1000003;
    h$ ^= taxonomyFunctions.hashCode();
    return h$;
  }

  /**
   * Fields start null, and null means "not set". The setters throw on null instead of clearing a
   * value, so a property cannot be unset once it is set.
   */
  public static class Builder extends GenericRewardDialogData.Builder {
    private String textHeader;
    private String textDescription;
    private String textCloseButton;
    private List<String> textRewardTop;
    private List<String> textQuantityTop;
    private List<Integer> imageRewardTop;
    private String textHeaderBottom;
    private List<String> textRewardBottom;
    private List<Integer> imageRewardBottom;
    private TaxonomyFunctions taxonomyFunctions;

    public Builder() {
    }

    @Override
    public GenericRewardDialogData.Builder textHeader(String textHeader) {
      if (textHeader == null) {
        throw new NullPointerException("Null textHeader");
      }
      this.textHeader = textHeader;
      return this;
    }

    @Override
    public GenericRewardDialogData.Builder textDescription(String textDescription) {
      if (textDescription == null) {
        throw new NullPointerException("Null textDescription");
      }
      this.textDescription = textDescription;
      return this;
    }

    @Override
    public GenericRewardDialogData.Builder textCloseButton(String textCloseButton) {
      if (textCloseButton == null) {
        throw new NullPointerException("Null textCloseButton");
      }
      this.textCloseButton = textCloseButton;
      return this;
    }

    @Override
    public GenericRewardDialogData.Builder textRewardTop(List<String> textRewardTop) {
      if (textRewardTop == null) {
        throw new NullPointerException("Null textRewardTop");
      }
      this.textRewardTop = textRewardTop;
      return this;
    }

    @Override
    public GenericRewardDialogData.Builder textQuantityTop(List<String> textQuantityTop) {
      if (textQuantityTop == null) {
        throw new NullPointerException("Null textQuantityTop");
      }
      this.textQuantityTop = textQuantityTop;
      return this;
    }

    @Override
    public GenericRewardDialogData.Builder imageRewardTop(List<Integer> imageRewardTop) {
      if (imageRewardTop == null) {
        throw new NullPointerException("Null imageRewardTop");
      }
      this.imageRewardTop = imageRewardTop;
      return this;
    }

    @Override
    public GenericRewardDialogData.Builder textHeaderBottom(String textHeaderBottom) {
      if (textHeaderBottom == null) {
        throw new NullPointerException("Null textHeaderBottom");
      }
      this.textHeaderBottom = textHeaderBottom;
      return this;
    }

    @Override
    public GenericRewardDialogData.Builder textRewardBottom(List<String> textRewardBottom) {
      if (textRewardBottom == null) {
        throw new NullPointerException("Null textRewardBottom");
      }
      this.textRewardBottom = textRewardBottom;
      return this;
    }

    @Override
    public GenericRewardDialogData.Builder imageRewardBottom(List<Integer> imageRewardBottom) {
      if (imageRewardBottom == null) {
        throw new NullPointerException("Null imageRewardBottom");
      }
      this.imageRewardBottom = imageRewardBottom;
      return this;
    }

    @Override
    public GenericRewardDialogData.Builder taxonomyFunctions(TaxonomyFunctions taxonomyFunctions) {
      if (taxonomyFunctions == null) {
        throw new NullPointerException("Null taxonomyFunctions");
      }
      this.taxonomyFunctions = taxonomyFunctions;
      return this;
    }

    @Override
    public GenericRewardDialogData build() {
      // Every unset property is collected before failing, so one exception lists them all. For
      // example, " textHeader taxonomyFunctions" is reported when only those two are missing. Each
      // name carries its own leading space, which separates it from the colon in the message.
      String missing = "";
      if (this.textHeader == null) {
        missing += " textHeader";
      }
      if (this.textDescription == null) {
        missing += " textDescription";
      }
      if (this.textCloseButton == null) {
        missing += " textCloseButton";
      }
      if (this.textRewardTop == null) {
        missing += " textRewardTop";
      }
      if (this.textQuantityTop == null) {
        missing += " textQuantityTop";
      }
      if (this.imageRewardTop == null) {
        missing += " imageRewardTop";
      }
      if (this.textHeaderBottom == null) {
        missing += " textHeaderBottom";
      }
      if (this.textRewardBottom == null) {
        missing += " textRewardBottom";
      }
      if (this.imageRewardBottom == null) {
        missing += " imageRewardBottom";
      }
      if (this.taxonomyFunctions == null) {
        missing += " taxonomyFunctions";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Every field is non-null at this point, so the constructor's null checks cannot fire.
      return new AutoValue_GenericRewardDialogData(this.textHeader,
          this.textDescription,
          this.textCloseButton,
          this.textRewardTop,
          this.textQuantityTop,
          this.imageRewardTop,
          this.textHeaderBottom,
          this.textRewardBottom,
          this.imageRewardBottom,
          this.taxonomyFunctions);
    }
  }
}
