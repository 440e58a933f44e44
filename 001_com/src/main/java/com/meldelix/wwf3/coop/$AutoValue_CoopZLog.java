package com.meldelix.wwf3.coop;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldelix.words2.zoom.data.CoopZoomMessage;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CoopZLog}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
abstract class $AutoValue_CoopZLog extends CoopZLog {

  /**
   * filter, method and level are required and non-null. The other seven may be null, and equals
   * and hashCode handle that explicitly.
   */
  private final String filter;
  private final Long partyId;
  private final String method;
  private final String params;
  private final String data;
  private final Integer errorCode;
  private final String errorDetails;
  /**
   * Compared with equals, which for an enum is identity.
   */
  private final CoopZoomMessage.CoopZoomEventType zoomEventType;
  private final String level;
  private final JsonObject jsonValue;

  $AutoValue_CoopZLog(
      String filter,
      @Nullable Long partyId,
      String method,
      @Nullable String params,
      @Nullable String data,
      @Nullable Integer errorCode,
      @Nullable String errorDetails,
      @Nullable CoopZoomMessage.CoopZoomEventType zoomEventType,
      String level,
      @Nullable JsonObject jsonValue) {
    // Required fields are checked in declaration order; the first null throws and names only that
    // field.
    if (filter == null) {
      throw new NullPointerException("Null filter");
    }
    this.filter = filter;
    this.partyId = partyId;
    if (method == null) {
      throw new NullPointerException("Null method");
    }
    this.method = method;
    this.params = params;
    this.data = data;
    this.errorCode = errorCode;
    this.errorDetails = errorDetails;
    this.zoomEventType = zoomEventType;
    if (level == null) {
      throw new NullPointerException("Null level");
    }
    this.level = level;
    this.jsonValue = jsonValue;
  }

  @Override
  public String filter() {
    return filter;
  }

  @Nullable
  @Override
  public Long partyId() {
    return partyId;
  }

  @Override
  public String method() {
    return method;
  }

  @Nullable
  @Override
  public String params() {
    return params;
  }

  @Nullable
  @Override
  public String data() {
    return data;
  }

  @Nullable
  @Override
  public Integer errorCode() {
    return errorCode;
  }

  @Nullable
  @Override
  public String errorDetails() {
    return errorDetails;
  }

  @Nullable
  @Override
  public CoopZoomMessage.CoopZoomEventType zoomEventType() {
    return zoomEventType;
  }

  @Override
  public String level() {
    return level;
  }

  @Nullable
  @Override
  public JsonObject jsonValue() {
    return jsonValue;
  }

  @Override
  public String toString() {
    return "CoopZLog{"
        + "filter=" + filter + ", "
        + "partyId=" + partyId + ", "
        + "method=" + method + ", "
        + "params=" + params + ", "
        + "data=" + data + ", "
        + "errorCode=" + errorCode + ", "
        + "errorDetails=" + errorDetails + ", "
        + "zoomEventType=" + zoomEventType + ", "
        + "level=" + level + ", "
        + "jsonValue=" + jsonValue
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopZLog) {
      CoopZLog that = (CoopZLog) o;
      // Required fields are compared directly and optional ones null-safely; two logs match only
      // when every field matches, jsonValue included. Any CoopZLog implementation qualifies, since
      // it is read through its accessors.
      return this.filter.equals(that.filter())
          && (this.partyId == null ? that.partyId() == null : this.partyId.equals(that.partyId()))
          && this.method.equals(that.method())
          && (this.params == null ? that.params() == null : this.params.equals(that.params()))
          && (this.data == null ? that.data() == null : this.data.equals(that.data()))
          && (this.errorCode == null ? that.errorCode() == null : this.errorCode.equals(that.errorCode()))
          && (this.errorDetails == null ? that.errorDetails() == null : this.errorDetails.equals(that.errorDetails()))
          && (this.zoomEventType == null ? that.zoomEventType() == null : this.zoomEventType.equals(that.zoomEventType()))
          && this.level.equals(that.level())
          && (this.jsonValue == null ? that.jsonValue() == null : this.jsonValue.equals(that.jsonValue()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same scheme as equals over the same ten fields: multiply by 1000003, then XOR in the field's
    // hash, with null giving 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= filter.hashCode();
    h$ *= 1000003;
    h$ ^= (partyId == null) ? 0 : partyId.hashCode();
    h$ *= 1000003;
    h$ ^= method.hashCode();
    h$ *= 1000003;
    h$ ^= (params == null) ? 0 : params.hashCode();
    h$ *= 1000003;
    h$ ^= (data == null) ? 0 : data.hashCode();
    h$ *= 1000003;
    h$ ^= (errorCode == null) ? 0 : errorCode.hashCode();
    h$ *= 1000003;
    h$ ^= (errorDetails == null) ? 0 : errorDetails.hashCode();
    h$ *= 1000003;
    h$ ^= (zoomEventType == null) ? 0 : zoomEventType.hashCode();
    h$ *= 1000003;
    h$ ^= level.hashCode();
    h$ *= 1000003;
    h$ ^= (jsonValue == null) ? 0 : jsonValue.hashCode();
    return h$;
  }

  @Override
  CoopZLog.Builder toBuilder() {
    return new Builder(this);
  }

  static class Builder extends CoopZLog.Builder {
    private String filter;
    private Long partyId;
    private String method;
    private String params;
    private String data;
    private Integer errorCode;
    private String errorDetails;
    private CoopZoomMessage.CoopZoomEventType zoomEventType;
    private String level;
    private JsonObject jsonValue;

    Builder() {
    }

    /**
     * Copies field references, so a builder from toBuilder starts with every value of the source
     * and shares its JsonObject.
     */
    private Builder(CoopZLog source) {
      this.filter = source.filter();
      this.partyId = source.partyId();
      this.method = source.method();
      this.params = source.params();
      this.data = source.data();
      this.errorCode = source.errorCode();
      this.errorDetails = source.errorDetails();
      this.zoomEventType = source.zoomEventType();
      this.level = source.level();
      this.jsonValue = source.jsonValue();
    }

    /**
     * The setters appear in a different order from the fields. Only the names matter, since each
     * one writes its own field.
     */
    @Override
    public CoopZLog.Builder method(String method) {
      if (method == null) {
        throw new NullPointerException("Null method");
      }
      this.method = method;
      return this;
    }

    /**
     * Optional setters accept null, which clears a value carried over by toBuilder.
     */
    @Override
    public CoopZLog.Builder partyId(Long partyId) {
      this.partyId = partyId;
      return this;
    }

    @Override
    public CoopZLog.Builder data(String data) {
      this.data = data;
      return this;
    }

    @Override
    public CoopZLog.Builder params(String params) {
      this.params = params;
      return this;
    }

    @Override
    public CoopZLog.Builder errorCode(Integer errorCode) {
      this.errorCode = errorCode;
      return this;
    }

    @Override
    public CoopZLog.Builder errorDetails(String errorDetails) {
      this.errorDetails = errorDetails;
      return this;
    }

    @Override
    public CoopZLog.Builder zoomEventType(CoopZoomMessage.CoopZoomEventType zoomEventType) {
      this.zoomEventType = zoomEventType;
      return this;
    }

    /**
     * Required setters reject null at once, so the checks in build only catch properties never
     * set.
     */
    @Override
    public CoopZLog.Builder level(String level) {
      if (level == null) {
        throw new NullPointerException("Null level");
      }
      this.level = level;
      return this;
    }

    @Override
    public CoopZLog.Builder jsonValue(JsonObject jsonValue) {
      this.jsonValue = jsonValue;
      return this;
    }

    @Override
    public CoopZLog.Builder filter(String filter) {
      if (filter == null) {
        throw new NullPointerException("Null filter");
      }
      this.filter = filter;
      return this;
    }

    @Override
    public CoopZLog build() {
      // All unset required properties are reported together, e.g. "Missing required properties:
      // method level".
      String missing = "";
      if (this.filter == null) {
        missing += " filter";
      }
      if (this.method == null) {
        missing += " method";
      }
      if (this.level == null) {
        missing += " level";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments must follow the constructor order. Six of them are String, so a swap would
      // compile and silently mix fields.
      return new AutoValue_CoopZLog(this.filter,
          this.partyId,
          this.method,
          this.params,
          this.data,
          this.errorCode,
          this.errorDetails,
          this.zoomEventType,
          this.level,
          this.jsonValue);
    }
  }
}
