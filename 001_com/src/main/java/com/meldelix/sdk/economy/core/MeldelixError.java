package com.meldelix.sdk.economy.core;

/**
 * Error information
 */
public class MeldelixError {
  /**
   * Where the error came from.
   */
  public enum Domain { INTERNAL, HTTP, API, PLUGIN }

  /**
   * All fields are mutable and may be null; toString then prints "null" for them.
   */
  private Domain domain;
  private int code;
  private String message;

  /**
   * Constructor
   * @param domain enum Domain
   * @param code
   * @param message
   */
  public MeldelixError(Domain domain, int code, String message) {
    super();
    this.domain = domain;
    this.code = code;
    this.message = message;
  }

  /**
   * @return the domain
   */
  public Domain getDomain() {
    return domain;
  }

  /**
   * @param domain the domain to set
   */
  public void setDomain(Domain domain) {
    this.domain = domain;
  }

  /**
   * @return the code
   */
  public int getCode() {
    return code;
  }

  /**
   * @param code the code to set
   */
  public void setCode(int code) {
    this.code = code;
  }

  /**
   * @return the message
   */
  public String getMessage() {
    return message;
  }

  /**
   * @param message the message to set
   */
  public void setMessage(String message) {
    this.message = message;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    // Example: domain X, code 5, message "bad" prints "X:5:bad".
    return domain + ":" + code + ":" + message;
  }

}
