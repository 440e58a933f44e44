package com.meldelix.sdk.economy.core;

/**
 * Carries either a result or an error from an asynchronous task; both may be null and neither is
 * checked.
 */
public class TaskResult<T> {
  private MeldelixError error;
  private T result;

  /**
   * @constructor
   * @param result
   * @param error
   */
  public TaskResult(T result, MeldelixError error) {
    this.result = result;
    this.error = error;
  }

  /**
   * @return the error
   */
  public MeldelixError getError() {
    return error;
  }

  /**
   * @param error the error to set
   */
  public void setError(MeldelixError error) {
    this.error = error;
  }

  /**
   * @return the result
   */
  public T getResult() {
    return result;
  }

  /**
   * @param result the result to set
   */
  public void setResult(T result) {
    this.result = result;
  }
  
/* (non-Javadoc)
 * @see java.lang.Object#toString()
 */
  @Override
  public String toString() {
    // The quoting is unbalanced: error has only a closing quote.
    return "TaskResult: error=" + error + "\", result=\"" + result + "\"";
  }
}
