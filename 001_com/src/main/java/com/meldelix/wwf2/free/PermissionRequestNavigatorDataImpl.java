package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import java.lang.ref.WeakReference;
import com.meldelix.words2.permissions.ui.PermissionRequestNavigatorData;
import com.meldelix.words2.permissions.ui.RequestPermissionNavigator;

/**
 * Immutable value class for {@link PermissionRequestNavigatorData}, written as AutoValue generates it.
 */
public final class PermissionRequestNavigatorDataImpl extends PermissionRequestNavigatorData {

  private final String permission;
  private final boolean checkForPrePrompt;
  /**
   * The listener is held weakly, so this data does not keep it alive, and get() may return null
   * once the listener is collected.
   */
  private final WeakReference<RequestPermissionNavigator.Listener> listener;
  private final int permissionDialogTitle;
  private final int permissionDialogMessage;
  private final String taxonomyKingdom;
  private final String taxonomyPhylum;

  /**
   * permission and listener are required and must not be null. The taxonomy strings may be null.
   * The two dialog ints are stored unchecked.
   */
  public PermissionRequestNavigatorDataImpl(
      String permission,
      boolean checkForPrePrompt,
      WeakReference<RequestPermissionNavigator.Listener> listener,
      int permissionDialogTitle,
      int permissionDialogMessage,
      @Nullable String taxonomyKingdom,
      @Nullable String taxonomyPhylum) {
    if (permission == null) {
      throw new NullPointerException("Null permission");
    }
    this.permission = permission;
    this.checkForPrePrompt = checkForPrePrompt;
    if (listener == null) {
      throw new NullPointerException("Null listener");
    }
    this.listener = listener;
    this.permissionDialogTitle = permissionDialogTitle;
    this.permissionDialogMessage = permissionDialogMessage;
    this.taxonomyKingdom = taxonomyKingdom;
    this.taxonomyPhylum = taxonomyPhylum;
  }

  @Override
  public String permission() {
    return permission;
  }

  @Override
  public boolean checkForPrePrompt() {
    return checkForPrePrompt;
  }

  @Override
  public WeakReference<RequestPermissionNavigator.Listener> listener() {
    return listener;
  }

  @Override
  public int permissionDialogTitle() {
    return permissionDialogTitle;
  }

  @Override
  public int permissionDialogMessage() {
    return permissionDialogMessage;
  }

  @Nullable
  @Override
  public String taxonomyKingdom() {
    return taxonomyKingdom;
  }

  @Nullable
  @Override
  public String taxonomyPhylum() {
    return taxonomyPhylum;
  }

  @Override
  public String toString() {
    return "PermissionRequestNavigatorData{"
        + "permission=" + permission + ", "
        + "checkForPrePrompt=" + checkForPrePrompt + ", "
        + "listener=" + listener + ", "
        + "permissionDialogTitle=" + permissionDialogTitle + ", "
        + "permissionDialogMessage=" + permissionDialogMessage + ", "
        + "taxonomyKingdom=" + taxonomyKingdom + ", "
        + "taxonomyPhylum=" + taxonomyPhylum
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PermissionRequestNavigatorData) {
      PermissionRequestNavigatorData that = (PermissionRequestNavigatorData) o;
      // The listener is compared with WeakReference.equals, which is identity. Two data objects
      // that wrap the same listener in different WeakReference instances are therefore not equal.
      return this.permission.equals(that.permission())
          && this.checkForPrePrompt == that.checkForPrePrompt()
          && this.listener.equals(that.listener())
          && this.permissionDialogTitle == that.permissionDialogTitle()
          && this.permissionDialogMessage == that.permissionDialogMessage()
          && (this.taxonomyKingdom == null ? that.taxonomyKingdom() == null : this.taxonomyKingdom.equals(that.taxonomyKingdom()))
          && (this.taxonomyPhylum == null ? that.taxonomyPhylum() == null : this.taxonomyPhylum.equals(that.taxonomyPhylum()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= permission.hashCode();
    h$ *= 1000003;
    // A boolean hashes to 1231 or 1237, the same values Boolean.hashCode uses.
    h$ ^= checkForPrePrompt ? 1231 : 1237;
    h$ *= 1000003;
    // The WeakReference's hash is identity-based, which matches the identity comparison in equals.
    h$ ^= listener.hashCode();
    h$ *= 1000003;
    h$ ^= permissionDialogTitle;
    h$ *= 1000003;
    h$ ^= permissionDialogMessage;
    h$ *= 1000003;
    h$ ^= (taxonomyKingdom == null) ? 0 : taxonomyKingdom.hashCode();
    h$ *= 1000003;
    h$ ^= (taxonomyPhylum == null) ? 0 : taxonomyPhylum.hashCode();
    return h$;
  }

  public static class Builder extends PermissionRequestNavigatorData.Builder {
    private String permission;
    /**
     * Boxed so that null can mean "never set". An explicit false or 0 still counts as set.
     */
    private Boolean checkForPrePrompt;
    private WeakReference<RequestPermissionNavigator.Listener> listener;
    private Integer permissionDialogTitle;
    private Integer permissionDialogMessage;
    private String taxonomyKingdom;
    private String taxonomyPhylum;

    public Builder() {
    }

    @Override
    public PermissionRequestNavigatorData.Builder permission(String permission) {
      if (permission == null) {
        throw new NullPointerException("Null permission");
      }
      this.permission = permission;
      return this;
    }

    @Override
    public PermissionRequestNavigatorData.Builder checkForPrePrompt(boolean checkForPrePrompt) {
      this.checkForPrePrompt = checkForPrePrompt;
      return this;
    }

    @Override
    public PermissionRequestNavigatorData.Builder listener(WeakReference<RequestPermissionNavigator.Listener> listener) {
      if (listener == null) {
        throw new NullPointerException("Null listener");
      }
      this.listener = listener;
      return this;
    }

    @Override
    public PermissionRequestNavigatorData.Builder permissionDialogTitle(int permissionDialogTitle) {
      this.permissionDialogTitle = permissionDialogTitle;
      return this;
    }

    @Override
    public PermissionRequestNavigatorData.Builder permissionDialogMessage(int permissionDialogMessage) {
      this.permissionDialogMessage = permissionDialogMessage;
      return this;
    }

    @Override
    public PermissionRequestNavigatorData.Builder taxonomyKingdom(String taxonomyKingdom) {
      this.taxonomyKingdom = taxonomyKingdom;
      return this;
    }

    @Override
    public PermissionRequestNavigatorData.Builder taxonomyPhylum(String taxonomyPhylum) {
      this.taxonomyPhylum = taxonomyPhylum;
      return this;
    }

    @Override
    public PermissionRequestNavigatorData build() {
      // taxonomyKingdom and taxonomyPhylum are optional, so they are not checked. Every missing
      // required name is listed, e.g. "Missing required properties: permission listener". Once
      // these checks pass, unboxing in the constructor call cannot throw.
      String missing = "";
      if (this.permission == null) {
        missing += " permission";
      }
      if (this.checkForPrePrompt == null) {
        missing += " checkForPrePrompt";
      }
      if (this.listener == null) {
        missing += " listener";
      }
      if (this.permissionDialogTitle == null) {
        missing += " permissionDialogTitle";
      }
      if (this.permissionDialogMessage == null) {
        missing += " permissionDialogMessage";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new PermissionRequestNavigatorDataImpl(this.permission,
          this.checkForPrePrompt,
          this.listener,
          this.permissionDialogTitle,
          this.permissionDialogMessage,
          this.taxonomyKingdom,
          this.taxonomyPhylum);
    }
  }
}
