/*
 * Callbacks for customising the crash prompt, pre-crash work and attached files.
 */
package com.meldelix.sdk.mobilereporter;

public interface IReporterCustomizer {
  public String getMessage();

  public void onBeforeCrash(Throwable th);

  public boolean overrideRemember();

  public String[] extraFiles();
}
