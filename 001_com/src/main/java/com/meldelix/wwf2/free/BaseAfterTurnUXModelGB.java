package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import java.util.List;
import com.meldelix.wwf3.afterturnux.domain.AfterTurnUXModelGB;
import com.meldelix.wwf3.afterturnux.domain.AfterTurnUXCellDataGB;
import com.meldelix.wwf3.afterturnux.domain.AutoValue_AfterTurnUXModelGB;

/**
 * Fields, accessors, equals, hashCode and toString of {@link AfterTurnUXModelGB}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class BaseAfterTurnUXModelGB extends AfterTurnUXModelGB {

  /**
   * Required and never null. The list is stored as passed, so changes made later through the
   * caller's reference show up in this value's equals and hashCode.
   */
  private final List<AfterTurnUXCellDataGB> cellData;

  public BaseAfterTurnUXModelGB(
      List<AfterTurnUXCellDataGB> cellData) {
    if (cellData == null) {
      throw new NullPointerException("Null cellData");
    }
    this.cellData = cellData;
  }

  @Override
  public List<AfterTurnUXCellDataGB> cellData() {
    return cellData;
  }

  @Override
  public String toString() {
    return "AfterTurnUXModelGB{"
        + "cellData=" + cellData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AfterTurnUXModelGB) {
      AfterTurnUXModelGB that = (AfterTurnUXModelGB) o;
      // Compares through the accessor, so any AfterTurnUXModelGB implementation with an equal list
      // counts as equal.
      return this.cellData.equals(that.cellData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // With a single field the result is (1 * 1000003) ^ cellData.hashCode(). Keep it in step with
    // equals.
    h$ *= 1000003;
    h$ ^= cellData.hashCode();
    return h$;
  }

  public static class Builder extends AfterTurnUXModelGB.Builder {
    private List<AfterTurnUXCellDataGB> cellData;

    public Builder() {
    }

    @Override
    public AfterTurnUXModelGB.Builder cellData(List<AfterTurnUXCellDataGB> cellData) {
      if (cellData == null) {
        throw new NullPointerException("Null cellData");
      }
      this.cellData = cellData;
      return this;
    }

    @Override
    public AfterTurnUXModelGB build() {
      String missing = "";
      if (this.cellData == null) {
        missing += " cellData";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AfterTurnUXModelGB(this.cellData);
    }
  }
}
