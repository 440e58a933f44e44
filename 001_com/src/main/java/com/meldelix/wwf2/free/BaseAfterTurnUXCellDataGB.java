package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.wwf3.afterturnux.domain.AfterTurnUXCellDataGB;
import com.meldelix.wwf3.afterturnux.domain.AutoValue_AfterTurnUXCellDataGB;

/**
 * Fields, accessors, equals, hashCode and toString of {@link AfterTurnUXCellDataGB}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class BaseAfterTurnUXCellDataGB extends AfterTurnUXCellDataGB {

  /**
   * All eight String fields are required non-null, though empty strings are accepted; userId,
   * isMotd and index are primitives stored without range checks.
   */
  private final String cellTemplateType;
  private final String title;
  private final String subtitle;
  private final String imageUrl;
  private final String imagePath;
  private final String link;
  private final String buttonType;
  private final long userId;
  private final boolean isMotd;
  private final int index;
  private final String taxonomyCellSource;

  public BaseAfterTurnUXCellDataGB(
      String cellTemplateType,
      String title,
      String subtitle,
      String imageUrl,
      String imagePath,
      String link,
      String buttonType,
      long userId,
      boolean isMotd,
      int index,
      String taxonomyCellSource) {
    // Checks run in parameter order and stop at the first null, so with title and link both null
    // the message is "Null title".
    if (cellTemplateType == null) {
      throw new NullPointerException("Null cellTemplateType");
    }
    this.cellTemplateType = cellTemplateType;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (subtitle == null) {
      throw new NullPointerException("Null subtitle");
    }
    this.subtitle = subtitle;
    if (imageUrl == null) {
      throw new NullPointerException("Null imageUrl");
    }
    this.imageUrl = imageUrl;
    if (imagePath == null) {
      throw new NullPointerException("Null imagePath");
    }
    this.imagePath = imagePath;
    if (link == null) {
      throw new NullPointerException("Null link");
    }
    this.link = link;
    if (buttonType == null) {
      throw new NullPointerException("Null buttonType");
    }
    this.buttonType = buttonType;
    this.userId = userId;
    this.isMotd = isMotd;
    this.index = index;
    if (taxonomyCellSource == null) {
      throw new NullPointerException("Null taxonomyCellSource");
    }
    this.taxonomyCellSource = taxonomyCellSource;
  }

  @Override
  public String cellTemplateType() {
    return cellTemplateType;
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
  public String imageUrl() {
    return imageUrl;
  }

  @Override
  public String imagePath() {
    return imagePath;
  }

  @Override
  public String link() {
    return link;
  }

  @Override
  public String buttonType() {
    return buttonType;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public boolean isMotd() {
    return isMotd;
  }

  @Override
  public int index() {
    return index;
  }

  @Override
  public String taxonomyCellSource() {
    return taxonomyCellSource;
  }

  @Override
  public String toString() {
    return "AfterTurnUXCellDataGB{"
        + "cellTemplateType=" + cellTemplateType + ", "
        + "title=" + title + ", "
        + "subtitle=" + subtitle + ", "
        + "imageUrl=" + imageUrl + ", "
        + "imagePath=" + imagePath + ", "
        + "link=" + link + ", "
        + "buttonType=" + buttonType + ", "
        + "userId=" + userId + ", "
        + "isMotd=" + isMotd + ", "
        + "index=" + index + ", "
        + "taxonomyCellSource=" + taxonomyCellSource
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AfterTurnUXCellDataGB) {
      AfterTurnUXCellDataGB that = (AfterTurnUXCellDataGB) o;
      // All eleven fields take part, so two cells that differ only in index or isMotd are unequal.
      return this.cellTemplateType.equals(that.cellTemplateType())
          && this.title.equals(that.title())
          && this.subtitle.equals(that.subtitle())
          && this.imageUrl.equals(that.imageUrl())
          && this.imagePath.equals(that.imagePath())
          && this.link.equals(that.link())
          && this.buttonType.equals(that.buttonType())
          && this.userId == that.userId()
          && this.isMotd == that.isMotd()
          && this.index == that.index()
          && this.taxonomyCellSource.equals(that.taxonomyCellSource());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step is h = (h * 1000003) ^ fieldHash, so reordering the steps changes the hashes even
    // for the same values.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= cellTemplateType.hashCode();
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= subtitle.hashCode();
    h$ *= 1000003;
    h$ ^= imageUrl.hashCode();
    h$ *= 1000003;
    h$ ^= imagePath.hashCode();
    h$ *= 1000003;
    h$ ^= link.hashCode();
    h$ *= 1000003;
    h$ ^= buttonType.hashCode();
    h$ *= 1000003;
    // Folds userId's high and low halves like Long.hashCode: a userId of 7 adds 7, and
    // 0x1_0000_0002 adds 1 ^ 2 = 3.
    h$ ^= (int) ((userId >>> 32) ^ userId);
    h$ *= 1000003;
    // Adds 1231 for true and 1237 for false, the values Boolean.hashCode uses.
    h$ ^= isMotd ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= index;
    h$ *= 1000003;
    h$ ^= taxonomyCellSource.hashCode();
    return h$;
  }

  /**
   * Holds plain mutable fields with no synchronization; build() may be called again and yields a
   * new value from the current settings.
   */
  public static class Builder extends AfterTurnUXCellDataGB.Builder {
    private String cellTemplateType;
    private String title;
    private String subtitle;
    private String imageUrl;
    private String imagePath;
    private String link;
    private String buttonType;
    /**
     * Boxed so that null marks a primitive that was never set; build() requires all three.
     */
    private Long userId;
    private Boolean isMotd;
    private Integer index;
    private String taxonomyCellSource;

    public Builder() {
    }

    /**
     * String setters throw at once on null, so build() reports a String field missing only when
     * its setter was never called.
     */
    @Override
    public AfterTurnUXCellDataGB.Builder cellTemplateType(String cellTemplateType) {
      if (cellTemplateType == null) {
        throw new NullPointerException("Null cellTemplateType");
      }
      this.cellTemplateType = cellTemplateType;
      return this;
    }

    @Override
    public AfterTurnUXCellDataGB.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public AfterTurnUXCellDataGB.Builder subtitle(String subtitle) {
      if (subtitle == null) {
        throw new NullPointerException("Null subtitle");
      }
      this.subtitle = subtitle;
      return this;
    }

    @Override
    public AfterTurnUXCellDataGB.Builder imageUrl(String imageUrl) {
      if (imageUrl == null) {
        throw new NullPointerException("Null imageUrl");
      }
      this.imageUrl = imageUrl;
      return this;
    }

    @Override
    public AfterTurnUXCellDataGB.Builder imagePath(String imagePath) {
      if (imagePath == null) {
        throw new NullPointerException("Null imagePath");
      }
      this.imagePath = imagePath;
      return this;
    }

    @Override
    public AfterTurnUXCellDataGB.Builder link(String link) {
      if (link == null) {
        throw new NullPointerException("Null link");
      }
      this.link = link;
      return this;
    }

    @Override
    public AfterTurnUXCellDataGB.Builder buttonType(String buttonType) {
      if (buttonType == null) {
        throw new NullPointerException("Null buttonType");
      }
      this.buttonType = buttonType;
      return this;
    }

    /**
     * Autoboxed into a Long; any value, including 0 or a negative, counts as set.
     */
    @Override
    public AfterTurnUXCellDataGB.Builder userId(long userId) {
      this.userId = userId;
      return this;
    }

    @Override
    public AfterTurnUXCellDataGB.Builder isMotd(boolean isMotd) {
      this.isMotd = isMotd;
      return this;
    }

    @Override
    public AfterTurnUXCellDataGB.Builder index(int index) {
      // Accepts any int, including negatives; nothing ties index to a list size.
      this.index = index;
      return this;
    }

    @Override
    public AfterTurnUXCellDataGB.Builder taxonomyCellSource(String taxonomyCellSource) {
      if (taxonomyCellSource == null) {
        throw new NullPointerException("Null taxonomyCellSource");
      }
      this.taxonomyCellSource = taxonomyCellSource;
      return this;
    }

    @Override
    public AfterTurnUXCellDataGB build() {
      // Every unset field is added in declaration order before one exception is thrown, e.g.
      // "Missing required properties: userId isMotd index" when only the Strings were set.
      String missing = "";
      if (this.cellTemplateType == null) {
        missing += " cellTemplateType";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.subtitle == null) {
        missing += " subtitle";
      }
      if (this.imageUrl == null) {
        missing += " imageUrl";
      }
      if (this.imagePath == null) {
        missing += " imagePath";
      }
      if (this.link == null) {
        missing += " link";
      }
      if (this.buttonType == null) {
        missing += " buttonType";
      }
      if (this.userId == null) {
        missing += " userId";
      }
      if (this.isMotd == null) {
        missing += " isMotd";
      }
      if (this.index == null) {
        missing += " index";
      }
      if (this.taxonomyCellSource == null) {
        missing += " taxonomyCellSource";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing userId, isMotd and index cannot throw here, since the checks above already
      // rejected null.
      return new AutoValue_AfterTurnUXCellDataGB(this.cellTemplateType,
          this.title,
          this.subtitle,
          this.imageUrl,
          this.imagePath,
          this.link,
          this.buttonType,
          this.userId,
          this.isMotd,
          this.index,
          this.taxonomyCellSource);
    }
  }
}
