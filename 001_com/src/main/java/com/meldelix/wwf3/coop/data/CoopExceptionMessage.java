/*
 * An exception that also acts as a co-op message of type EXCEPTION and carries an ErrorType. When
 * a cause is given, an HTTP status on that cause can replace the caller's ErrorType through
 * parseErrorType. The chosen type goes into both the exception message and the field.
 */
package com.meldelix.wwf3.coop.data;

import retrofit2.adapter.rxjava.HttpException;

public class CoopExceptionMessage
  extends Exception
  implements CoopMessage
{
  private static final int PARTY_OVER_ERROR_CODE = 424;

  /**
   * Each type carries a numeric code; several share -1, the same value as UNUSED_ERROR_CODE.
   */
  public static enum ErrorType {
    SERVICE_UNAVAILABLE(-1),
    ZOOM_ERROR(-1),
    UNABLE_TO_JOIN_MATCH(-1),
    PARTY_SYNC_FAIL(-1),
    GAME_BOARD_SYNC_FAIL(-1000),
    NO_ASSIGNED_BOARD(-1001),
    NO_ASSIGNED_TEAM(-1004),
    MOVE_INVALID(-1),
    NO_OP(-1),
    FATAL(-1006);
    public static final int UNUSED_ERROR_CODE = -1;

    private final int mErrorCode;

    private ErrorType(int errorCode) { mErrorCode = errorCode; }

    public final int getErrorCode() {
      return mErrorCode;
    }
  }

  private ErrorType mErrorType;

  public ErrorType getErrorType() {
    return mErrorType;
  }

  public CoopExceptionMessage(ErrorType errorType) {
    super("CoopException | " + errorType);
    mErrorType = errorType;
  }

  public CoopExceptionMessage(ErrorType errorType, Throwable cause) {
    // The cause must be non-null because its message is read here. parseErrorType runs twice, once
    // for the message text and once for the field, and gives the same result both times.
    super("CoopException : " + parseErrorType(cause, errorType) + " | " + "Message :" + cause.getMessage(), cause);
    mErrorType = parseErrorType(cause, errorType);
  }

  public CoopExceptionMessage(ErrorType errorType,
                              Throwable cause,
                              String additionaDebugMessage) {
    super( "CoopException | " + parseErrorType(cause, errorType) + " | " + "Message :" + cause.getMessage() + "| Extra Details :" + additionaDebugMessage, cause);

    mErrorType = parseErrorType(cause, errorType);
  }


  public CoopMessageType messageType() {
    return CoopMessageType.EXCEPTION;
  }

  /**
   * Example: an HttpException with status 412 yields MOVE_INVALID even if the caller passed FATAL,
   * 424 yields NO_OP and 503 yields SERVICE_UNAVAILABLE. Any other status, or a cause that is not
   * an HttpException, keeps the default.
   */
  private static ErrorType parseErrorType(Throwable cause, ErrorType defaultType) {
    if ((cause instanceof retrofit2.adapter.rxjava.HttpException)) {
      int status = ((retrofit2.adapter.rxjava.HttpException)cause).code();
      if (status == 412) {
        return ErrorType.MOVE_INVALID;
      }
      if (status == 424) {
        return ErrorType.NO_OP;
      }
      if (status == 503) {
        return ErrorType.SERVICE_UNAVAILABLE;
      }
    }
    return defaultType;
  }
}
