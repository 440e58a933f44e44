package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.migration.ui.InstallNewSkuDialogData;
import com.meldelix.words2.migration.ui.GooglePlayStoreAppSkuNavigatorData;

/**
 * Immutable value class for {@link InstallNewSkuDialogData}, written as AutoValue generates it.
 */
public final class AutoValue_InstallNewSkuDialogData extends InstallNewSkuDialogData {

  /**
   * The two references are optional and may be null. The two flags are primitives, so every built
   * instance has a value for them.
   */
  private final String skuPackageName;
  private final GooglePlayStoreAppSkuNavigatorData googlePlayStoreAppSkuNavigatorData;
  private final boolean isDebug;
  private final boolean useNewDialog;

  public AutoValue_InstallNewSkuDialogData(
      @Nullable String skuPackageName,
      @Nullable GooglePlayStoreAppSkuNavigatorData googlePlayStoreAppSkuNavigatorData,
      boolean isDebug,
      boolean useNewDialog) {
    this.skuPackageName = skuPackageName;
    this.googlePlayStoreAppSkuNavigatorData = googlePlayStoreAppSkuNavigatorData;
    this.isDebug = isDebug;
    this.useNewDialog = useNewDialog;
  }

  @Nullable
  @Override
  public String skuPackageName() {
    return skuPackageName;
  }

  @Nullable
  @Override
  public GooglePlayStoreAppSkuNavigatorData googlePlayStoreAppSkuNavigatorData() {
    return googlePlayStoreAppSkuNavigatorData;
  }

  @Override
  public boolean isDebug() {
    return isDebug;
  }

  @Override
  public boolean useNewDialog() {
    return useNewDialog;
  }

  @Override
  public String toString() {
    return "InstallNewSkuDialogData{"
        + "skuPackageName=" + skuPackageName + ", "
        + "googlePlayStoreAppSkuNavigatorData=" + googlePlayStoreAppSkuNavigatorData + ", "
        + "isDebug=" + isDebug + ", "
        + "useNewDialog=" + useNewDialog
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InstallNewSkuDialogData) {
      InstallNewSkuDialogData that = (InstallNewSkuDialogData) o;
      return (this.skuPackageName == null ? that.skuPackageName() == null : this.skuPackageName.equals(that.skuPackageName()))
          && (this.googlePlayStoreAppSkuNavigatorData == null ? that.googlePlayStoreAppSkuNavigatorData() == null : this.googlePlayStoreAppSkuNavigatorData.equals(that.googlePlayStoreAppSkuNavigatorData()))
          && this.isDebug == that.isDebug()
          && this.useNewDialog == that.useNewDialog();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (skuPackageName == null) ? 0 : skuPackageName.hashCode();
    h$ *= 1000003;
    h$ ^= (googlePlayStoreAppSkuNavigatorData == null) ? 0 : googlePlayStoreAppSkuNavigatorData.hashCode();
    h$ *= 1000003;
    // True adds 1231 and false adds 1237, the same values Boolean.hashCode uses.
    h$ ^= isDebug ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= useNewDialog ? 1231 : 1237;
    return h$;
  }

  public static class Builder extends InstallNewSkuDialogData.Builder {
    private String skuPackageName;
    private GooglePlayStoreAppSkuNavigatorData googlePlayStoreAppSkuNavigatorData;
    /**
     * These are boxed so an unset flag stays null and can be told apart from an explicit false.
     */
    private Boolean isDebug;
    private Boolean useNewDialog;

    public Builder() {
    }

    /**
     * There is no null check here, so passing null clears a value set earlier.
     */
    @Override
    public InstallNewSkuDialogData.Builder skuPackageName(String skuPackageName) {
      this.skuPackageName = skuPackageName;
      return this;
    }

    @Override
    public InstallNewSkuDialogData.Builder googlePlayStoreAppSkuNavigatorData(GooglePlayStoreAppSkuNavigatorData googlePlayStoreAppSkuNavigatorData) {
      this.googlePlayStoreAppSkuNavigatorData = googlePlayStoreAppSkuNavigatorData;
      return this;
    }

    @Override
    public InstallNewSkuDialogData.Builder isDebug(boolean isDebug) {
      this.isDebug = isDebug;
      return this;
    }

    @Override
    public InstallNewSkuDialogData.Builder useNewDialog(boolean useNewDialog) {
      this.useNewDialog = useNewDialog;
      return this;
    }

    @Override
    public InstallNewSkuDialogData build() {
      String missing = "";
      // Only the two flags are required. Building without skuPackageName or the navigator data
      // leaves those null. With neither flag set the message reads "Missing required properties:
      // isDebug useNewDialog".
      if (this.isDebug == null) {
        missing += " isDebug";
      }
      if (this.useNewDialog == null) {
        missing += " useNewDialog";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The flags are unboxed here. The check above ensures neither is null, since unboxing a null
      // would throw a NullPointerException.
      return new AutoValue_InstallNewSkuDialogData(this.skuPackageName,
          this.googlePlayStoreAppSkuNavigatorData,
          this.isDebug,
          this.useNewDialog);
    }
  }
}
