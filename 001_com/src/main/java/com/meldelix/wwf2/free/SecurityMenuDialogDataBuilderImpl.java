package com.meldelix.wwf2.free;

import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenter;
import com.meldelix.words2.navigators.SecurityMenuDialogData;
import java.lang.ref.WeakReference;

/**
 * Builder of {@link SecurityMenuDialogData}, written as AutoValue generates it; build() fails when a required
 * property was never set. The value class is nested as {@link Value}.
 */
public final class SecurityMenuDialogDataBuilderImpl extends SecurityMenuDialogData.Builder {
  /**
   * Every field is boxed or nullable so that null means "never set". Only callback is optional.
   */
  private Boolean fromChat;
  private String opponentName;
  private Long opponentId;
  private Boolean showClearConversation;
  private Boolean disableClearConversation;
  private Boolean disableReportUser;
  private Boolean disableBlockUser;
  private String titleText;
  private WeakReference<SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback> callback;

  public SecurityMenuDialogDataBuilderImpl() {
  }

  @Override
  public SecurityMenuDialogData.Builder fromChat(boolean fromChat) {
    this.fromChat = fromChat;
    return this;
  }

  @Override
  public SecurityMenuDialogData.Builder opponentName(String opponentName) {
    // Null is rejected here, so the exception points at the caller that passed it rather than at a
    // later build().
    if (opponentName == null) {
      throw new NullPointerException("Null opponentName");
    }
    this.opponentName = opponentName;
    return this;
  }

  @Override
  public SecurityMenuDialogData.Builder opponentId(long opponentId) {
    this.opponentId = opponentId;
    return this;
  }

  @Override
  public SecurityMenuDialogData.Builder showClearConversation(boolean showClearConversation) {
    this.showClearConversation = showClearConversation;
    return this;
  }

  @Override
  public SecurityMenuDialogData.Builder disableClearConversation(boolean disableClearConversation) {
    this.disableClearConversation = disableClearConversation;
    return this;
  }

  @Override
  public SecurityMenuDialogData.Builder disableReportUser(boolean disableReportUser) {
    this.disableReportUser = disableReportUser;
    return this;
  }

  @Override
  public SecurityMenuDialogData.Builder disableBlockUser(boolean disableBlockUser) {
    this.disableBlockUser = disableBlockUser;
    return this;
  }

  @Override
  public SecurityMenuDialogData.Builder titleText(String titleText) {
    if (titleText == null) {
      throw new NullPointerException("Null titleText");
    }
    this.titleText = titleText;
    return this;
  }

  /**
   * Null is allowed. The WeakReference's target may also be cleared later, so readers must handle
   * a null get().
   */
  @Override
  public SecurityMenuDialogData.Builder callback(WeakReference<SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback> callback) {
    this.callback = callback;
    return this;
  }

  @Override
  public SecurityMenuDialogData build() {
    // Every property except callback is required, and all missing names are listed, e.g. "Missing
    // required properties: fromChat opponentId".
    String missing = "";
    if (this.fromChat == null) {
      missing += " fromChat";
    }
    if (this.opponentName == null) {
      missing += " opponentName";
    }
    if (this.opponentId == null) {
      missing += " opponentId";
    }
    if (this.showClearConversation == null) {
      missing += " showClearConversation";
    }
    if (this.disableClearConversation == null) {
      missing += " disableClearConversation";
    }
    if (this.disableReportUser == null) {
      missing += " disableReportUser";
    }
    if (this.disableBlockUser == null) {
      missing += " disableBlockUser";
    }
    if (this.titleText == null) {
      missing += " titleText";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The argument order must match Value's constructor. Four booleans sit side by side, so
    // swapping two still compiles but mixes up the flags.
    return new Value(this.fromChat, this.opponentName, this.opponentId, this.showClearConversation, this.disableClearConversation, this.disableReportUser, this.disableBlockUser, this.titleText, this.callback);
  }

  /**
   * Package-private, so callers outside this package get instances only through the builder.
   */
  static final class Value extends SecurityMenuDialogData {
    private final boolean fromChat;
    private final String opponentName;
    private final long opponentId;
    private final boolean showClearConversation;
    private final boolean disableClearConversation;
    private final boolean disableReportUser;
    private final boolean disableBlockUser;
    private final String titleText;
    private final WeakReference<SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback> callback;

    public Value(boolean fromChat, String opponentName, long opponentId, boolean showClearConversation, boolean disableClearConversation, boolean disableReportUser, boolean disableBlockUser, String titleText, WeakReference<SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback> callback) {
      this.fromChat = fromChat;
      // The constructor repeats the null checks, so a Value built without the builder still never
      // holds a null string.
      if (opponentName == null) {
        throw new NullPointerException("Null opponentName");
      }
      this.opponentName = opponentName;
      this.opponentId = opponentId;
      this.showClearConversation = showClearConversation;
      this.disableClearConversation = disableClearConversation;
      this.disableReportUser = disableReportUser;
      this.disableBlockUser = disableBlockUser;
      if (titleText == null) {
        throw new NullPointerException("Null titleText");
      }
      this.titleText = titleText;
      this.callback = callback;
    }

    @Override
    public boolean fromChat() {
      return fromChat;
    }

    @Override
    public String opponentName() {
      return opponentName;
    }

    @Override
    public long opponentId() {
      return opponentId;
    }

    @Override
    public boolean showClearConversation() {
      return showClearConversation;
    }

    @Override
    public boolean disableClearConversation() {
      return disableClearConversation;
    }

    @Override
    public boolean disableReportUser() {
      return disableReportUser;
    }

    @Override
    public boolean disableBlockUser() {
      return disableBlockUser;
    }

    @Override
    public String titleText() {
      return titleText;
    }

    @Override
    public WeakReference<SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback> callback() {
      return callback;
    }

    @Override
    public String toString() {
      return "SecurityMenuDialogData{"
          + "fromChat=" + fromChat
          + ", opponentName=" + opponentName
          + ", opponentId=" + opponentId
          + ", showClearConversation=" + showClearConversation
          + ", disableClearConversation=" + disableClearConversation
          + ", disableReportUser=" + disableReportUser
          + ", disableBlockUser=" + disableBlockUser
          + ", titleText=" + titleText
          + ", callback=" + callback
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SecurityMenuDialogData) {
        SecurityMenuDialogData that = (SecurityMenuDialogData) o;
        // opponentName and titleText are used without null checks, relying on the constructor.
        // callback is compared with WeakReference's equals, which is identity, so two separate
        // wrappers around the same callback are not equal.
        return this.fromChat == that.fromChat()
            && this.opponentName.equals(that.opponentName())
            && this.opponentId == that.opponentId()
            && this.showClearConversation == that.showClearConversation()
            && this.disableClearConversation == that.disableClearConversation()
            && this.disableReportUser == that.disableReportUser()
            && this.disableBlockUser == that.disableBlockUser()
            && this.titleText.equals(that.titleText())
            && (this.callback == null ? that.callback() == null : this.callback.equals(that.callback()));
      }
      return false;
    }

    @Override
    public int hashCode() {
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= fromChat ? 1231 : 1237;
      h$ *= 1000003;
      h$ ^= opponentName.hashCode();
      h$ *= 1000003;
      // Folds the high 32 bits onto the low ones, as Long.hashCode does. For example, 0x100000001
      // gives 1 XOR 1 = 0.
      h$ ^= (int) ((opponentId >>> 32) ^ opponentId);
      h$ *= 1000003;
      h$ ^= showClearConversation ? 1231 : 1237;
      h$ *= 1000003;
      h$ ^= disableClearConversation ? 1231 : 1237;
      h$ *= 1000003;
      h$ ^= disableReportUser ? 1231 : 1237;
      h$ *= 1000003;
      h$ ^= disableBlockUser ? 1231 : 1237;
      h$ *= 1000003;
      h$ ^= titleText.hashCode();
      h$ *= 1000003;
      // This is the identity hash of the WeakReference, which matches the identity-based equals
      // above.
      h$ ^= (callback == null) ? 0 : callback.hashCode();
      return h$;
    }
  }
}
