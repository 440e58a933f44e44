package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.wwf3.memories.data.Memory;

/**
 * Fields, accessors, equals, hashCode and toString of {@link Memory}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_Memory extends Memory {

  private final String type;
  private final Long userId;
  private final Integer rivalryStat;
  private final String id;
  private final Long expiryTimeStamp;
  private final String rivalryMetric;

  /**
   * Every property is required. The first null argument, in parameter order, throws a
   * NullPointerException naming it, and no instance is created.
   */
  public $AutoValue_Memory(
      String type,
      Long userId,
      Integer rivalryStat,
      String id,
      Long expiryTimeStamp,
      String rivalryMetric) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (userId == null) {
      throw new NullPointerException("Null userId");
    }
    this.userId = userId;
    if (rivalryStat == null) {
      throw new NullPointerException("Null rivalryStat");
    }
    this.rivalryStat = rivalryStat;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (expiryTimeStamp == null) {
      throw new NullPointerException("Null expiryTimeStamp");
    }
    this.expiryTimeStamp = expiryTimeStamp;
    if (rivalryMetric == null) {
      throw new NullPointerException("Null rivalryMetric");
    }
    this.rivalryMetric = rivalryMetric;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public Long userId() {
    return userId;
  }

  @Override
  public Integer rivalryStat() {
    return rivalryStat;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public Long expiryTimeStamp() {
    return expiryTimeStamp;
  }

  @Override
  public String rivalryMetric() {
    return rivalryMetric;
  }

  @Override
  public String toString() {
    return "Memory{"
        + "type=" + type + ", "
        + "userId=" + userId + ", "
        + "rivalryStat=" + rivalryStat + ", "
        + "id=" + id + ", "
        + "expiryTimeStamp=" + expiryTimeStamp + ", "
        + "rivalryMetric=" + rivalryMetric
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Memory) {
      Memory that = (Memory) o;
      // No null checks are needed here because the constructor rejects nulls. Boxed Long and
      // Integer are compared by value through equals, not by reference.
      return this.type.equals(that.type())
          && this.userId.equals(that.userId())
          && this.rivalryStat.equals(that.rivalryStat())
          && this.id.equals(that.id())
          && this.expiryTimeStamp.equals(that.expiryTimeStamp())
          && this.rivalryMetric.equals(that.rivalryMetric());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Multiplying by 1000003 before each XOR makes the result depend on field order, so reordering
    // the fields changes the hash values.
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= userId.hashCode();
    h$ *= 1000003;
    h$ ^= rivalryStat.hashCode();
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= expiryTimeStamp.hashCode();
    h$ *= 1000003;
    h$ ^= rivalryMetric.hashCode();
    return h$;
  }
}
