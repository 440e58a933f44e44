/*
 * Immutable message of a type and a technical-issues flag, created only through the nested Builder
 * because the constructor is private. The Builder's setters store the values, and build refuses to
 * create the message until both are present. The equals, hashCode and toString methods cover both
 * fields.
 */
package com.meldelix.words2.zoom.data;

final class AutoValue_WordsLiveTechnicalIssuesZoomMessage extends WordsLiveTechnicalIssuesZoomMessage {
  private final ZoomMessageType messageType;
  private final boolean technicalIssues;
  /**
   * Skips null checks because the Builder only calls it after messageType has been checked for
   * null in both the setter and build.
   */
  private AutoValue_WordsLiveTechnicalIssuesZoomMessage(
      ZoomMessageType messageType,
      boolean technicalIssues) {
    this.messageType = messageType;
    this.technicalIssues = technicalIssues;
  }
  @Override
  public ZoomMessageType messageType() {
    return messageType;
  }
  @Override
  public boolean technicalIssues() {
    return technicalIssues;
  }
  @Override
  public String toString() {
    return "WordsLiveTechnicalIssuesZoomMessage{"
        + "messageType=" + messageType + ", "
        + "technicalIssues=" + technicalIssues
        + "}";
  }
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WordsLiveTechnicalIssuesZoomMessage) {
      WordsLiveTechnicalIssuesZoomMessage that = (WordsLiveTechnicalIssuesZoomMessage) o;
      return (this.messageType.equals(that.messageType()))
           && (this.technicalIssues == that.technicalIssues());
    }
    return false;
  }
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.messageType.hashCode();
    h *= 1000003;
    // A true flag contributes 1231 and a false one 1237, the same values as Boolean.hashCode,
    // XORed in after the multiplied type hash.
    h ^= this.technicalIssues ? 1231 : 1237;
    return h;
  }

  static final class Builder extends WordsLiveTechnicalIssuesZoomMessage.Builder {
    private ZoomMessageType messageType;
    /**
     * A boxed Boolean so the builder can tell a flag that was never set (null) from an explicit
     * false.
     */
    private Boolean technicalIssues;
    Builder() {
    }
    @Override
    public WordsLiveTechnicalIssuesZoomMessage.Builder messageType(ZoomMessageType messageType) {
      if (messageType == null) {
        throw new NullPointerException("Null messageType");
      }
      this.messageType = messageType;
      return this;
    }
    @Override
    public WordsLiveTechnicalIssuesZoomMessage.Builder technicalIssues(boolean technicalIssues) {
      this.technicalIssues = technicalIssues;
      return this;
    }
    @Override
    public WordsLiveTechnicalIssuesZoomMessage build() {
      // Each missing property's name is appended after a space; builder() presets the type, so
      // forgetting technicalIssues gives "Missing required properties: technicalIssues".
      String missing = "";
      if (messageType == null) {
        missing += " messageType";
      }
      if (technicalIssues == null) {
        missing += " technicalIssues";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_WordsLiveTechnicalIssuesZoomMessage(
          messageType,
          technicalIssues);
    }
  }

}
