/*
 * Immutable value object that describes one permission request: a permission name, dialog title
 * and message string resources, optional taxonomy kingdom and phylum strings, a weak listener
 * reference and a pre-prompt flag. Instances come from the nested Builder, which collects the
 * settings and checks the required ones in build. equals, hashCode and toString each cover all
 * seven fields, and equals compares against any PermissionRequestNavigatorData through its
 * accessors.
 */
package com.chartboost.heliumsdk.impl;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.meldelix.words2.permissions.ui.PermissionRequestNavigatorData;
import com.meldelix.words2.permissions.ui.RequestPermissionNavigator;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class PermissionRequestNavigatorDataValue extends PermissionRequestNavigatorData {
  public final String permissionName;
  public final int titleResId;
  public final int messageResId;
  public final String kingdom;
  public final String phylum;
  /**
   * The listener is held weakly, so this data does not keep it reachable.
   */
  public final WeakReference<RequestPermissionNavigator.Listener> listenerRef;
  public final boolean prePromptEnabled;

  public PermissionRequestNavigatorDataValue(String permissionName, int titleResId, int messageResId, String kingdom,
      String phylum, WeakReference listenerRef, boolean prePromptEnabled) {
    this.permissionName = permissionName;
    this.titleResId = titleResId;
    this.messageResId = messageResId;
    this.kingdom = kingdom;
    this.phylum = phylum;
    this.listenerRef = listenerRef;
    this.prePromptEnabled = prePromptEnabled;
  }

  @Override
  public boolean checkForPrePrompt() {
    return prePromptEnabled;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PermissionRequestNavigatorData) {
      PermissionRequestNavigatorData data = (PermissionRequestNavigatorData) o;
      // permissionName is dereferenced directly, while kingdom and phylum get null checks, because
      // only those two are optional in the Builder.
      if (permissionName.equals(data.permission()) && titleResId == data.permissionDialogTitle()
          && messageResId == data.permissionDialogMessage()) {
        String kingdom = this.kingdom;
        if (kingdom == null ? data.taxonomyKingdom() == null : kingdom.equals(data.taxonomyKingdom())) {
          String phylum = this.phylum;
          if ((phylum == null ? data.taxonomyPhylum() == null : phylum.equals(data.taxonomyPhylum()))
              && listenerRef.equals(data.listener()) && prePromptEnabled == data.checkForPrePrompt()) {
            return true;
          }
        }
      }
      return false;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as h = (h ^ fieldHash) * 1000003. Null strings hash to 0, and the
    // boolean contributes 1231 for true and 1237 for false, as Boolean.hashCode does.
    int h = (((permissionName.hashCode() ^ 1000003) * 1000003 ^ titleResId) * 1000003 ^ messageResId) * 1000003;
    String kingdom = this.kingdom;
    int h1 = (h ^ (kingdom == null ? 0 : kingdom.hashCode())) * 1000003;
    String phylum = this.phylum;
    return ((h1 ^ (phylum != null ? phylum.hashCode() : 0)) * 1000003 ^ listenerRef.hashCode()) * 1000003
        ^ (prePromptEnabled ? 1231 : 1237);
  }

  @Override
  public WeakReference<RequestPermissionNavigator.Listener> listener() {
    return listenerRef;
  }

  @Override
  public String permission() {
    return permissionName;
  }

  @Override
  @StringRes
  public int permissionDialogMessage() {
    return messageResId;
  }

  @Override
  @StringRes
  public int permissionDialogTitle() {
    return titleResId;
  }

  @Override
  @Nullable
  public String taxonomyKingdom() {
    return kingdom;
  }

  @Override
  @Nullable
  public String taxonomyPhylum() {
    return phylum;
  }

  @Override
  public String toString() {
    return CommonUtils.newBuilderWith("PermissionRequestNavigatorData{permission=").append(permissionName)
        .append(", permissionDialogTitle=").append(titleResId).append(", permissionDialogMessage=")
        .append(messageResId).append(", taxonomyKingdom=").append(kingdom).append(", taxonomyPhylum=")
        .append(phylum).append(", listener=").append(listenerRef).append(", checkForPrePrompt=")
        .append(prePromptEnabled).append("}").toString();
  }

  public static final class Builder extends PermissionRequestNavigatorData.Builder {
    public String permissionName;
    /**
     * These fields are boxed so that null can mean "not set", which build uses to report missing
     * properties.
     */
    public Integer titleResId;
    public Integer messageResId;
    public String kingdom;
    public String phylum;
    public WeakReference<RequestPermissionNavigator.Listener> listenerRef;
    public Boolean prePromptEnabled;

    @Override
    public PermissionRequestNavigatorData.Builder permission(String permissionName) {
      // A null permission fails fast with the message "Null permission" instead of waiting for
      // build.
      Objects.requireNonNull(permissionName, "Null permission");
      this.permissionName = permissionName;
      return this;
    }

    @Override
    public PermissionRequestNavigatorData.Builder checkForPrePrompt(boolean prePromptEnabled) {
      // The flag is stored boxed, which marks it as set even when the value is false.
      this.prePromptEnabled = prePromptEnabled;
      return this;
    }

    @Override
    public PermissionRequestNavigatorData.Builder listener(WeakReference<RequestPermissionNavigator.Listener> listenerRef) {
      Objects.requireNonNull(listenerRef, "Null listener");
      this.listenerRef = listenerRef;
      return this;
    }

    @Override
    public PermissionRequestNavigatorData build() {
      // Collects the names of unset required properties, each with a leading space; kingdom and
      // phylum are optional and never checked.
      String missing;
      if (this.permissionName == null) {
        missing = " permission";
      } else {
        missing = "";
      }

      if (this.titleResId == null) {
        missing = CommonUtils.concatPlain(missing, " permissionDialogTitle");
      }

      if (this.messageResId == null) {
        missing = CommonUtils.concatPlain(missing, " permissionDialogMessage");
      }

      if (this.listenerRef == null) {
        missing = CommonUtils.concatPlain(missing, " listener");
      }

      if (this.prePromptEnabled == null) {
        missing = CommonUtils.concatPlain(missing, " checkForPrePrompt");
      }

      // Example: with only permission and listener set, the message reads "Missing required
      // properties: permissionDialogTitle permissionDialogMessage checkForPrePrompt".
      if (!missing.isEmpty()) {
        throw new IllegalStateException(CommonUtils.concatPlain("Missing required properties:", missing));
      } else {
        // The Integer and Boolean fields are unboxed here, and the checks above ensure that none
        // of them is null, so no NullPointerException arises.
        return new PermissionRequestNavigatorDataValue(this.permissionName, this.titleResId, this.messageResId, this.kingdom, this.phylum, this.listenerRef, this.prePromptEnabled);
      }
    }

    @Override
    public PermissionRequestNavigatorData.Builder permissionDialogMessage(int messageResId) {
      // Any int is accepted; nothing checks that it names a real string resource.
      this.messageResId = messageResId;
      return this;
    }

    @Override
    public PermissionRequestNavigatorData.Builder permissionDialogTitle(int titleResId) {
      this.titleResId = titleResId;
      return this;
    }

    @Override
    public PermissionRequestNavigatorData.Builder taxonomyKingdom(String kingdom) {
      // This value is optional: null is allowed, and build does not require it.
      this.kingdom = kingdom;
      return this;
    }

    @Override
    public PermissionRequestNavigatorData.Builder taxonomyPhylum(String phylum) {
      this.phylum = phylum;
      return this;
    }
  }
}
