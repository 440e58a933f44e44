/*
 * Immutable pair of a message type and a game-complete flag. The constructor is private, so
 * instances come only from the nested Builder: it collects the values, and build fails unless both
 * were supplied. The equals, hashCode and toString methods use both fields.
 */
package com.meldelix.words2.zoom.data;

final class AutoValue_WordsLiveGameCompletionMessage extends WordsLiveGameCompletionMessage {
  private final ZoomMessageType messageType;
  private final boolean isGameComplete;
  /**
   * No null check happens here, because the Builder's messageType setter and build have already
   * refused a null type.
   */
  private AutoValue_WordsLiveGameCompletionMessage(
      ZoomMessageType messageType,
      boolean isGameComplete) {
    this.messageType = messageType;
    this.isGameComplete = isGameComplete;
  }
  @Override
  public ZoomMessageType messageType() {
    return messageType;
  }
  @Override
  public boolean isGameComplete() {
    return isGameComplete;
  }
  @Override
  public String toString() {
    return "WordsLiveGameCompletionMessage{"
        + "messageType=" + messageType + ", "
        + "isGameComplete=" + isGameComplete
        + "}";
  }
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WordsLiveGameCompletionMessage) {
      WordsLiveGameCompletionMessage that = (WordsLiveGameCompletionMessage) o;
      return (this.messageType.equals(that.messageType()))
           && (this.isGameComplete == that.isGameComplete());
    }
    return false;
  }
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.messageType.hashCode();
    h *= 1000003;
    // The flag adds 1231 for true or 1237 for false, the values Boolean.hashCode uses, after the
    // type's hash has been mixed in.
    h ^= this.isGameComplete ? 1231 : 1237;
    return h;
  }

  static final class Builder extends WordsLiveGameCompletionMessage.Builder {
    private ZoomMessageType messageType;
    /**
     * Boxed so that null marks a flag never set, which is kept apart from false.
     */
    private Boolean isGameComplete;
    Builder() {
    }
    @Override
    public WordsLiveGameCompletionMessage.Builder messageType(ZoomMessageType messageType) {
      if (messageType == null) {
        throw new NullPointerException("Null messageType");
      }
      this.messageType = messageType;
      return this;
    }
    @Override
    public WordsLiveGameCompletionMessage.Builder isGameComplete(boolean isGameComplete) {
      this.isGameComplete = isGameComplete;
      return this;
    }
    @Override
    public WordsLiveGameCompletionMessage build() {
      // Collects the name of each unset property; with neither set the error reads "Missing
      // required properties: messageType isGameComplete".
      String missing = "";
      if (messageType == null) {
        missing += " messageType";
      }
      if (isGameComplete == null) {
        missing += " isGameComplete";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_WordsLiveGameCompletionMessage(
          messageType,
          isGameComplete);
    }
  }

}
